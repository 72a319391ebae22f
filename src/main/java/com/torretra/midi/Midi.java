package com.torretra.midi;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * <p><b>Purpose :</b>
 * 	Writes one note in a Standard MIDI File in the app's own storage, and plays it.
 * </p>
 *
 */
public class Midi
{
  	/************************* Variables *************************/
	public static Context context;

	public int instrument_hexa_number; // General MIDI program
	public int note_number; // MIDI pitch
	public int velocity;
	public int mediaPlayer_sound_volume; // 0 to 100

	private static final String MIDI_FILE_NAME = "new_midi_file.mid";

	/************************* One track : instrument, the note for one second, end of track *************************/
	public void createNewMIDIFile()
	{
		// Data bytes must stay within 0 to 127. The delay 0x81 0x40 is a variable-length number:
		// (1 << 7) + 0x40 = 192. No tempo event is written, so players use the default 120 bpm.
		byte[] track = {
				0x00, (byte) 0xC0, (byte) instrument_hexa_number, // program change
				0x00, (byte) 0x90, (byte) note_number, (byte) velocity, // note on
				(byte) 0x81, 0x40, (byte) 0x80, (byte) note_number, 0x00, // note off, 192 ticks later
				0x00, (byte) 0xFF, 0x2F, 0x00 // end of track
		};

		try
		{
			// MODE_PRIVATE replaces the previous file, so each call leaves a single note.
			DataOutputStream out = new DataOutputStream(context.openFileOutput(MIDI_FILE_NAME, Context.MODE_PRIVATE));
			out.writeBytes("MThd");
			out.writeInt(6); // header length
			out.writeShort(0); // format 0 : a single track
			out.writeShort(1); // number of tracks
			out.writeShort(96); // ticks per quarter note : 192 ticks last one second at 120 bpm
			out.writeBytes("MTrk");
			// Counts only the track events, not "MTrk" or this length field.
			out.writeInt(track.length);
			out.write(track);
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/************************* Plays the file at the chosen volume; the player is released when it completes *************************/
	public void playNewMIDIFile()
	{
		// A new player on each call; its own listener releases it.
		MediaPlayer mediaPlayer = new MediaPlayer();
		try
		{
			mediaPlayer.setDataSource(new File(context.getFilesDir(), MIDI_FILE_NAME).getPath());
			mediaPlayer.prepare();
			// Volume 0 to 100 becomes a gain of 0.0 to 1.0: 35 gives 0.35.
			mediaPlayer.setVolume(mediaPlayer_sound_volume / 100f, mediaPlayer_sound_volume / 100f);
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer player)
				{
					// Released here, since nothing else holds the player once this method returns.
					player.release();
				}
			});
			mediaPlayer.start();
		}
		catch (IOException e)
		{
			// No completion will come after a failed setDataSource or prepare, so the player is
			// released at once.
			mediaPlayer.release();
		}
	}
}
