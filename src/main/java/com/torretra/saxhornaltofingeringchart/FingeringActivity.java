package com.torretra.saxhornaltofingeringchart;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torretra.Ads.Ads;
import com.torretra.gesturedetector.GestureListener;
import com.torretra.midi.Midi;
import com.torretra.preferences.UserPreference;
import com.torretra.saxhornaltofingeringchart.FingeringData.FingeringData;
import com.torretra.saxhornaltofingeringchart.customviews.CanvasArrowDownView;
import com.torretra.saxhornaltofingeringchart.customviews.CanvasArrowUpView;
import com.torretra.saxhornaltofingeringchart.customviews.CanvasFingerView;
import com.torretra.saxhornaltofingeringchart.customviews.CanvasPorteeView;
import com.torretra.saxhornaltofingeringchart.customviews.CanvasSpeakerView;
import com.google.android.gms.ads.AdView;

/**
 * <p><b>Purpose :</b>
 * 	Shows the fingerings.  Fully custom view.
 * </p>
 *
 */
public class FingeringActivity extends Menu4AllActivities
{
  	/************************* CONSTANTS *************************/
	private final static int MIDI_VELOCITY = 50;

  	/************************* Variables *************************/
	private Integer current_fingering = 0; // it begins on the first fingering (0)
	/**
	 * Number of fingerings of the current note. It is assigned only in UpdateImage(), so it stays
	 * null until onResume has run that once.
	 */
	public Integer nb_finger;
	/**
	 * Note index 0 of the fingering tables plays this pitch; see OnClickPlaySound.
	 */
	private int midi_lowest_pitch = 45; // MIDI pitch of the first note
	private int midi_instrument = 61; // MIDI instrument number
	private AdView adView;
	private ResizeFingeringLayout resizefingeringlayout;

	  /************************* Gesture detector *************************/
	GestureDetector mGestureDetector;

	/************************* GUI Components definition + associate XML *************************/
	private CanvasFingerView canvasfingerview;
	private CanvasPorteeView canvasporteeView;
	private CanvasArrowUpView canvasarrowupview;
	private CanvasArrowDownView canvasarrowdownview;
	private CanvasSpeakerView canvasspeakerview;

	/************************* When user wants to see the other fingerings of the note *************************/
	public void OnClickButtonPreviousFinger(View view)
	{
		// if a note is selected, scroll through the fingerings of this note
		if (UserPreference.pref_starting_note_number >= 0)
		{
			current_fingering = current_fingering - 1;
			if (current_fingering < 0)
			{
				current_fingering = nb_finger - 1;
			}
		}

		UpdateImage();
	}

	/**
	 * Steps forward, wrapping from the last fingering back to the first: with 3 fingerings, 2 goes
	 * to 0.
	 */
	public void OnClickButtonNextFinger(View view)
	{
		// if a note is selected, scroll through the fingerings of this note
		if (UserPreference.pref_starting_note_number >= 0)
		{
			current_fingering = current_fingering + 1;
			if (current_fingering > (nb_finger - 1))
			{
				current_fingering = 0;
			}
		}

		UpdateImage();
	}

	/**
	 * sens must be "up" or "down"; any other value leaves the note unchanged but still resets the
	 * fingering and saves. The fingering goes back to 0 because the new note may have fewer
	 * fingerings, and UpdateImage() indexes with it.
	 */
	public void ChangeNote(String sens)
	{
		// moves to the previous or next note, wrapping around at both ends
		current_fingering = 0;
		if (sens.equals("down") == true)
		{
			UserPreference.pref_starting_note_number = UserPreference.pref_starting_note_number - 1;
			if (UserPreference.pref_starting_note_number < 0)
			{
				UserPreference.pref_starting_note_number = FingeringData.finger.length-1;
			}
		}
		else if (sens.equals("up") == true)
		{
			UserPreference.pref_starting_note_number = UserPreference.pref_starting_note_number + 1;
			if (UserPreference.pref_starting_note_number > (FingeringData.finger.length-1))
			{
				UserPreference.pref_starting_note_number = 0;
			}
		}

		// Saved on every step so the chosen note comes back the next time the preferences are
		// loaded.
		UserPreference.SetInteger("pref_starting_note_number", UserPreference.pref_starting_note_number);
		UpdateImage();
	}




