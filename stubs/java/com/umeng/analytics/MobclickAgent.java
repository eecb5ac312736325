// Stand-in for the analytics vendor's event API (its served build fails the JVM's verifier): logs the events it would send once set up and allowed.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static volatile PageMode sPageMode = PageMode.AUTO;

    private MobclickAgent() {}

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    /** Dropped before set-up and consent, as no report may leave the device then. */
    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        if (UMConfigure.isReady()) {
            UMConfigure.log("event " + eventId + " " + values + " (page mode " + sPageMode + ")");
        }
    }
}
