package com.torretra.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * <p><b>Purpose :</b>
 * 	Tells the activities which gesture was detected last : "onDown" or "onScroll".
 * </p>
 *
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener
{
  	/************************* Variables *************************/
	public static String currentGestureDetected = "";

	@Override
	public boolean onDown(MotionEvent event)
	{
		currentGestureDetected = "onDown";
		// Returning true marks the down event as handled, so a caller passing this result on keeps
		// receiving the later events of the gesture.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY)
	{
		// Only the latest gesture is kept, in a static shared by every listener.
		currentGestureDetected = "onScroll";
		return true;
	}
}
