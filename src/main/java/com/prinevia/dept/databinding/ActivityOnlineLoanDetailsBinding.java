/*
 * Binds the activity_online_loan_details layout to an ImageView, a GifImageView and a TitleBar
 * under a LinearLayout root. inflate builds the layout and delegates to bind. bind succeeds only
 * when all three ids resolve, and otherwise throws, naming the first missing id in its lookup
 * order.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityOnlineLoanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final GifImageView sllSubmit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ActivityOnlineLoanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull GifImageView sllSubmit, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.sllSubmit = sllSubmit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_online_loan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineLoanDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // sllSubmit is looked up as a GifImageView. A view with this id of an unrelated class fails
      // the implicit cast with ClassCastException rather than reaching the missing-view path.
      id = R.id.sll_submit;
      GifImageView sllSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sllSubmit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityOnlineLoanDetailsBinding((LinearLayout) rootView, ivImage, sllSubmit,
          titleBar);
    }
    // id still holds the value from the lookup that failed, for example R.id.sll_submit when only
    // iv_image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
