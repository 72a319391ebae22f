package com.torretra.inappbilling;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.android.vending.billing.BillingStore;
import com.torretra.preferences.UserPreference;

/**
 * <p><b>Purpose :</b>
 * 	In app purchase of the "remove ads" product : asks the app store whether it is owned, starts
 * 	its purchase, and removes the ads once it is owned.
 * </p>
 *
 */
public class BillingManager
{
  	/************************* Variables *************************/
	private static final int PURCHASE_REQUEST_CODE = 10001;
	/**
	 * Created on the first getInstance and kept for the process.
	 */
	private static BillingManager instance;

	private Activity activity;
	private BillingStore store;
	private String purchasedProductId; // the product whose purchase screen was started

	public static BillingManager getInstance()
	{
		if (instance == null)
		{
			instance = new BillingManager();
		}
		return instance;
	}

	public void setActivity(Activity _activity)
	{
		activity = _activity;
		// The store outlives a change of activity; only onDestroy drops it.
		if (store == null)
		{
			store = new BillingStore();
		}
	}

	/************************* Saves pref_remove_ads when the store says the product is owned *************************/
	public void getPurchaseStatus(String productId)
	{
		// setActivity must have run first; store and activity are null before it and after
		// onDestroy.
		if (store.isPurchased(productId))
		{
			// Only an owned product is saved; an unowned answer never clears an earlier
			// pref_remove_ads.
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_remove_ads", true).apply();
			UserPreference.pref_remove_ads = true;
		}
	}

	/************************* Starts the store's purchase screen; its answer comes back to onActivityResult *************************/
	public void tryToPurchase(String productId)
	{
		// Kept because the result callback gets no product id.
		purchasedProductId = productId;
		activity.startActivityForResult(store.getPurchaseIntent(productId), PURCHASE_REQUEST_CODE);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == PURCHASE_REQUEST_CODE)
		{
			// Checked whatever the resultCode, so a cancelled purchase just finds the product
			// still unowned.
			getPurchaseStatus(purchasedProductId);
		}
	}

	public void onDestroy()
	{
		activity = null;
		store = null;
	}
}
