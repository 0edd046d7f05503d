/*
 * Gates incoming push broadcasts on a stored preference and passes them to the Parse handling only
 * when it allows them.
 */
package tw.valdetec.a_gas.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.parse.ParsePushBroadcastReceiver;

/**
 * Custom ParsePushBroadcastReceiver that only handles pushes when the user has them enabled.
 */
public class PushReceiver extends ParsePushBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        // A missing "receive_push_data" key counts as enabled, so pushes are handled until false
        // is stored.
        if (sharedPreferences.getBoolean("receive_push_data", true)) {
            super.onReceive(context, intent);
        }
    }
}
