// Stand-in for the share vendor's image media (not served at the called API): an image from the app's resources.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {

    private final Context mContext;
    private final int mResId;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    /** The decoded image, or null where it cannot be decoded. */
    public Bitmap toBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), mResId);
    }
}
