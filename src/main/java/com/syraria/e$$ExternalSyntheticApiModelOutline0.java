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
public final class e$$ExternalSyntheticApiModelOutline0 {
    /**
     * The InputStream constructor of ExifInterface needs API 24. It throws IOException if reading
     * fails.
     */
    public static ExifInterface m(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }

    public static ArraySet m() {
        return new ArraySet();
    }

    public static WindowInsets m(android.widget.FrameLayout snackbarBaseLayout) {
        return snackbarBaseLayout.getRootWindowInsets();
    }

    /**
     * Autofill ids exist from API 26.
     */
    public static AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static void doNothing() {
    }

    /**
     * This field exists from API 28.
     */
    public static void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void m(UtilsTransActivity utilsTransActivity, String[] strArr, int i) {
        utilsTransActivity.requestPermissions(strArr, i);
    }

    /**
     * Keyboard navigation clusters need API 26.
     */
    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static void m(PermissionFragment permissionFragment, String[] strArr, int i) {
        permissionFragment.requestPermissions(strArr, i);
    }

    public static boolean m(UtilsTransActivity utilsTransActivity, String str) {
        return utilsTransActivity.shouldShowRequestPermissionRationale(str);
    }

    public static boolean m(ShapeDrawable shapeDrawable, int i) {
        return shapeDrawable.setLayoutDirection(i);
    }

    /**
     * The $1 suffix is needed because the other m overload takes the same parameter types. This
     * one supplies the virtual autofill structure.
     */
    public static void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
