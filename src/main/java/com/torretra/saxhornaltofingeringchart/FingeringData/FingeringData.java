package com.torretra.saxhornaltofingeringchart.FingeringData;

import com.torretra.saxhornaltofingeringchart.R;

/**
 * <p><b>Purpose :</b>
 * 	The fingering chart of the alto saxhorn (alto horn in E flat, three valves, written in treble
 * 	clef), from the written F#3 to the written C6. Row i sounds MIDI pitch 45 + i.
 * </p>
 *
 */
public class FingeringData
{
  	/************************* Variables *************************/
	/**
	 * One row per note : [0] clef (1 : treble clef), [1] kind of note (1 : natural note, 2 : sharp and
	 * flat pair, the flat one step above), [2] staff step (0 : F3, 1 : G3 ... 18 : C6), [3] and [4]
	 * ledger lines below the staff on the left and on the right, [5] and [6] above it, [7] octava.
	 */
	public static int[][] notes;
	/**
	 * The fingering pictures of each note, the usual one first.
	 */
	public static int[][] finger;
	public static String[] nom_de_note;

	/**
	 * Every construction rebuilds the static tables; they stay null until the first one.
	 */
	public FingeringData()
	{
		// notes, finger and nom_de_note are parallel: 31 rows each, index 0 to 30, and they must
		// stay the same length. A sharp and flat pair sits on the step of the natural below: G#3 /
		// Ab3 has step 1, the G3 step, with its flat drawn at 2. Row 3, A3, sounds 45 + 3 = 48.
		notes = new int[][] {
				{1, 2, 0, 3, 2, 0, 0, 0}, // F#3 / Gb3
				{1, 1, 1, 2, 0, 0, 0, 0}, // G3
				{1, 2, 1, 2, 2, 0, 0, 0}, // G#3 / Ab3
				{1, 1, 2, 2, 0, 0, 0, 0}, // A3
				{1, 2, 2, 2, 1, 0, 0, 0}, // A#3 / Bb3
				{1, 1, 3, 1, 0, 0, 0, 0}, // B3
				{1, 1, 4, 1, 0, 0, 0, 0}, // C4
				{1, 2, 4, 1, 0, 0, 0, 0}, // C#4 / Db4
				{1, 1, 5, 0, 0, 0, 0, 0}, // D4
				{1, 2, 5, 0, 0, 0, 0, 0}, // D#4 / Eb4
				{1, 1, 6, 0, 0, 0, 0, 0}, // E4
				{1, 1, 7, 0, 0, 0, 0, 0}, // F4
				{1, 2, 7, 0, 0, 0, 0, 0}, // F#4 / Gb4
				{1, 1, 8, 0, 0, 0, 0, 0}, // G4
				{1, 2, 8, 0, 0, 0, 0, 0}, // G#4 / Ab4
				{1, 1, 9, 0, 0, 0, 0, 0}, // A4
				{1, 2, 9, 0, 0, 0, 0, 0}, // A#4 / Bb4
				{1, 1, 10, 0, 0, 0, 0, 0}, // B4
				{1, 1, 11, 0, 0, 0, 0, 0}, // C5
				{1, 2, 11, 0, 0, 0, 0, 0}, // C#5 / Db5
				{1, 1, 12, 0, 0, 0, 0, 0}, // D5
				{1, 2, 12, 0, 0, 0, 0, 0}, // D#5 / Eb5
				{1, 1, 13, 0, 0, 0, 0, 0}, // E5
				{1, 1, 14, 0, 0, 0, 0, 0}, // F5
				{1, 2, 14, 0, 0, 0, 0, 0}, // F#5 / Gb5
				{1, 1, 15, 0, 0, 0, 0, 0}, // G5
				{1, 2, 15, 0, 0, 0, 1, 0}, // G#5 / Ab5
				{1, 1, 16, 0, 0, 1, 0, 0}, // A5
				{1, 2, 16, 0, 0, 1, 1, 0}, // A#5 / Bb5
				{1, 1, 17, 0, 0, 1, 0, 0}, // B5
				{1, 1, 18, 0, 0, 2, 0, 0}, // C6
		};

		// A single entry means the note has no other fingering. Row 22, E5, offers finger_0, then
		// finger_12, then finger_3.
		finger = new int[][] {
				{R.raw.finger_123},
				{R.raw.finger_13},
				{R.raw.finger_23},
				{R.raw.finger_12},
				{R.raw.finger_1},
				{R.raw.finger_2},
				{R.raw.finger_0},
				{R.raw.finger_123},
				{R.raw.finger_13},
				{R.raw.finger_23},
				{R.raw.finger_12, R.raw.finger_3},
				{R.raw.finger_1},
				{R.raw.finger_2},
				{R.raw.finger_0},
				{R.raw.finger_23},
				{R.raw.finger_12, R.raw.finger_3},
				{R.raw.finger_1},
				{R.raw.finger_2},
				{R.raw.finger_0},
				{R.raw.finger_12, R.raw.finger_3},
				{R.raw.finger_1, R.raw.finger_13},
				{R.raw.finger_2, R.raw.finger_23},
				{R.raw.finger_0, R.raw.finger_12, R.raw.finger_3},
				{R.raw.finger_1},
				{R.raw.finger_2},
				{R.raw.finger_0, R.raw.finger_13},
				{R.raw.finger_23},
				{R.raw.finger_12, R.raw.finger_3},
				{R.raw.finger_1},
				{R.raw.finger_2},
				{R.raw.finger_0},
		};

		// The name shown for each row; row 22 gives "E5".
		nom_de_note = new String[] {
				"F#3 / Gb3", "G3", "G#3 / Ab3", "A3", "A#3 / Bb3", "B3",
				"C4", "C#4 / Db4", "D4", "D#4 / Eb4", "E4", "F4", "F#4 / Gb4", "G4", "G#4 / Ab4", "A4", "A#4 / Bb4", "B4",
				"C5", "C#5 / Db5", "D5", "D#5 / Eb5", "E5", "F5", "F#5 / Gb5", "G5", "G#5 / Ab5", "A5", "A#5 / Bb5", "B5",
				"C6",
		};
	}
}