	/**
	 * Plays the current note only when sound is enabled in the settings; otherwise a toast asks
	 * the user to turn it on.
	 */
	public void OnClickPlaySound()
	{
		if (UserPreference.pref_basic_setting_sound == true)
		{
			Midi midi = new Midi(); // short initialization of Midi class in order to use of playMusic of the Midi class
			Midi.context = this.getApplicationContext(); // short initialization of Midi class in order to use of playMusic of the Midi class
			midi.instrument_hexa_number = midi_instrument;
			// Note index plus the lowest pitch: note index 3 plays MIDI note 48.
			midi.note_number = UserPreference.pref_starting_note_number + midi_lowest_pitch;
			midi.velocity = MIDI_VELOCITY; // velocity is hardcoded
			midi.mediaPlayer_sound_volume = UserPreference.pref_seekbar_sound_volume;
			// Every field is assigned before the file is created, and the file is created before
			// it is played.
			midi.createNewMIDIFile();
			midi.playNewMIDIFile();

		}
		else
		{
			Toast toast = Toast.makeText(getApplicationContext(), R.string.toast_activate_sound_first, Toast.LENGTH_SHORT);
			toast.show();
		};

	}

	public void OnClickButtonFindANote(View v)
	{
		Intent intent = new Intent(this, FindANoteActivity.class);
		startActivity(intent);
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    resizefingeringlayout.Resize();
	}


