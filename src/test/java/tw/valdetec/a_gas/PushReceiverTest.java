/*
 * Sends Parse push broadcasts to the app and counts the notifications posted. The first alert
 * becomes one notification with the alert as its text. After receive_push_data is stored as false,
 * a second push posts nothing.
 */
package tw.valdetec.a_gas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private static void push(Context app, String alert) {
        // The intent is limited to the app's package and carries the alert inside the
        // com.parse.Data JSON string. The main looper is then idled so the receiver runs before
        // the caller counts notifications.
        Intent intent = new Intent("com.parse.push.intent.RECEIVE")
                .setPackage(app.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\": \"" + alert + "\"}");
        app.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pushIsNotifiedWhileSettingIsOnAndDroppedWhenOff() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        push(app, "油價調漲");
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("油價調漲", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        app.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putBoolean("receive_push_data", false).commit();
        push(app, "油價調降");
        // Still one notification, because the push sent with the setting off was dropped.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
