/*
 * Stand-in for the payment SDK's SDKCallbackListener: the billing service is not in this project.
 */
package com.ninegame.payment.sdk;

public interface SDKCallbackListener {
	void onSuccessful(int responseCode, Response result);

	void onErrorResponse(SDKError error);
}