	public void UpdateImage() // updates staff, note name and fingering image
	{
		/**********************************************************************************************************************/
		if ((UserPreference.pref_starting_note_number >= FingeringData.finger.length) || (UserPreference.pref_starting_note_number < 0)) // if an impossible note number coming from the pref file
		{
			// A stored note number outside the tables is reset to 0 and reloaded, so every index
			// used below is in range.
			UserPreference.SetInteger("pref_starting_note_number", 0);
			UserPreference.loadPreference();
		}

		// updates staff
		canvasporteeView.setLignesSupplementaires(FingeringData.notes[UserPreference.pref_starting_note_number][5],FingeringData.notes[UserPreference.pref_starting_note_number][6],FingeringData.notes[UserPreference.pref_starting_note_number][3],FingeringData.notes[UserPreference.pref_starting_note_number][4]);
		// Each row of FingeringData.notes drives the staff: columns 5, 6, 3 and 4 for the ledger
		// lines, 7 for the octava, 1 and 2 for the note itself.
		canvasporteeView.setOctava(FingeringData.notes[UserPreference.pref_starting_note_number][7]);
		canvasporteeView.setTypeNote(FingeringData.notes[UserPreference.pref_starting_note_number][1]);
		canvasporteeView.setNoteNumber(FingeringData.notes[UserPreference.pref_starting_note_number][2]);
		canvasporteeView.invalidate(); // need to update @ onResume for languages

		// updates note name
		TextView textview = (TextView) findViewById(R.id.text_view_note_name);
		textview.setText(FingeringData.nom_de_note[UserPreference.pref_starting_note_number]);

		// updates finger image
		canvasfingerview.setFinger(FingeringData.finger[UserPreference.pref_starting_note_number][current_fingering]);
		canvasfingerview.invalidate(); // need to update @ onResume for languages

		// show how many finger or valve. invisible if only 1 choice possible
		nb_finger = FingeringData.finger[UserPreference.pref_starting_note_number].length;
		if (nb_finger == 1)
		{
			findViewById(R.id.text_view_finger_choice).setVisibility(View.INVISIBLE);
			findViewById(R.id.button_next_finger).setVisibility(View.INVISIBLE);
			findViewById(R.id.button_previous_finger).setVisibility(View.INVISIBLE);
		}
		else
		{
			findViewById(R.id.text_view_finger_choice).setVisibility(View.VISIBLE);
			findViewById(R.id.button_next_finger).setVisibility(View.VISIBLE);
			findViewById(R.id.button_previous_finger).setVisibility(View.VISIBLE);
		}
		textview = (TextView) findViewById(R.id.text_view_finger_choice);
		// Shown 1-based: index 0 of 3 fingerings reads "1/3".
		textview.setText(String.valueOf(current_fingering+1) + "/" + nb_finger);


		};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_fingering);
		
		// Created here because onResume and onConfigurationChanged both call Resize() on it.
		resizefingeringlayout = new ResizeFingeringLayout(this);
		canvasfingerview = (CanvasFingerView) findViewById(R.id.canvasfingerview);
		canvasporteeView = (CanvasPorteeView) findViewById(R.id.porteeView);
		canvasarrowupview = (CanvasArrowUpView) findViewById(R.id.arrow_up);
		canvasarrowdownview = (CanvasArrowDownView) findViewById(R.id.arrow_down);
		canvasspeakerview = (CanvasSpeakerView) findViewById(R.id.speaker);
		// software rendering for the custom drawing
		canvasfingerview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		canvasporteeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		canvasarrowupview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		canvasarrowdownview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		canvasspeakerview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		  // gesture detector
		mGestureDetector = new GestureDetector(this, new GestureListener());
		// Long press is off so holding a finger on an arrow does not become a long press, which
		// would stop the onScroll events.
		mGestureDetector.setIsLongpressEnabled(false);

		canvasarrowupview.setOnTouchListener(new View.OnTouchListener()
		{
            public boolean onTouch(View v, MotionEvent event)
            {
            	// onDown and every onScroll each move one note, so dragging on the arrow steps
            	// through several notes.
            	if (mGestureDetector.onTouchEvent(event))
                {
	                switch (GestureListener.currentGestureDetected)
	                {
		                case "onDown":
		                case "onScroll":
							ChangeNote("up");
							break;
	                }
                }
               	return false; // <-- DO NOT USE ⇑☝ TRUE HERE !
            }
        });

		canvasarrowdownview.setOnTouchListener(new View.OnTouchListener()
		{
            public boolean onTouch(View v, MotionEvent event)
            {
            	if (mGestureDetector.onTouchEvent(event))
                {
	                // Same handling as the up arrow, one note down per onDown or onScroll.
	                switch (GestureListener.currentGestureDetected)
	                {
	                	case "onDown":
	                	case "onScroll":
								ChangeNote("down");
								break;
	                }
                }
               	return false; // <-- DO NOT USE ⇑☝ TRUE HERE !
            }
        });

		canvasspeakerview.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
            	if (mGestureDetector.onTouchEvent(event))
                {
	                switch (GestureListener.currentGestureDetected)
	                {
	                	// Only onDown plays the note, so dragging on the speaker does not replay
	                	// it.
	                	case "onDown":
			                OnClickPlaySound();
			                break;
	                }
                }
               	return false; // <-- DO NOT USE ⇑☝ TRUE HERE !
			}
		});

		new UserPreference(this);
		new FingeringData();

		/************** SHOW THE ADS ***********************/
		Ads ads = new Ads(FingeringActivity.this);
		ads.layout = (LinearLayout) findViewById(R.id.RelativeLayout_Ads);
		ads.Show();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The instance is discarded; only its construction matters, and it comes before
		// UpdateImage(), which reads UserPreference's static fields.
		new UserPreference(this);
		// Resize also runs on every resume, since the screen size may differ from when the
		// activity was created.
		resizefingeringlayout.Resize();
		UpdateImage();
	}
}
