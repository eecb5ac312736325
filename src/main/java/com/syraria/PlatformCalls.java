/*
 * Holds static, stateless forwarders, each wrapping one framework or library call and returning
 * its result as is. No method depends on another, so their order is up to the caller.
 */
package com.syraria;

import android.media.ExifInterface;
import android.security.keystore.KeyGenParameterSpec;
import android.util.ArraySet;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.autofill.AutofillId;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.permissions.PermissionFragment;
import com.hjq.shape.drawable.ShapeDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every method forwards a single platform call unchanged. Several of these calls exist only on
 * newer Android releases, so callers should check the API level first.
 */
public final class PlatformCalls {
    /**
     * The InputStream constructor of ExifInterface needs API 24. It throws IOException if reading
     * fails.
     */
    public static ExifInterface newExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    /**
     * KeyGenParameterSpec.Builder exists from API 23; purposes is a bitwise OR of
     * KeyProperties.PURPOSE_ flags, such as ENCRYPT | DECRYPT.
     */
    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(String keystoreAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, purposes);
    }

    /**
     * android.util.ArraySet exists from API 23, and the raw type leaves element types unchecked.
     */
    public static ArraySet newArraySet() {
        return new ArraySet();
    }

    /**
     * View.getRootWindowInsets exists from API 23 and returns null while the view is not attached
     * to a window.
     */
    public static WindowInsets getRootWindowInsets(android.widget.FrameLayout snackbarBaseLayout) {
        return snackbarBaseLayout.getRootWindowInsets();
    }

    /**
     * Autofill ids exist from API 26.
     */
    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static void doNothing() {
    }

    /**
     * This field exists from API 28.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // Only the given params object changes; the window sees the mode once these params are
        // applied to it.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void requestPermissions(UtilsTransActivity utilsTransActivity, String[] permissions, int requestCode) {
        // Activity.requestPermissions exists from API 23, and the answer arrives in the activity's
        // onRequestPermissionsResult with the same requestCode.
        utilsTransActivity.requestPermissions(permissions, requestCode);
    }

    /**
     * Keyboard navigation clusters need API 26.
     */
    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    public static void onProvideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        // onProvideAutofillStructure exists from API 26, like the autofill id.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    public static void requestPermissions(PermissionFragment permissionFragment, String[] permissions, int requestCode) {
        // The answer arrives in that fragment's onRequestPermissionsResult with the same
        // requestCode.
        permissionFragment.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(UtilsTransActivity utilsTransActivity, String permission) {
        // True when the app should explain the permission before asking again; available from API
        // 23.
        return utilsTransActivity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean setLayoutDirection(ShapeDrawable shapeDrawable, int layoutDirection) {
        // Drawable.setLayoutDirection exists from API 23; a true result means the drawable's look
        // changed and it should be redrawn.
        return shapeDrawable.setLayoutDirection(layoutDirection);
    }

    /**
     * Supplies the virtual autofill structure.
     */
    public static void onProvideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }
}
