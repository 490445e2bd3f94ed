/*
 * Shows the about screen. It reads the installed version name from PackageManager and puts it,
 * with fixed Persian credit text, into the content view, then titles the action bar and the
 * toolbar view. Premium users get no upgrade footer. onStart and onStop pair EasyTracker
 * activityStart with activityStop, and the upgrade button opens PremiumActivity.
 */
package com.MT.land.payamestan.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.MT.land.payamestan.menu.BaseActivity;
import com.MT.land.payamestan.customviews.TextViewDNaskh;
import com.MT.land.payamestan.util.CustomTypefaceSpan;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.util.PremiumChecker;
import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;

public class AboutActivity extends BaseActivity {
    boolean checked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        if (PremiumChecker.isPremium(this))
            findViewById(R.id.footer).setVisibility(View.GONE);
        else
            ((Button) findViewById(R.id.upgrade_app)).setText(PersianTextUtils.reshape(getResources().getString(R.string.upgrade_button)));

        // Stays empty if the package lookup fails, so the text then shows no version number after
        // its label.
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView content = (TextView) findViewById(R.id.contenttext);
        content.setText(PersianTextUtils.reshape("پیامستان، نسخه " + version + "\n" +
                "طراحی و برنامه نویسی:\n" +
                "گروه نرم افزاری نمونه "));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        SpannableString s = new SpannableString("درباره پیامستان");
        // The span runs from index 0 to the string's length, so CustomTypefaceSpan draws the whole
        // title in the Yekan.ttf face.
        s.setSpan(new CustomTypefaceSpan(this, "Yekan.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ab.setTitle(s);
        // The layout's own title view gets the same text, passed through PersianTextUtils.reshape,
        // which the action bar title is not.
        TextViewDNaskh toolbartitle = (TextViewDNaskh) findViewById(R.id.activitytitle);
        toolbartitle.setText(PersianTextUtils.reshape("درباره پیامستان"));

    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop();
    }

    /**
     * It is public and takes a single View, the form Android requires for a handler named in a
     * layout onClick attribute.
     */
    public void onUpgradeAppButtonClicked(View view) {
        Intent i = new Intent(this, PremiumActivity.class);
        startActivity(i);
    }

}
