/*
 * Throws an AssertionError on null, whether or not JVM assertions are enabled.
 */
package com.belletra.f3d.debug;

/**
 * 调试检查。
 */
public class Debug {
	public static void assertNotNull(Object object) {
		if (object == null) {
			throw new AssertionError("assertNotNull: object is null");
		}
	}
}
