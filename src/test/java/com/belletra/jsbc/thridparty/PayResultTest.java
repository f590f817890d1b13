/*
 * Calls PayResult.payFail directly on a plain Robolectric Activity. It checks which toast each
 * failure code shows once the main looper runs, that an unrecognised code throws, and that a null
 * context is rejected with an AssertionError.
 */
package com.belletra.jsbc.thridparty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	private final PayResult mResult = new PayResult() {
		@Override
		public void paySuccess() {
		}
	};

	/**
	 * Resets the toast record first, so a code that shows nothing returns null rather than the
	 * previous test's toast.
	 */
	private String toastOf(int result) {
		ShadowToast.reset();
		mResult.payFail(mActivity, result);
		shadowOf(getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void payFail_showsTheMessageOfEachResult() {
		assertEquals("Pay Fail !", toastOf(PayResult.PAY_RESULT_FAIL));
		assertEquals("Pay Fail !", toastOf(PayResult.PAY_RESULT_CANCEL_BY_USER));
		assertEquals("已经计过费", toastOf(PayResult.PAY_RESULT_CHARGED));
		// PAY_RESULT_LACK_MONEY shows no toast at all.
		assertNull(toastOf(PayResult.PAY_RESULT_LACK_MONEY));
	}

	@Test
	public void payFail_unknownResultThrows() {
		mResult.payFail(mActivity, 99);
		// The exception appears only when the looper runs the posted work, not from the payFail
		// call itself.
		assertThrows(RuntimeException.class, () -> shadowOf(getMainLooper()).idle());
	}

	@Test
	public void payFail_nullContextThrowsFromDebug() {
		// Unlike the unknown code, this fails synchronously inside payFail, before anything is
		// posted.
		assertThrows(AssertionError.class, () -> mResult.payFail(null, PayResult.PAY_RESULT_FAIL));
	}
}
