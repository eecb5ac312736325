/*
 * Binds the activity_yu_qi_zi_xun layout: a LinearLayout named llyuqiEmpty, a TitleBar and a
 * RecyclerView, all under a LinearLayout root. Instances come only from bind, called directly or
 * after inflate. bind throws on the first child id it cannot find, so every field is non-null.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActivityYuQiZiXunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from the root. bind looks it up by llyuqi_empty rather than
   * taking the root.
   */
  @NonNull
  public final LinearLayout llyuqiEmpty;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView yuqirecycle;

  private ActivityYuQiZiXunBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyuqiEmpty, @NonNull TitleBar titleBar,
      @NonNull RecyclerView yuqirecycle) {
    this.rootView = rootView;
    this.llyuqiEmpty = llyuqiEmpty;
    this.titleBar = titleBar;
    this.yuqirecycle = yuqirecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuQiZiXunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuQiZiXunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, if requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.activity_yu_qi_zi_xun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuQiZiXunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llyuqi_empty;
      LinearLayout llyuqiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyuqiEmpty == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yuqirecycle;
      RecyclerView yuqirecycle = ViewBindings.findChildViewById(rootView, id);
      if (yuqirecycle == null) {
        break missingId;
      }

      // Built only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityYuQiZiXunBinding((LinearLayout) rootView, llyuqiEmpty, titleBar,
          yuqirecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id broke the block; for example, it ends
    // in id/yuqirecycle when only the RecyclerView is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
