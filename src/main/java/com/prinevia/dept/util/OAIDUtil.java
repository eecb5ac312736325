package com.prinevia.dept.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.deviceid.DeviceIdSdk;

/**
 * Gets the device's advertising id (oaid) from the device-id SDK and hands it to the
 * AppIdsUpdater. The SDK gives it out only with the certificate key the server supplies.
 */
public class OAIDUtil implements DeviceIdSdk.Listener {

    private static final String TAG = "OAIDUtil";

    private final AppIdsUpdater appIdsUpdater;

    public OAIDUtil(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Loads the SDK's native library. Where it cannot load (no such library on this device or
     * host) the app goes on without it.
     */
    public void loadLibrary(String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.w(TAG, "cannot load " + name + ": " + e.getMessage());
        }
    }

    /**
     * Asks for the ids with the certificate key from the server; the oaid reaches onIdsValid.
     */
    public void getDeviceIds(Context context, String key) {
        int code = DeviceIdSdk.getIds(context, key, this);
        if (code != DeviceIdSdk.RESULT_OK) {
            Log.w(TAG, "device ids unavailable, code " + code);
        }
    }

    @Override
    public void onSupport(DeviceIdSdk.IdSupplier supplier) {
        if (supplier == null || !supplier.isSupported()) {
            return;
        }
        String oaid = supplier.getOAID();
        if (appIdsUpdater != null && !TextUtils.isEmpty(oaid)) {
            appIdsUpdater.onIdsValid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
