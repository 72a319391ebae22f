/*
 * Stand-in for the ad banner of Google's ad service, which is not rebuilt here : a plain grey
 * banner, 50 dp high, showing no ad, with only the constructor that com.torretra.Ads.Ads calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context)
	{
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Always 50 dp high whatever the parent asks, unlike Play services' AdView, which sizes itself
	 * to its ad.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
	}
}
