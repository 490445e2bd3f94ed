/*
 * Robolectric test of the root's update check against a local UpdateServer that publishes
 * notice.json. The test points the "datas" preference "updateServer" at that server. The first
 * start must post exactly one notification, carrying the notice's ticker, title and text, with an
 * intent that opens PremiumActivity. A second start right after must post nothing.
 */
package com.MT.land.payamestan.app;

import static com.MT.land.payamestan.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.MT.land.payamestan.server.UpdateServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private UpdateServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void rootStartPostsTheServersNoticeOnceEveryThreeDays() throws Exception {
		// Port 0 lets the server take any free port, so the address is read back below.
		server = new UpdateServer(new File(getClass().getResource("/notice.json").toURI()), 0);
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("datas", 0).edit().putString("updateServer", server.address()).commit();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager notifications = shadowOf(manager);

		start();
		assertEquals(1, notifications.size());
		Notification notice = notifications.getAllNotifications().get(0);
		assertEquals("پیامستان طلائی", notice.tickerText.toString());
		assertEquals("نسخه جدید", shadowOf(notice).getContentTitle().toString());
		assertEquals("پیامک های تازه اضافه شد", shadowOf(notice).getContentText().toString());
		// Tapping the notice opens the upgrade screen.
		assertEquals(PremiumActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

		// Clearing the first notice means the 0 below shows that the second start posted nothing
		// new.
		manager.cancelAll();
		start();
		assertEquals(0, notifications.size());
	}
}
