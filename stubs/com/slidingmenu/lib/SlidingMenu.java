/*
 * Stand-in for the SlidingMenu library, which no registry serves. Written from this app's callers
 * (BaseActivity, BaseListActivity): it holds the menu view over the activity's content, on the
 * side that the mode names, and toggle() shows or hides it. Shadow, touch and fade settings are only kept.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	int mode = LEFT;
	int behindWidth = LayoutParams.MATCH_PARENT;
	int shadowWidth;
	int shadowDrawable;
	int touchModeAbove;
	float fadeDegree;

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(View.GONE);
	}

	/** Puts the menu view in place of any earlier one. */
	public void setMenu(View menu) {
		removeAllViews();
		addView(menu);
	}

	/** Layout for the menu over the content: its width, on the mode's side. */
	public LayoutParams behindLayoutParams() {
		return new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
	}

	public void setBehindWidthRes(int resId) {
		behindWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	/** Toggles the menu: shows it when hidden, hides it when shown. */
	public void toggle() {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
