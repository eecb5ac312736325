// Stand-in for a device-identifier SDK (a device service no registry serves): one advertising id per installation, given out to callers holding a certificate.
package com.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdSdk {

    public static final int RESULT_OK = 0;
    /** No certificate was given, so no id is handed out. */
    private static final int RESULT_CERT_MISSING = 1;

    private static final String PREFS = "device_id_sdk";
    private static final String KEY_OAID = "oaid";

    private DeviceIdSdk() {}

    public interface IdSupplier {
        boolean isSupported();

        String getOAID();
    }

    public interface Listener {
        void onSupport(IdSupplier supplier);
    }

    /** Hands the ids to the listener (on the calling thread) and returns the result code. */
    public static int getIds(Context context, String cert, Listener listener) {
        if (TextUtils.isEmpty(cert)) {
            return RESULT_CERT_MISSING;
        }
        String oaid = installationId(context);
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return RESULT_OK;
    }

    private static synchronized String installationId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_OAID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_OAID, id).apply();
        }
        return id;
    }
}
