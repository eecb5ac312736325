/*
 * Binds the activity_plan layout, a LinearLayout root, to three typed fields: list, llEmpty and
 * titleBar. inflate builds the layout and passes its root to bind. bind constructs the binding
 * only when all three ids resolve under that root; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Fields are final and set only through bind, so callers can use them without null checks.
 */
public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind is the only caller and passes views it has already verified.
   */
  private ActivityPlanBinding(@NonNull LinearLayout rootView, @NonNull ExpandableListView list,
      @NonNull LinearLayout llEmpty, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.llEmpty = llEmpty;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block; only a complete set reaches the
    // constructor.
    missingId: {
      // list is checked first, so if it is missing the error names list, whatever the state of the
      // other two views.
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ActivityPlanBinding((LinearLayout) rootView, list, llEmpty, titleBar);
    }
    // id still holds the last id looked up, the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
