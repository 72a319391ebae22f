package com.torretra.preferences;

import java.util.Locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

/**
 * <p><b>Purpose :</b>
 * 	Loads the user's preferences (the app's default shared preferences) and applies the chosen
 * 	language.
 * </p>
 *
 */
public class UserPreference
{
  	/************************* Variables *************************/
	private static Context context;

	public static int pref_starting_note_number;
	public static boolean pref_basic_setting_sound;
	public static int pref_seekbar_sound_volume;
	public static boolean pref_remove_ads;
	public static boolean pref_it_is_the_paid_version;
	/**
	 * "en" or "fr"; empty keeps the device's language.
	 */
	public static String pref_basic_setting_language;

	public UserPreference(Context _context)
	{
		// The application context is kept so the static field does not hold a screen.
		context = _context.getApplicationContext();
		// Must come before the language check, which reads the value just loaded.
		loadPreference();

		// applies the chosen language to the resources, which the screens opened afterwards share
		if (pref_basic_setting_language.length() > 0)
		{
			Resources resources = _context.getResources();
			Configuration configuration = resources.getConfiguration();
			// A Locale made from "fr" has a language and no country.
			configuration.setLocale(new Locale(pref_basic_setting_language));
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
	}

	/************************* Loads every preference, with its default when it was never saved *************************/
	public static void loadPreference()
	{
		// context is set only by the constructor; called alone before it, this passes null.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		pref_starting_note_number = preferences.getInt("pref_starting_note_number", 0);
		pref_basic_setting_sound = preferences.getBoolean("pref_basic_setting_sound", true);
		// Out of 100.
		pref_seekbar_sound_volume = preferences.getInt("pref_seekbar_sound_volume", 80);
		pref_remove_ads = preferences.getBoolean("pref_remove_ads", false);
		pref_it_is_the_paid_version = preferences.getBoolean("pref_it_is_the_paid_version", false);
		pref_basic_setting_language = preferences.getString("pref_basic_setting_language", "");
	}

	public static void SetInteger(String key, int value)
	{
		// apply saves in the background; the static fields keep their old value until
		// loadPreference runs again.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
	}
}
