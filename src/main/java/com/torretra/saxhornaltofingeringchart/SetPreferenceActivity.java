package com.torretra.saxhornaltofingeringchart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.torretra.inappbilling.BillingManager;
import com.torretra.preferences.UserPreference;

/**
 * <p><b>Purpose :</b>
 * 	Shows the preferences activity of this app.
 * </p>
 *
 */
@SuppressLint("ValidFragment")
public class SetPreferenceActivity extends Menu4AllActivities
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The fragment replaces the whole content area, so this activity sets no layout of its
		// own.
		getFragmentManager().beginTransaction().replace(android.R.id.content, new PrefsFragment()).commit();
	}
	
	  /************************* In app purchasing method *************************/

	// Required for In-App-Purchase to work
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	  /************************* In app purchasing method *************************/

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		BillingManager.getInstance().onDestroy();
	}

	/**
	 * Public and static so the system can recreate the fragment without an instance of the
	 * enclosing activity.
	 */
	public static class PrefsFragment extends PreferenceFragment
	{
 		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);


			  /************************* In app purchasing method *************************/

			// Billing stuff
			BillingManager.getInstance().setActivity(getActivity());
			// setActivity() runs before every billing call, here and on click, so the helper holds
			// this fragment's activity.
			BillingManager.getInstance().getPurchaseStatus(getString(R.string.productId));
			// end Billing stuff

			addPreferencesFromResource(R.xml.activity_set_preference); // Loads the XML preferences file

			// Hides the remove-ads entry once ads are removed or in the paid version; the XML must
			// define that key inside the category "settings".
			if ((UserPreference.pref_remove_ads == true) || (UserPreference.pref_it_is_the_paid_version == true))
			{
				Preference prefarg = findPreference("pref_basic_setting_remove_ads");
				PreferenceCategory settingscat = (PreferenceCategory)findPreference("settings");
				settingscat.removePreference(prefarg);
			}
		}

		  /************************* In app purchasing method *************************/

		// Required for In-App-Purchase to work
		@Override
		public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference)
		{
			String key = preference.getKey();
			// Only the remove-ads entry starts a purchase.
			if (key.equals("pref_basic_setting_remove_ads"))
			{
				BillingManager.getInstance().setActivity(getActivity());
				BillingManager.getInstance().tryToPurchase(getString(R.string.productId));
			}
			
			// Returning true reports every click as handled, so the default action, such as
			// launching a preference's intent, is skipped.
			return true;
		}
	}
}
