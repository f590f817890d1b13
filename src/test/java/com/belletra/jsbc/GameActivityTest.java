/*
 * Robolectric tests that launch GameActivity with an item extra and tap its button. They check the
 * label, the background, toasts, visibility and the Handler3D paused flag. By default the stubbed
 * SDKCore declines every payment, and one test swaps in ShadowPaidSDKCore to answer as paid. Where
 * results are posted to the main looper, the tests flush them with idle() before asserting.
 */
package com.belletra.jsbc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belletra.jsbc.util.Handler3D;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.racinggame.ninegame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** 测试专用：支付SDK答复已付费 */
	@Implements(SDKCore.class)
	public static class ShadowPaidSDKCore {
		/**
		 * Static so that a test can read the message that the pay flow sets on the response.
		 */
		static String sMessage;

		@Implementation
		protected static void pay(Context context, Intent intent, SDKCallbackListener listener) {
			listener.onSuccessful(0, new Response() {
				@Override
				public int getType() {
					return 101;
				}

				@Override
				public void setMessage(String message) {
					sMessage = message;
				}
			});
		}
	}

	/**
	 * setup() runs create, start and resume. setContentView made the button the first child of the
	 * content frame, so that child is returned.
	 */
	private Button start(String item) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("item", item);
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		return (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void start_showsTheItemPopup() {
		Button popup = start("Missile");
		assertEquals("get Missile!", popup.getText().toString());
		// Checks that the background was inflated from the resource that getItemImageIds gave for
		// Missile.
		assertEquals(R.drawable.buy_pop_lxfd, shadowOf(popup.getBackground()).getCreatedFromResId());
	}

	@Test
	public void buy_declined_keepsThePopupAndResumes() {
		Button popup = start("Missile");
		popup.performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertNull(ShadowToast.getLatestToast());
		// Reads the private static field by reflection; false means a declined payment does not
		// leave the game paused.
		assertFalse(ReflectionHelpers.<Boolean>getStaticField(Handler3D.class, "sGamePaused"));
	}

	@Test
	@Config(shadows = ShadowPaidSDKCore.class)
	public void buy_paid_closesThePopup() {
		Button popup = start("Missile");
		popup.performClick();
		// There is no idle() here, so the success toast and the hiding must both happen
		// synchronously inside performClick.
		assertEquals("Purchase Success!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, popup.getVisibility());
		assertEquals("00", ShadowPaidSDKCore.sMessage);
	}

	@Test
	public void buy_unknownItem_showsNoCode() {
		// Rocket has no billing point, so Fee.pay stops before reaching the SDK and calls payFail
		// with PAY_RESULT_NOCODE.
		start("Rocket").performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("无相应计费指令", ShadowToast.getTextOfLatestToast());
	}
}
