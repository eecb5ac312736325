/*
 * Turns the act_case_show layout into an object holding its root and two child views, so callers
 * reach them as fields instead of by lookup. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each child by id and either builds the instance or
 * throws, naming the first id it could not find.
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

/**
 * Binding for act_case_show. recycle and title_bar are both required, and the root must be a
 * LinearLayout.
 */
public final class ActCaseShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleBar titleBar;

  private ActCaseShowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCaseShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCaseShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. attachToParent true requires a non-null parent, because addView is
    // called on it below.
    View root = inflater.inflate(R.layout.act_case_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCaseShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActCaseShowBinding((LinearLayout) rootView, recycle, titleBar);
    }
    // getResourceName gives the id in package:type/entry form, so a missing title_bar reads as
    // …:id/title_bar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
