package com.torretra.saxhornaltofingeringchart;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.Ads.Ads;
import com.google.android.gms.ads.AdView;

/**
 * <p><b>Purpose :</b> 
 * 	Shows the "About" screen of the app.  
 * </p> 
 *
 */
public class AboutActivity extends Menu4AllActivities
{ 	
  	/************************* Variables *************************/
	private AdView adView;
	
	/************************* onCreate opens the layout, links the text and shows the ads *************************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout is inflated first; findViewById below returns null for views that are not in
		// the current content view.
		setContentView(R.layout.layout_about);
		
		TextView textview = (TextView) findViewById(R.id.about_email);
		// Linkify.ALL makes the web addresses, email addresses and phone numbers found in this
		// text tappable.
		Linkify.addLinks(textview, Linkify.ALL);
 		
		/************** SHOW THE ADS ***********************/
		Ads ads = new Ads(AboutActivity.this);
		ads.layout = (LinearLayout) findViewById(R.id.RelativeLayout_Ads);
		ads.Show();
	}
}
