/*
 * Holds one store product's identifier for the listener callbacks.
 */
package com.cysavo.inappbilling;

/** A product of the app store, as the listener callbacks hand it on. */
public class IABProduct {
	public String ProductID;

	public IABProduct(String productID) {
		ProductID = productID;
	}
}
