package com.torretra.saxhornaltofingeringchart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torretra.Ads.Ads;
import com.torretra.preferences.UserPreference;
import com.torretra.saxhornaltofingeringchart.FingeringData.FingeringData;
import com.torretra.saxhornaltofingeringchart.customviews.CanvasPorteeAllNotesView;
import com.google.android.gms.ads.AdView;

/**
 * <p><b>Purpose :</b> 
 * 		Enables to choose directly a note on a staff showing all notes.  
 * </p> 
 *
 */
public class FindANoteActivity extends Menu4AllActivities
{ 	
  	/************************* Variables *************************/
	private CanvasPorteeAllNotesView canvasporteeallnotesview;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		new UserPreference(this);
		new FingeringData();
		
		// Must come before the findViewById call below, which only finds views in the inflated
		// layout.
		setContentView(R.layout.layout_findanote);
		
		canvasporteeallnotesview = (CanvasPorteeAllNotesView) findViewById(R.id.canvasporteeallnotesview);
		// The layer type applies to this view alone; other views on the screen keep their own.
		canvasporteeallnotesview.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // software rendering for the custom drawing
		
		/************** SHOW THE ADS ***********************/
		Ads ads = new Ads(FindANoteActivity.this);
		ads.layout = (LinearLayout) findViewById(R.id.RelativeLayout_Ads);
		ads.Show();
	}
	
	/************************* onResume updates the view (needed if the user has changed the preferences in the preferences screens) *************************/
	@Override
	public void onResume()
	{
		super.onResume();
		
		new UserPreference(this);
		// The title is set on every resume, not once in onCreate, so it follows a language change
		// made in another screen.
		setTitle(getString(R.string.actionbar_title_findnote));
		canvasporteeallnotesview.invalidate(); // if user changed views, this line updates the view
	}
	
}
