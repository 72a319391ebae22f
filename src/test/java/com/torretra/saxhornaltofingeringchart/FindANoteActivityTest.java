package com.torretra.saxhornaltofingeringchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * All the notes on staves, a tap opens the chart at a note.
 */
public class FindANoteActivityTest extends AppTest
{
	private FindANoteActivity openFromTheChart()
	{
		FingeringActivity chart = open(FingeringActivity.class);
		chart.findViewById(R.id.button_find_a_note).performClick();
		return openNext(chart, FindANoteActivity.class).get();
	}

	private static View drawnNotes(FindANoteActivity activity)
	{
		View notes = activity.findViewById(R.id.canvasporteeallnotesview);
		// Drawn once before it is touched, as it would be on a device.
		notes.draw(new Canvas(Bitmap.createBitmap(notes.getWidth(), notes.getHeight(), Bitmap.Config.ARGB_8888)));
		return notes;
	}

	/**
	 * Holds a finger on the view for that long : the view times the press with the real clock.
	 */
	private static void press(View view, float x, float y, long millis) throws InterruptedException
	{
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		// A real sleep, so the test lasts at least millis.
		Thread.sleep(millis);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void theChartsButtonOpensItWithStavesWrappedToTheScreen()
	{
		FindANoteActivity activity = openFromTheChart();

		assertEquals("Find a note", activity.getTitle().toString());
		// One staff of 113 dp in pixels; a taller view means the notes wrapped onto more staves.
		float staff = 113 * activity.getResources().getDisplayMetrics().density;
		assertTrue(activity.findViewById(R.id.canvasporteeallnotesview).getMeasuredHeight() > staff);
	}

	@Test
	public void aTapOnANoteOpensTheChartAtIt() throws InterruptedException
	{
		FindANoteActivity activity = openFromTheChart();
		float dp = activity.getResources().getDisplayMetrics().density;
		View notes = drawnNotes(activity);

		// note 5 (B3) : second staff, third note, after the clef and notes 3 and 4 (21 + 55 + 84 dp),
		// held a little longer than the tap timeout, as a finger often does
		press(notes, 187 * dp, 150 * dp, ViewConfiguration.getTapTimeout() + 50);

		// The chosen note is saved as the chart's start note.
		assertEquals(5, prefs().getInt("pref_starting_note_number", -1));
		assertEquals("B3", text(openNext(activity, FingeringActivity.class).get(), R.id.text_view_note_name));
	}

	@Test
	public void aTapBesideTheNotesOrALongPressOpensNothing() throws InterruptedException
	{
		FindANoteActivity activity = openFromTheChart();
		float dp = activity.getResources().getDisplayMetrics().density;
		View notes = drawnNotes(activity);

		// The bottom-right pixel, inside the view but away from every note.
		tap(notes, notes.getWidth() - 1, notes.getHeight() - 1);
		// The same spot as the successful tap, held past the long-press timeout.
		press(notes, 187 * dp, 150 * dp, ViewConfiguration.getLongPressTimeout() + 50);

		assertNull(shadowOf(activity).getNextStartedActivity());
		// With default 0 this passes when nothing was saved, or 0 was.
		assertEquals(0, prefs().getInt("pref_starting_note_number", 0));
	}
}
