/*
 * Callbacks for billing results: each InAppBillingManager request ends in exactly one of them,
 * except restoring all products, which may call onRestoreCompleted once per owned product.
 */
package com.cysavo.inappbilling;

/** Receives the answer to each InAppBillingManager request. */
public interface InAppBillingListener {
	void onPurchaseCompleted(IABProduct product);
	void onPurchaseAlreadyCompleted(IABProduct product);
	void onPurchaseCanceled();
	void onPurchaseFailed(String Reason);
	void onProductDetailsCompleted(IABProduct product);
	void onAllProductsDetailsCompleted(IABProduct[] products);
	void onAllProductsDetailsFailed(String Reason);
	void onProductDetailsFailed(String Reason);
	void onRestoreCompleted(IABProduct product);
	void onRestoreFailed(String Reason);
}
