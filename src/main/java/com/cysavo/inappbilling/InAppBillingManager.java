/*
 * Answers each billing request synchronously from the store's product list and owned set, calling
 * the single static listener before returning. Initialize must come first because every request
 * calls the listener, and after Finalize every request throws NullPointerException.
 */
package com.cysavo.inappbilling;

import android.app.Activity;

import appstore.AppStore;

/** Sends each billing request to the app store and answers it through the listener, on the caller's thread. */
public class InAppBillingManager {

	private static InAppBillingListener listener;

	public static void Initialize(Activity activity, String appId, String appSecret, int flags, InAppBillingListener billingListener) {
		listener = billingListener;
	}

	public static void Finalize(Activity activity) {
		listener = null;
	}

	public static void Purchase(String PID) {
		// Checks run in order: an unlisted product fails, an owned one is already completed, and
		// only then is a sale tried, whose refusal is reported as a cancel.
		if (!AppStore.products.contains(PID))
			listener.onPurchaseFailed("Unknown product " + PID);
		else if (AppStore.owned.contains(PID))
			listener.onPurchaseAlreadyCompleted(new IABProduct(PID));
		else if (AppStore.buy(PID))
			listener.onPurchaseCompleted(new IABProduct(PID));
		else
			listener.onPurchaseCanceled();
	}

	public static void RequestProductDetails(String PID) {
		if (AppStore.products.contains(PID))
			listener.onProductDetailsCompleted(new IABProduct(PID));
		else
			listener.onProductDetailsFailed("Unknown product " + PID);
	}

	public static void RequestAllProducts() {
		if (AppStore.products.isEmpty())
			listener.onAllProductsDetailsFailed("No products listed");
		else
			listener.onAllProductsDetailsCompleted(AppStore.products.stream().map(IABProduct::new).toArray(IABProduct[]::new));
	}

	public static void RestoreProduct(String PID) {
		if (AppStore.owned.contains(PID))
			listener.onRestoreCompleted(new IABProduct(PID));
		else
			listener.onRestoreFailed("Not owned " + PID);
	}

	public static void RestoreAllProducts() {
		// With nothing owned the loop below runs zero times, so only the failure is reported;
		// otherwise one completion per owned product follows.
		if (AppStore.owned.isEmpty())
			listener.onRestoreFailed("Nothing owned");
		for (String PID : AppStore.owned)
			listener.onRestoreCompleted(new IABProduct(PID));
	}
}
