package com.MT.land.payamestan.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the AWS.ttf font from the assets.
 */
public class ButtonAWS extends Button {

	public ButtonAWS(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "AWS.ttf"));
	}
}
