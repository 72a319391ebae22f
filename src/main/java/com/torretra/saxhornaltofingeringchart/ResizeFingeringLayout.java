/*
 * Sizes the fingering image to fit the screen. Resize reads the display size in dp, derives a
 * horizontal factor from the width left after the staff, navigation, margin and padding, and a
 * vertical factor from a share of the height. It then scales the base finger size by the smaller
 * factor and writes the result, in pixels, into the finger view's layout parameters. Resize must
 * run after the activity's layout is set, since it looks up the finger view.
 */
package com.torretra.saxhornaltofingeringchart;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

/**
 * <p><b>Purpose :</b>
 * 	Enables to resize the fingering view of the fingering layout
 * </p>
 *
 */
public class ResizeFingeringLayout
{
  	/************************* Variables *************************/
	Activity activity;

	// staff size
	private int width_portee = 105;
	private int height_portee = 113;

	// finger size
	private int width_doigte = 65;
	private int height_doigte = 75;

	// navigation size
	private int width_nav = 50;
	private int height_nav = 210;

	// margin
	private int width_marge = 5;

	// screen size and views padding
	private int Widthdp;
	private int Heightdp;
	private float density;
	private int ViewPaddingRight = 10;
	private int ViewPaddingLeft = 10;

	// orientation
	private String orientation;

	public ResizeFingeringLayout(Activity _activity) {
		this.activity = _activity;
	}

	public void Resize()
	{
		// Get screen specs
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
		// Screen size in dp, truncated to an int; e.g. 1280 px high at density 2 gives 640 dp.
		Heightdp = (int) (outMetrics.heightPixels/density);
		Widthdp = (int) (outMetrics.widthPixels/density);
		
		// get orientation
		orientation = "UNDEFINED";
		if (Widthdp == Heightdp)
		{
		 	orientation = "SQUARE";
		}
		else if (Widthdp < Heightdp)
		{
			orientation = "PORTRAIT";
		}
		else
		{
			orientation = "LANDSCAPE";
		}

		// calculation
		float HorizontalScalingFactor;
		float VerticalScalingFactor;
		float ScalingFactor = 1f;
		 
		Integer width_doigte_modified;
		Integer height_doigte_modified;

		// calculate
		HorizontalScalingFactor = ((dpToPx(Widthdp) - dpToPx(width_marge) - dpToPx(width_portee) - dpToPx(width_nav) - dpToPx(ViewPaddingLeft) - dpToPx(ViewPaddingRight)) / width_doigte);

		// The dp product is divided by 100 in integer arithmetic before it becomes pixels. Example
		// at density 2 on a 360×640 dp screen: vertical is (640*65/100 = 416 dp → 832 px) / 75 ≈
		// 11.09; horizontal is (720 − 10 − 210 − 100 − 20 − 20 = 360 px) / 65 ≈ 5.54.
		VerticalScalingFactor = dpToPx(((Heightdp*width_doigte)/100)) / height_doigte; // 65% of available height 
		// The smaller factor is kept so the finger fits in both directions; with 5.54 the view
		// becomes 360 × 415 px.
		if (HorizontalScalingFactor < VerticalScalingFactor) { ScalingFactor = HorizontalScalingFactor; }
		if (VerticalScalingFactor < HorizontalScalingFactor) { ScalingFactor = VerticalScalingFactor; }
		
		// resize finger
		width_doigte_modified = (int) (width_doigte*ScalingFactor);
		height_doigte_modified = (int) (height_doigte*ScalingFactor);
		View fingerview = activity.findViewById(R.id.canvasfingerview);
		fingerview.getLayoutParams().width = width_doigte_modified;
		fingerview.getLayoutParams().height = height_doigte_modified;
	}

 
	/**
	 * Multiplies by the density stored by Resize, so it returns 0 until Resize has run.
	 */
	public float dpToPx(float dp)
	{
		return (dp * density);
	}
	
	public float pxToDp(float px)
	{
		return (px / density);
	}
}
