/*
 * Helpers shared by the screen tests, all run on Robolectric. They read the app's default shared
 * preferences, open activities through their whole start-up, follow the intent a screen started,
 * read a text view and dispatch raw touches to a view.
 */
package com.torretra.saxhornaltofingeringchart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * What the tests of the screens share : the saved preferences, and a user's touches.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	static SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static <T extends Activity> T open(Class<T> screen)
	{
		// setup() runs create, start, post-create and resume, and makes the window visible, so
		// views are laid out before a test touches them.
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Opens the screen that the activity started last, as Android would.
	 */
	static <T extends Activity> ActivityController<T> openNext(Activity from, Class<T> expected)
	{
		// getNextStartedActivity takes the intent off the shadow's queue, so a second call gets
		// the next one or null. The class check fails early when the screen started something
		// else, and the intent is passed on so its extras reach the new activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
	}

	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void touch(View view, int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant and the meta state is 0. The event goes
		// straight to the view rather than through the window.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void tap(View view, float x, float y)
	{
		// Both events share the point and are sent back to back with no delay between them.
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}
}
