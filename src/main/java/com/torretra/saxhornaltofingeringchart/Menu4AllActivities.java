package com.torretra.saxhornaltofingeringchart;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * <p><b>Purpose :</b>
 * 	Base of all activities of this app : its options menu reaches every screen.
 * </p>
 *
 */
public class Menu4AllActivities extends Activity
{
	/************************* Creates the options menu *************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_all_activities, menu);
		// Returning true shows the menu.
		return true;
	}

	/************************* Opens the screen chosen in the menu *************************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Class<?> screen;
		switch (item.getItemId())
		{
			case R.id.menu_fingering_chart:
				screen = FingeringActivity.class;
				break;
			case R.id.menu_find_a_note:
				screen = FindANoteActivity.class;
				break;
			case R.id.menu_settings:
				screen = SetPreferenceActivity.class;
				break;
			case R.id.menu_about:
				screen = AboutActivity.class;
				break;
			default:
				// Items not listed here are left to Activity's own handling.
				return super.onOptionsItemSelected(item);
		}
		// Starts the chosen screen on top of the current one, which is not finished.
		startActivity(new Intent(this, screen));
		return true;
	}
}
