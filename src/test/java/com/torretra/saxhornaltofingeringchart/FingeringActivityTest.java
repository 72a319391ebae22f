/*
 * Tests of the chart screen. Each test saves the starting note number in the preferences before
 * opening the screen, then checks the note name, the fingering counter, the pictures, the arrows
 * that step through the notes, and the speaker that writes and plays a MIDI file. Private fields
 * of the custom views are read by reflection, so renaming those fields breaks these tests.
 */
package com.torretra.saxhornaltofingeringchart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The chart, changing the note, the other fingerings, playing the note.
 */
public class FingeringActivityTest extends AppTest
{
	private FingeringActivity openAt(int note)
	{
		// commit() writes synchronously, so the activity sees the note when it reads the
		// preferences on creation.
		prefs().edit().putInt("pref_starting_note_number", note).commit();
		return open(FingeringActivity.class);
	}

	private static Object field(Object object, String name) throws Exception
	{
		// getDeclaredField only looks in the object's own class, not in its superclasses.
		java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	@Test
	public void opensAtTheSavedNoteWithItsStaffNameAndFirstFingering() throws Exception
	{
		// Row 22 of the chart has the name E5, staff step 13 and kind 1 (natural). It has three
		// fingerings with finger_0 first, so the counter shows 1/3.
		FingeringActivity activity = openAt(22);

		assertEquals("E5", text(activity, R.id.text_view_note_name));
		assertEquals("1/3", text(activity, R.id.text_view_finger_choice));
		assertEquals(R.raw.finger_0, field(activity.findViewById(R.id.canvasfingerview), "fingerResourceId"));
		View staff = activity.findViewById(R.id.porteeView);
		assertEquals(13, field(staff, "note_current_nb"));
		assertEquals(1, field(staff, "type_note"));

		// Row 0 is a sharp and flat pair, with three ledger lines below the staff on the left and
		// two on the right.
		staff = openAt(0).findViewById(R.id.porteeView);
		assertEquals(2, field(staff, "type_note"));
		assertEquals(3, field(staff, "nb_lines_down_left"));
		assertEquals(2, field(staff, "nb_lines_down_right"));
	}

	@Test
	public void arrowsStepOneNoteWrappingAtBothEndsAndSaveIt()
	{
		// 30 is the last row (C6). Up wraps to row 0 and saves 0; down then wraps back to 30, and
		// a second down gives 29 (B5).
		FingeringActivity activity = openAt(30);
		View up = activity.findViewById(R.id.arrow_up);
		View down = activity.findViewById(R.id.arrow_down);

		tap(up, 10, 10);
		assertEquals("F#3 / Gb3", text(activity, R.id.text_view_note_name));
		assertEquals(0, prefs().getInt("pref_starting_note_number", -1));
		tap(down, 10, 10);
		tap(down, 10, 10);
		assertEquals("B5", text(activity, R.id.text_view_note_name));

		// A fresh activity reading the saved note shows B5, so the arrows persisted it.
		assertEquals("B5", text(open(FingeringActivity.class), R.id.text_view_note_name));
	}

	@Test
	public void otherFingeringsCycleAndAreHiddenForASingleOne() throws Exception
	{
		FingeringActivity activity = openAt(22);
		View next = activity.findViewById(R.id.button_next_finger);
		List<Object> seen = new ArrayList<Object>();
		// Starting from 1/3, three clicks on next walk through 2/3 and 3/3 and wrap back to 1/3.
		// Previous from 1/3 then wraps to 3/3.
		for (int click = 0; click < 3; click++)
		{
			next.performClick();
			seen.add(text(activity, R.id.text_view_finger_choice));
			seen.add(field(activity.findViewById(R.id.canvasfingerview), "fingerResourceId"));
		}
		assertEquals(List.of("2/3", R.raw.finger_12, "3/3", R.raw.finger_3, "1/3", R.raw.finger_0), seen);
		activity.findViewById(R.id.button_previous_finger).performClick();
		assertEquals("3/3", text(activity, R.id.text_view_finger_choice));

		// Up moves to row 23 (F5), which has a single fingering, so the counter reads 1/1 and the
		// three fingering controls are hidden.
		tap(activity.findViewById(R.id.arrow_up), 10, 10);
		assertEquals("1/1", text(activity, R.id.text_view_finger_choice));
		for (int id : new int[] {R.id.text_view_finger_choice, R.id.button_next_finger, R.id.button_previous_finger})
		{
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void aSavedNoteOutsideTheChartOpensTheFirstNote()
	{
		// The chart has rows 0 to 30, so 31 is one past the end. The screen falls back to row 0
		// and saves that value back.
		assertEquals("F#3 / Gb3", text(openAt(31), R.id.text_view_note_name));
		assertEquals(0, prefs().getInt("pref_starting_note_number", -1));
	}

	/**
	 * Native graphics mode makes the bitmap hold real pixels. The pixel two pixels in from each
	 * view's top left corner must have that view's colour.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawsItsPicturesAndResizesTheFingeringOnRotation()
	{
		ActivityController<FingeringActivity> controller = Robolectric.buildActivity(FingeringActivity.class).setup();
		View screen = controller.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		int[] colours = new int[3];
		int[] ids = {R.id.canvasfingerview, R.id.arrow_up, R.id.speaker};
		for (int i = 0; i < ids.length; i++)
		{
			int[] where = new int[2];
			controller.get().findViewById(ids[i]).getLocationInWindow(where);
			colours[i] = bitmap.getPixel(where[0] + 2, where[1] + 2);
		}
		assertArrayEquals(new int[] {0xFF6D4C41, 0xFF1565C0, 0xFF2E7D32}, colours);

		View finger = controller.get().findViewById(R.id.canvasfingerview);
		int portraitWidth = finger.getLayoutParams().width;
		RuntimeEnvironment.setQualifiers("+land");
		// Finding the same view object after the landscape change shows the activity was not
		// recreated. The fingering view's width must also be recomputed.
		controller.configurationChange();
		assertEquals(finger, controller.get().findViewById(R.id.canvasfingerview));
		assertNotEquals(portraitWidth, finger.getLayoutParams().width);
	}

	@Test
	public void theSpeakerPlaysTheCurrentNoteAtTheSavedVolume() throws Exception
	{
		prefs().edit().putInt("pref_seekbar_sound_volume", 35).commit();
		// Every data source reports a 1000 ms duration with no preparation delay, so prepare
		// succeeds on the shadow player. The create listener collects the shadow of each player
		// made.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		FingeringActivity activity = openAt(3);
		// The speaker writes the MIDI file under this name in the app's files directory.
		File file = new File(activity.getFilesDir(), "new_midi_file.mid");

		tap(activity.findViewById(R.id.speaker), 10, 10);
		byte[] midi = Files.readAllBytes(file.toPath());
		assertEquals("MThd", new String(midi, 0, 4, "US-ASCII"));
		// The track data starts at byte 22: 14 bytes for MThd, its length and its six bytes, plus
		// 8 for MTrk and its length. Row 3 sounds pitch 45 + 3 = 48.
		assertEquals("00c03d00903032", hex(midi, 22, 7)); // program 61, note 48 at velocity 50
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		assertEquals(DataSource.toDataSource(file.getPath()), players.get(0).getDataSource());
		// The saved volume of 35 becomes 35 / 100 = 0.35.
		assertEquals(0.35f, players.get(0).getLeftVolume(), 0.001f);

		tap(activity.findViewById(R.id.arrow_up), 10, 10);
		tap(activity.findViewById(R.id.speaker), 10, 10);
		// Row 4 rewrites the same file with pitch 49 (0x31).
		assertEquals("00c03d00903132", hex(Files.readAllBytes(file.toPath()), 22, 7));
	}

	@Test
	public void withTheSoundOffTheSpeakerAsksToTurnItOn()
	{
		prefs().edit().putBoolean("pref_basic_setting_sound", false).commit();
		FingeringActivity activity = openAt(3);

		tap(activity.findViewById(R.id.speaker), 10, 10);
		assertEquals(activity.getString(R.string.toast_activate_sound_first), ShadowToast.getTextOfLatestToast());
		// With the sound off, the file is never written.
		assertFalse(new File(activity.getFilesDir(), "new_midi_file.mid").exists());
	}

	private static String hex(byte[] bytes, int from, int count)
	{
		StringBuilder hex = new StringBuilder();
		for (int i = from; i < from + count; i++)
		{
			// For a Byte, %02x formats the value as unsigned 8 bits, so (byte) 0xC0 gives c0
			// rather than a sign-extended ffffffc0.
			hex.append(String.format("%02x", bytes[i]));
		}
		return hex.toString();
	}
}
