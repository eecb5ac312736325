// Stand-in for the share vendor's API object (not served at the called API): shares finish when handed over, so no activity result is awaited.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    private UMShareAPI() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing pending: ShareAction reports its outcome when it hands the share over.
    }
}
