/*
 * Tests of the options menu that every screen shares, the about screen's single link, and the ad
 * banner container of three screens. That container must hold one AdView unless remove ads was
 * saved.
 */
package com.torretra.saxhornaltofingeringchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.app.Activity;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * The about screen, the menu of every screen, the ad banner.
 */
public class MenuAboutAdsTest extends AppTest
{
	@Test
	public void theMenuOpensEveryScreenAndTheChartFromEach()
	{
		Class<?>[] screens = {SetPreferenceActivity.class, AboutActivity.class, FindANoteActivity.class};
		int[] entries = {R.id.menu_settings, R.id.menu_about, R.id.menu_find_a_note};
		// Each round opens a fresh chart, picks one menu entry, opens the screen it started, and
		// from there picks the chart entry; openNext checks each target class. clickMenuItem
		// returns true only when the item was handled.
		for (int i = 0; i < screens.length; i++)
		{
			FingeringActivity chart = open(FingeringActivity.class);
			assertTrue(shadowOf(chart).clickMenuItem(entries[i]));
			Activity screen = openNext(chart, screens[i].asSubclass(Activity.class)).get();

			assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_fingering_chart));
			openNext(screen, FingeringActivity.class);
		}
	}

	@Test
	public void theAboutScreenLinksItsEmailAddress()
	{
		TextView about = open(AboutActivity.class).findViewById(R.id.about_email);

		URLSpan[] links = about.getUrls();
		assertEquals(1, links.length);
		assertEquals("mailto:contact@example.com", links[0].getURL());
	}

	@Test
	public void threeScreensShowOneBannerUntilTheAdsAreRemoved()
	{
		Class<?>[] screens = {FingeringActivity.class, FindANoteActivity.class, AboutActivity.class};
		for (boolean removed : new boolean[] {false, true})
		{
			// The value is committed before each screen opens, because the screen reads the
			// preferences when it shows the banner.
			prefs().edit().putBoolean("pref_remove_ads", removed).commit();
			for (Class<?> screen : screens)
			{
				ViewGroup ads = open(screen.asSubclass(Activity.class)).findViewById(R.id.RelativeLayout_Ads);
				assertEquals(removed ? 0 : 1, ads.getChildCount());
				assertTrue(removed || ads.getChildAt(0) instanceof AdView);
			}
		}
	}
}
