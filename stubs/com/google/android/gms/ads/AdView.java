// Stand-in for the Google Mobile Ads SDK's banner: once loaded it shows a plain solid placeholder, no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		// Set at once; the SDK loads asynchronously.
		setBackgroundColor(0xFFB0BEC5);
	}
}
