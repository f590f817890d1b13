/*
 * Holds one process-wide paused flag, set and cleared through static methods.
 */
package com.belletra.jsbc.util;

/**
 * 3D游戏的暂停状态；游戏本身是引擎内容，不在本项目中。
 */
public class Handler3D {
	private static boolean sGamePaused = false;

	/** 暂停游戏，不显示暂停菜单 */
	public static void pauseGameWithoutMenu() {
		sGamePaused = true;
	}

	public static void resumeGame() {
		sGamePaused = false;
	}
}
