/*
 * Imitates the store with three fixed products and an in-memory owned set; buy also answers false
 * for a product already owned, because the set's add refuses duplicates.
 */
package appstore;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here: it lists the store's
 * products, keeps what the buyer owns in memory and sells only when paid is true.
 */
public class AppStore {

	/** The stand-in answers unpaid; only tests set this. */
	public static boolean paid = false;

	public static final List<String> products = Arrays.asList("ml_cash_pack_1", "ml_cash_pack_2", "ml_cash_pack_3");

	public static final Set<String> owned = new LinkedHashSet<>();

	/** Sells the product: true when it is paid for and now owned. */
	public static boolean buy(String productID) {
		return paid && owned.add(productID);
	}
}
