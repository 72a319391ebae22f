/*
 * Tests of the settings screen, a preference fragment placed in the activity's content view: its
 * four entries, the sound switch, the volume dialog, the language choice as seen on other screens,
 * and the remove ads purchase. Entries are touched through the fragment's list as a user would
 * touch them. The main looper is drained after each touch, so dialogs and saved values are in
 * place before the checks.
 */
package com.torretra.saxhornaltofingeringchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.android.vending.billing.BillingStore;

/**
 * The settings screen.
 */
public class SetPreferenceActivityTest extends AppTest
{
	@After
	public void storeAnswersUnpaidAgain()
	{
		// The store's owned state outlives a single test, so it is reset after each one; otherwise
		// a later test would start with the ads removed.
		BillingStore.setOwned("remove_ads", false);
	}

	private static PreferenceFragment settings(Activity activity)
	{
		return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
	}

	/**
	 * Touches the entry in the list, as a user does.
	 */
	private static void touchEntry(Activity activity, String key)
	{
		ListView list = settings(activity).getView().findViewById(android.R.id.list);
		for (int position = 0; position < list.getCount(); position++)
		{
			// Preferences are matched by identity against the list's items. The click goes through
			// the list, so the entry's own click handling runs.
			if (list.getItemAtPosition(position) == settings(activity).findPreference(key))
			{
				list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
			}
		}
		// Runs what the click posted to the main thread, such as a dialog being shown.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensWithItsFourEntriesAndTheSoundCanBeTurnedOff()
	{
		SetPreferenceActivity activity = open(SetPreferenceActivity.class);
		for (String key : new String[] {"pref_basic_setting_sound", "pref_seekbar_sound_volume", "pref_basic_setting_language", "pref_basic_setting_remove_ads"})
		{
			assertNotNull(key, settings(activity).findPreference(key));
		}

		// The sound defaults to on, so one touch turns it off, and the chart then answers the
		// speaker with a toast.
		touchEntry(activity, "pref_basic_setting_sound");
		FingeringActivity chart = open(FingeringActivity.class);
		tap(chart.findViewById(R.id.speaker), 10, 10);
		assertEquals(chart.getString(R.string.toast_activate_sound_first), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theVolumeDialogStoresItsValueOnOkOnly()
	{
		SetPreferenceActivity activity = open(SetPreferenceActivity.class);
		int[] volumes = {35, 60};
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
		// The first pass sets 35 and presses OK; the second sets 60 and presses Cancel. Only 35 is
		// stored and shown in the summary.
		for (int i = 0; i < 2; i++)
		{
			touchEntry(activity, "pref_seekbar_sound_volume");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((SeekBar) dialog.findViewById(R.id.seekbar_dialog)).setProgress(volumes[i]);
			dialog.getButton(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(35, prefs().getInt("pref_seekbar_sound_volume", 0));
		assertEquals("Volume: 35", settings(activity).findPreference("pref_seekbar_sound_volume").getSummary());
	}

	@Test
	public void choosingFrenchShowsTheScreensInFrench()
	{
		ActivityController<FindANoteActivity> findANote = Robolectric.buildActivity(FindANoteActivity.class).setup();
		shadowOf(findANote.get()).clickMenuItem(R.id.menu_settings);
		// The find a note screen is paused and stopped, as when the settings screen covers it, and
		// is restarted after the language change.
		findANote.pause().stop();
		ActivityController<SetPreferenceActivity> settings = openNext(findANote.get(), SetPreferenceActivity.class);

		touchEntry(settings.get(), "pref_basic_setting_language");
		// Item 1 of the language list gives the summary Français.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Français", settings(settings.get()).findPreference("pref_basic_setting_language").getSummary());
		settings.pause().stop().destroy();
		findANote.restart().resume();

		// After the restart the covered screen's title is in French, and screens opened afterwards
		// use French too.
		assertEquals("Trouver une note", findANote.get().getTitle().toString());
		assertEquals("Trouver une note", text(open(FingeringActivity.class), R.id.button_find_a_note));
		assertTrue(text(open(AboutActivity.class), R.id.about_email).startsWith("Tablature"));
	}

	@Test
	public void removeAdsStartsThePurchaseAndHidesOnceOwned()
	{
		SetPreferenceActivity activity = open(SetPreferenceActivity.class);
		touchEntry(activity, "pref_basic_setting_remove_ads");
		Intent purchase = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(BillingStore.ACTION_PURCHASE, purchase.getAction());
		// The purchase returns OK but the store still reports the product not owned, so nothing is
		// saved. The entry stays, and the chart still shows its banner.
		shadowOf(activity).receiveResult(purchase, Activity.RESULT_OK, null);

		assertNotNull(settings(open(SetPreferenceActivity.class)).findPreference("pref_basic_setting_remove_ads"));
		assertEquals(1, ((ViewGroup) open(FingeringActivity.class).findViewById(R.id.RelativeLayout_Ads)).getChildCount());

		// Once the store reports the product owned, a newly opened settings screen drops the
		// entry, and the chart opened after it has no banner.
		BillingStore.setOwned(activity.getString(R.string.productId), true);
		assertNull(settings(open(SetPreferenceActivity.class)).findPreference("pref_basic_setting_remove_ads"));
		assertEquals(0, ((ViewGroup) open(FingeringActivity.class).findViewById(R.id.RelativeLayout_Ads)).getChildCount());
	}
}
