package com.MT.land.payamestan.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the Yekan.ttf font from the assets.
 */
public class TextViewYekan extends TextView {

	public TextViewYekan(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "Yekan.ttf"));
	}
}
