package com.prinevia.dept;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.dept.http.BaseResponse;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/** Finding and tapping what a screen or its dialog shows. */
final class Ui {

    private Ui() {}

    /** The dialog shown last, once it shows. */
    static Dialog dialog() throws Exception {
        JobTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view showing this text, through the nearest view that listens (list rows listen on the row). */
    static void tap(View root, String text) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The text of the last toast, also of one that shows it in its own view (utilcode's ToastUtils). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        View own = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return own instanceof TextView ? ((TextView) own).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The data of the stand-in's answer to a call of the app's HttpModule. */
    static String answer(Observable<BaseResponse> call) throws Exception {
        BaseResponse[] got = new BaseResponse[1];
        call.subscribe(r -> got[0] = r);
        JobTest.waitFor(() -> got[0] != null);
        return got[0].getData();
    }

    /** The view of a list's row, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Robolectric's activity manager drops startActivityIfNeeded: here it starts the screen as the system does. */
    @Implements(Activity.class)
    public static class StartIfNeeded extends ShadowActivity {
        @RealObject
        private Activity real;

        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            real.startActivityForResult(intent, requestCode, options);
            return true;
        }
    }
}
