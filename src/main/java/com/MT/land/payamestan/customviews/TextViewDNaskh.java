package com.MT.land.payamestan.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the DNaskh.ttf font from the assets.
 */
public class TextViewDNaskh extends TextView {

	public TextViewDNaskh(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "DNaskh.ttf"));
	}
}
