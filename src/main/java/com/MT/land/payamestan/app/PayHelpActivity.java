/*
 * Shows a fixed help page about paying for and upgrading the app, with a footer upgrade button for
 * non-premium users. onCreate inflates the layout, then hides the footer or labels its button
 * according to PremiumChecker, fills the body and header text views, and gives the action bar a
 * title in a custom typeface. onStart and onStop report the activity's visible span to EasyTracker
 * as a pair. The footer button opens PremiumActivity.
 */
package com.MT.land.payamestan.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;

import com.MT.land.payamestan.menu.BaseActivity;
import com.MT.land.payamestan.customviews.TextViewDNaskh;
import com.MT.land.payamestan.util.CustomTypefaceSpan;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.util.PremiumChecker;
import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;

public class PayHelpActivity extends BaseActivity {
boolean upgradeRequested=false;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below, or those lookups return null
		// and the casts and setText calls fail.
		setContentView(R.layout.activity_pay_help);
		
		// Premium users get no footer, so the upgrade button is unreachable for them; only free
		// users see it, with its label taken from a string resource.
		if (PremiumChecker.isPremium(this))
			findViewById(R.id.footer).setVisibility(View.GONE);
		else
		{
			((Button)findViewById(R.id.upgrade_app)).setText(PersianTextUtils.reshape(getResources().getString(R.string.upgrade_button)));
		}
		
		((TextViewDNaskh)findViewById(R.id.contenttext)).setText(PersianTextUtils.reshape("مهم ترین سوالات و مشکلاتی که کاربران مختلف با آن روبرو شده اند به همراه راهکار آن ها در این صفحه قرار گرفته است\n" +
				"در صورتی که در استفاده و ارتقای پیامستان به مشکلی برخوردید که پاسخ آن در این صفحه نبود، از طریق منوی تماس، با ما در ارتباط باشید\n\n" +
				
				"1) چگونه متوجه شوم پس از پرداخت، پیامستان من به نسخه طلائی ارتقا پیدا کرده؟\n"+
				"پس از پرداخت و بازگشت به پیامستان، در صورتی که دکمه سبز رنگ پائین صفحات حذف شود، پیامستان شما بدون بروز مشکل به نسخه طلائی ارتقا پیدا کرده و لیست همه پیامک ها در همه گروه ها در دسترس شما قرار دارد\n\n" +
				
				"2) من مراحل پرداخت را بصورت کامل انجام دادم و پرداخت بصورت موفقیت آمیز انجام شد. اما پیامستان هنوز ارتقا پیدا نکرده؟\n" +
				"در برخی موارد به دلیل اختلال/کندی سرعت اینترنت این مشکل ممکن است بوجود بیایدنگران نباشید. پرداخت شما در سیستم پرداخت بازار ثبت شده است و مجددا می توانید از آن استفاده کنید."+
				"لطفا یک بار دیگر وارد صفحه ارتقا شوید و بر روی دکمه ارتقا کلیک کنید تا مجددا به سیستم پرداخت بازار متصل شوید."+
				"این بار بدون نیاز به پرداخت مجدد، سیستم بازار پرداخت قبلی شما را چک می کند و برنامه ارتقا می یابد.\n\n" +
				
				"3) من پیامستان را به نسخه طلائی ارتقا دادم، اما بعد از فرمت گوشی/تبلت و نصب مجدد، پیامستان به نسخه رایگان (غیر طلائی) تبدیل شده است؟\n"+
				"در صورتی که برنامه را به هر دلیلی حذف کنید و مجددا نصب کنید، برای فعال سازی مجدد نسخه طلائی، نیازی به پرداخت مجدد نـیستمجددا به صفحه ارتقا در برنامه بروید وروی دکمه ارتقا کلیک کنید"+
				"برنامه مجددا به سیستم پرداخت بازار متصل می شود. اما اینبار به جای پرداخت مجدد، سیستم بازار، پرداخت قبلی شما را بررسی میکند و بدون نیاز به پرداخت مجدد، نسخه طلائی برای شما فعال می شود\n\n" +
				
				"4) من پیامستان را به نسخه طلائی ارتقا دادم، اما در لیست خرید شده های من در بازار اضافه نشد؟\n" +
				"برنامه هایی در لیست خرید شده های شما در بازار ثبت می شود که قبل از دانلود و نصب باید نسبت به خرید ان ها اقدام کنید"+
				"جهت کسب رضایت کاربران، ما ز سیستم پرداخت درون برنامه ای بازار در پیامستان استفاده می کنیم."+
				"بدین صورت که شما قبل از نصب و استفاده از پیامستان نیاز به پرداخت هیچ مبلغی نیست و شما می توانید بصورت رایگان پیامستان را دانلود و نصب کنید و در صورت رضایت اقدام به ارتقا به نسخه طلائی کنید"+
				"در واقع نصب پیامستان رایگان است و کاربران برای نصب نیازی به خرید ندارند. به همین دلیل هست که پیامستان در لیست خرید شده های شما ثبت نمی شود"+
				"اما نگران نباشید. در صورت ارتقا به نسخه طلائی، همانگونه که بالاتر توضیح داده شد، پس از حذف پیامستان/فرمت گوشی، مجددا می توانید بدون نیاز به پرداخت مجدد از نسخه طلائی پیامستان استفاده کنید\n\n"
				));
		
		// ActionBarSherlock's support action bar is used; enabling home-as-up shows the up arrow
		// next to the title.
		final ActionBar mActionBar = getSupportActionBar(); 
		 mActionBar.setDisplayHomeAsUpEnabled(true); 
		 
		 // The span runs from 0 to s.length(), so the whole title uses Yekan.ttf.
		 // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from inheriting the font.
		 SpannableString s = new SpannableString("راهنمای ارتقا");
         s.setSpan(new CustomTypefaceSpan(this, "Yekan.ttf"), 0, s.length(),
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		 mActionBar.setTitle(s);

		 ((TextViewDNaskh)findViewById(R.id.activitytitle)).setText(PersianTextUtils.reshape("راهنما و سوالات متداول پرداخت/ارتقای پیامستان"));

	}
	
	@Override
	public void onStart() {
		// The superclass call comes first, then the tracker is told the activity is visible,
		// matching the activityStop call in onStop.
		super.onStart();
		// report activity start to the tracker
		EasyTracker.getInstance(this).activityStart(this);
	}


	@Override
	public void onStop() {
		super.onStop();
		// report activity stop to the tracker
		EasyTracker.getInstance(this).activityStop();
	}

	/**
	 * Takes the public (View) signature that an android:onClick layout attribute needs to find and
	 * call it.
	 */
	public void onUpgradeAppButtonClicked(View view)
	{
		// An explicit intent starts PremiumActivity on top of this one, so pressing back returns
		// to this help page.
		startActivity(new Intent(this,PremiumActivity.class));
	}
	
}
