package com.torretra.Ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.torretra.preferences.UserPreference;

/**
 * <p><b>Purpose :</b>
 * 	Shows an ad banner in the layout of a screen, unless the ads were removed or it is the paid
 * 	version.
 * </p>
 *
 */
public class Ads
{
  	/************************* Variables *************************/
	private Activity activity;
	public LinearLayout layout; // receives the banner

	public Ads(Activity _activity)
	{
		activity = _activity;
	}

	/**
	 * The layout must be set before this is called, or addView throws.
	 */
	public void Show()
	{
		// The constructor reloads the static flags read below and may apply the saved language;
		// the object itself is not kept.
		new UserPreference(activity); // the preferences as saved now
		// Either flag alone hides the banner.
		if ((UserPreference.pref_remove_ads == false) && (UserPreference.pref_it_is_the_paid_version == false))
		{
			layout.addView(new AdView(activity));
		}
	}
}
