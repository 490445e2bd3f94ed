/*
 * Handles clicks on every sliding-menu entry with one switch on the clicked view's id. Four
 * entries open app screens, two hand text to other apps through a chooser, and the rate entry
 * shows a dialog. Views with any other id do nothing. The stored context starts every screen, and
 * both base activities pass themselves.
 */
package com.MT.land.payamestan.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.MT.land.payamestan.app.AboutActivity;
import com.MT.land.payamestan.app.FavListsActivity;
import com.MT.land.payamestan.app.PayHelpActivity;
import com.MT.land.payamestan.app.PremiumActivity;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.inapp.R;

/**
 * هندلر کلیک بر روی تمامی گزینه‌های منوی کشویی
 *
 */
public final class MenuItemClickListener implements View.OnClickListener {

	Context context;

	public MenuItemClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.sm_txtfav:
			Intent favIntent = new Intent(context, FavListsActivity.class);
			// FavListsActivity gets a fixed title in the cattitle extra, the same key the search
			// listeners fill with the query.
			favIntent.putExtra("cattitle", "گـزیـده هـای مـن");
			context.startActivity(favIntent);
			break;
		case R.id.sm_txtupgrade:
			context.startActivity(new Intent(context, PremiumActivity.class));
			break;
		case R.id.sm_txtpayhelp:
			context.startActivity(new Intent(context, PayHelpActivity.class));
			break;
		case R.id.sm_txttellfriends:
			Toast.makeText(context, "پیامستان را به دوستان خود معرفی کنید",
					Toast.LENGTH_LONG).show();
			// The toast shows first, then the chooser lets the user pick any app that accepts
			// plain text.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "پیامستان");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"پیامستان، یه مجموعه شامل 19000 تا پیامک دسته بندی شده ست\nمی تونید از طریق بازار روی گوشیتون نصبش کنید"
									+ "\nhttp://cafebazaar.ir/app/com.MT.land.payamestan.inapp");
			context.startActivity(Intent.createChooser(sendIntent,
					"اشتراک با دوستان از طریق"));
			break;
		case R.id.sm_txtabout:
			context.startActivity(new Intent(context, AboutActivity.class));
			break;
		case R.id.sm_txtcontact:
			Toast.makeText(context,
					"نظرات، پیشنهادات و انتقادات خود را با ما در میان بگذارید",
					Toast.LENGTH_LONG).show();
			// Stays empty if the package lookup fails, so the subject then reads "Payamestan
			// Feedback" with two spaces.
			String version = "";
			try {
				version = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			Intent i = new Intent(Intent.ACTION_SEND);
			// The rfc822 type steers the chooser toward apps that handle email.
			i.setType("message/rfc822");
			i.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "support@app.example" });
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Payamestan "
					+ version + " Feedback");
			i.putExtra(android.content.Intent.EXTRA_TEXT,
					"\n\n\n" + "<from Payamestan" + version + ">");
			context.startActivity(Intent.createChooser(i, "Send mail..."));
			break;
		case R.id.sm_txtrate:
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(PersianTextUtils
					.reshape("امتیاز به پیامستان"));
			builder.setMessage(PersianTextUtils
					.reshape("در صورتی که از پیامستان رضایت دارید، با ثبت امتیاز 5 ستاره در بازار، از پیامستان حمایت کنید"));
			// The positive button hands off to OpenMarketListener and the negative one to
			// CancelDialogListener, and both are given this listener.
			builder.setPositiveButton(
					PersianTextUtils.reshape("پیامستان در بازار"),
					new OpenMarketListener(this));
			builder.setNegativeButton(
					PersianTextUtils.reshape("لغو"),
					new CancelDialogListener(this));
			builder.show();
		// The rate case has no break, so it runs on into default, which only breaks.
		default:
			break;
		}

	}
}
