/*
 * Fills the whole screen with one button for the item named by the "item" intent extra, showing
 * that item's description and image. Tapping the button starts a payment through Fee, and a
 * successful payment hides the button. The Fee is created in onCreate and released in onDestroy.
 */
package com.belletra.jsbc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belletra.jsbc.thridparty.Fee;
import com.belletra.jsbc.thridparty.Fee_GameBase;
import com.belletra.jsbc.thridparty.PayResult;

/**
 * 启动界面：显示启动参数 item 指定道具的购买弹窗，点击即购买。
 */
public class GameActivity extends Activity {
	private Fee mFee;
	private Button mBuyPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFee = new Fee_GameBase(this);
		final String name = getIntent().getStringExtra("item");
		mBuyPopup = new Button(this);
		// If the item is unknown or the extra is missing, the button stays blank but still takes
		// taps; pay then reports PAY_RESULT_NOCODE instead of charging.
		Fee.PayItem item = mFee.getPayItem(name);
		if (item != null) {
			mBuyPopup.setBackgroundResource(mFee.getItemImageIds(name));
			mBuyPopup.setText(item.desc);
		}
		mBuyPopup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// payType 0 and needPause true go unchanged into the subclass's doPay.
				mFee.pay(name, 0, true, new PayResult() {
					@Override
					public void paySuccess() {
						// 游戏在此添加道具，关闭弹窗
						mBuyPopup.setVisibility(View.GONE);
					}
				});
			}
		});
		setContentView(mBuyPopup);
	}

	@Override
	protected void onDestroy() {
		// Releases the payment back end before the Activity itself is torn down.
		mFee.destroy(this);
		super.onDestroy();
	}
}
