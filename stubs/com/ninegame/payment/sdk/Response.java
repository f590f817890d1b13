/*
 * Stand-in for the payment SDK's Response: the billing service is not in this project.
 */
package com.ninegame.payment.sdk;

public class Response {
	private int mType;
	private String mMessage;

	public int getType() {
		return mType;
	}

	public void setMessage(String message) {
		mMessage = message;
	}
}
