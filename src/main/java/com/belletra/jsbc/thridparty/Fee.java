/*
 * Abstract base for payment back ends: subclasses look up billing points by name and carry out the
 * charge, and pay does the shared part. pay resolves the PayItem, generates an order id and passes
 * the item's RMB price, payId and desc to doPay. The Activity given to the constructor is kept as
 * mContext for failure callbacks.
 */
package com.belletra.jsbc.thridparty;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * 支付基类，各支付SDK的实现继承该类。
 */
public abstract class Fee {
	protected Activity mContext;

	public Fee(Activity context) {
		mContext = context;
	}

	/**
	 * 计费点
	 * */
	public static class PayItem {
		public String name;
		public String payId;
		public String desc;
		/**
		 * Only this price reaches doPay; pay never reads the gold and buyNum fields.
		 */
		public int priceRmb;
		public int priceGold;
		public int giveGold;
		public int buyNum;
	}

	public enum PaySdkType {
		GAME_BASE
	}

	public abstract PaySdkType getType();

	public abstract PayItem getPayItem(String name);

	public abstract int getItemImageIds(String name);

	protected abstract void onActivityChanged(Activity context);

	protected abstract void doPay(String orderId, String name, int payType, int price,
			String payId, String desc, boolean needPause, PayResult handler);

	protected abstract void doDestroy(Context context);

	/**
	 * The handler must not be null. For an unknown name it receives payFail with mContext and
	 * PAY_RESULT_NOCODE, and doPay is never called.
	 */
	public void pay(String name, int payType, boolean needPause, PayResult handler) {
		PayItem item = getPayItem(name);
		if (item == null) {
			handler.payFail(mContext, PayResult.PAY_RESULT_NOCODE);
			return;
		}
		// A new random UUID is made on every call, so two purchases of the same item get different
		// order ids.
		String orderId = UUID.randomUUID().toString();
		doPay(orderId, name, payType, item.priceRmb, item.payId, item.desc, needPause, handler);
	}

	/**
	 * Only writes a debug log line; nothing in this base class calls it.
	 */
	protected void onPaySuccess(String orderId, String name, int price) {
		Log.d("exp", "onPaySuccess--orderId..." + orderId + " name..." + name + " price..." + price);
	}

	public void destroy(Context context) {
		doDestroy(context);
	}
}
