/*
 * Defines the callback that a caller gives to a payment. paySuccess must be implemented, and
 * payFail turns a PAY_RESULT_* code into a toast on the UI thread.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belletra.f3d.debug.Debug;

/**
 * 支付回调，支付结果通过该类进行回调。
 */
public abstract class PayResult {
	/**
	 * 支付成功回调
	 * */
	public abstract void paySuccess();

	public static final int PAY_RESULT_SUCCESS = 1;
	public static final int PAY_RESULT_FAIL = 2;
	public static final int PAY_RESULT_CHARGED = 3;
	public static final int PAY_RESULT_CANCEL_BY_USER = 4;
	public static final int PAY_RESULT_FREE = 5;
	public static final int PAY_RESULT_NOCODE = 6; // 没有计费代码
	public static final int PAY_RESULT_LACK_MONEY = 7; // 余额不足
	public static final int PAY_RESULT_NO_NETWORK = 8;

	/**
	 * context must be an Activity, because it is cast to one. Posting to the decor view makes the
	 * switch run on the UI thread. PAY_RESULT_LACK_MONEY shows nothing. Any code without a case,
	 * including PAY_RESULT_SUCCESS, throws a RuntimeException on the UI thread, not in the caller.
	 */
	public void payFail(final Context context, final int result) {
		Debug.assertNotNull(context);
		Activity activity = (Activity) context;
		activity.getWindow().getDecorView().post(new Runnable() {
			@Override
			public void run() {
				switch (result) {
				case PAY_RESULT_CANCEL_BY_USER:
					Toast.makeText(context, "Pay Fail !", Toast.LENGTH_SHORT)
							.show();
					break;
				case PAY_RESULT_FAIL:
					Toast.makeText(context, "Pay Fail !", Toast.LENGTH_SHORT)
							.show();
					break;
				case PAY_RESULT_CHARGED:
					Toast.makeText(context, "已经计过费", Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_FREE:
					Toast.makeText(context, "免费", Toast.LENGTH_SHORT).show();
					break;
				case PAY_RESULT_NOCODE:
					Toast.makeText(context, "无相应计费指令", Toast.LENGTH_SHORT).show();
					break;

				case PAY_RESULT_LACK_MONEY:
					break;
				case PAY_RESULT_NO_NETWORK:
					Toast.makeText(context, "计费失败，请设置网络", Toast.LENGTH_SHORT)
							.show();
					break;
				default:
					throw new RuntimeException("错误的计费结果状态码：" + result);
				}
			}
		});

	}

	/**
	 * 支付信息
	 * 
	 * */
	public static class PayResultInfo {
		/**
		 * 支付结果
		 * */
		public Result result;
		/**
		 * 支付的源数据结果
		 * */
		public String orginResult;
	}

	public enum Result {
		SUCCESS,
		FAILED,
		CANCEL,
		CLICK_TOO_OFTEN
	}
}
