/*
 * Holds typed references to the four views of the activity_yqzxdetail layout: a TitleBar, a
 * BrowserView, an ImageView and a TextView, all under a LinearLayout root. Both inflate overloads
 * build the tree detached and route it through bind. bind resolves the children one by one and
 * throws a NullPointerException naming the first id it cannot find. The constructor is private, so
 * each instance comes from a full, successful bind.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;
import com.prinevia.dept.util.BrowserView;

public final class ActivityYqzxdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BrowserView yuqidetailcouese;

  @NonNull
  public final ImageView yuqidetailsimg;

  @NonNull
  public final TextView yuqidetailtitle;

  private ActivityYqzxdetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull BrowserView yuqidetailcouese, @NonNull ImageView yuqidetailsimg,
      @NonNull TextView yuqidetailtitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.yuqidetailcouese = yuqidetailcouese;
    this.yuqidetailsimg = yuqidetailsimg;
    this.yuqidetailtitle = yuqidetailtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYqzxdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). No parent supplies layout parameters, so the
    // root's layout attributes from the XML are not applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYqzxdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yqzxdetail, parent, false);
    // With attachToParent true and a null parent this throws NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYqzxdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is title_bar, yuqidetailcouese, yuqidetailsimg, yuqidetailtitle. When several
    // are absent, the exception names the earliest in this order.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yuqidetailcouese;
      BrowserView yuqidetailcouese = ViewBindings.findChildViewById(rootView, id);
      if (yuqidetailcouese == null) {
        break missingId;
      }

      id = R.id.yuqidetailsimg;
      ImageView yuqidetailsimg = ViewBindings.findChildViewById(rootView, id);
      if (yuqidetailsimg == null) {
        break missingId;
      }

      id = R.id.yuqidetailtitle;
      TextView yuqidetailtitle = ViewBindings.findChildViewById(rootView, id);
      if (yuqidetailtitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new ActivityYqzxdetailBinding((LinearLayout) rootView, titleBar, yuqidetailcouese,
          yuqidetailsimg, yuqidetailtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
