/*
 * Stand-in for the payment SDK's SDKCore: the billing service is not in this
 * project. It answers unpaid: every payment is declined through onErrorResponse.
 */
package com.ninegame.payment.sdk;

import android.content.Context;
import android.content.Intent;

public class SDKCore {
	public static void pay(Context context, Intent intent, SDKCallbackListener listener) {
		listener.onErrorResponse(new SDKError());
	}
}
