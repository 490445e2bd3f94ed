package com.MT.land.payamestan.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * The items the store has on record as bought by the user.
 */
public final class Inventory {
	private final Set<String> purchases;

	public Inventory(Set<String> purchases) {
		this.purchases = new HashSet<String>(purchases);
	}

	public boolean hasPurchase(String sku) {
		return purchases.contains(sku);
	}
}
