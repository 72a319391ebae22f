/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid : no
 * product is owned unless a test's own call to setOwned marks it.
 */
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

import android.content.Intent;

public class BillingStore
{
	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

	private static final Set<String> owned = new HashSet<String>();

	/**
	 * For tests only.
	 */
	public static void setOwned(String productId, boolean isOwned)
	{
		if (isOwned)
		{
			owned.add(productId);
		}
		else
		{
			owned.remove(productId);
		}
	}

	public boolean isPurchased(String productId)
	{
		return owned.contains(productId);
	}

	/**
	 * Opens the store's purchase screen for the product.
	 */
	public Intent getPurchaseIntent(String productId)
	{
		return new Intent(ACTION_PURCHASE).putExtra("productId", productId);
	}
}
