// Stand-in for the push vendor's notification channels (not served at the called API): creates the default and the silent channel.
package com.umeng.message.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class UPushNotificationChannel {

    private UPushNotificationChannel() {}

    public static NotificationChannel getDefaultMode(Context context) {
        return channel(context, "upush_default", "Default", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getSilenceMode(Context context) {
        return channel(context, "upush_silence", "Silent", NotificationManager.IMPORTANCE_LOW);
    }

    /** Null below Android 8, which has no channels. */
    private static NotificationChannel channel(Context context, String id, String name, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        return channel;
    }
}
