/*
 * Drives MainActivity's buttons under Robolectric and checks the text each billing callback writes
 * into one view, which names the listener method that answered. The store's paid flag and owned
 * set are static, so each test first resets them to unpaid with nothing owned.
 */
package com.cysavo.inappbilling.test;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cysavo.inappbilling.InAppBillingManager;
import com.prime31.InAppBilling.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appstore.AppStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private TextView text;

	@Before
	public void setUp() {
		AppStore.paid = false;
		AppStore.owned.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		text = activity.findViewById(R.id.imageView1);
	}

	/** Clears the text first, so that what is read is this button's own answer. */
	private String press(int id) {
		text.setText("");
		activity.findViewById(id).performClick();
		return text.getText().toString();
	}

	@Test
	public void purchaseIsCanceledUnpaidThenCompletedOnceThenAlreadyDone() {
		assertEquals("onPurchaseCanceled", press(R.id.menu_settings));
		AppStore.paid = true;
		assertEquals("onPurchaseCompletedml_cash_pack_1", press(R.id.menu_settings));
		// The completed purchase added ml_cash_pack_1 to owned, so the third press stops at the
		// already-owned check.
		assertEquals("onPurchaseAlreadyCompleted", press(R.id.menu_settings));
	}

	@Test
	public void detailsOfListedProductsAndFailuresForUnknownOnes() {
		assertEquals("onProductDetailsCompleted: ml_cash_pack_1", press(R.id.button2));
		assertEquals("onProductDetailsCompleted number of products: 3", press(R.id.button3));
		// Called directly with an unlisted id and without clearing the text, but the previous
		// answer differs, so the assertion still tells them apart.
		InAppBillingManager.RequestProductDetails("unknown");
		assertEquals("onProductDetailsFailed", text.getText().toString());
		// With paid set, the failure below cannot be a refused sale: Purchase rejects the unlisted
		// id before trying to buy.
		AppStore.paid = true;
		InAppBillingManager.Purchase("unknown");
		assertEquals("onPurchaseFailed", text.getText().toString());
	}

	@Test
	public void restoreFailsBeforePurchaseAndCompletesAfter() {
		assertEquals("onRestoreFailed", press(R.id.planes_resumen_responsivo));
		assertEquals("onRestoreFailed", press(R.id.planes_resumen_informativo));
		AppStore.paid = true;
		// Buying ml_cash_pack_1 fills owned, so both restores below now complete.
		press(R.id.menu_settings);
		assertEquals("onRestoreCompleted: ml_cash_pack_1", press(R.id.planes_resumen_responsivo));
		assertEquals("onRestoreCompleted: ml_cash_pack_1", press(R.id.planes_resumen_informativo));
	}
}
