/*
 * Holds typed references to the act_login_two layout: a RelativeLayout root containing a check
 * box, two AppCompatTextViews, four TextViews and a TitleBar. Callers either inflate the layout
 * with one of the two inflate overloads, both of which finish in bind, or call bind on a root they
 * already have. bind checks all eight children before the private constructor runs, so an existing
 * instance never holds a null field. When a child is absent, bind stops and throws a
 * NullPointerException naming the first missing id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActLoginTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxs;

  @NonNull
  public final AppCompatTextView llInfos;

  @NonNull
  public final AppCompatTextView llUsers;

  @NonNull
  public final TextView loginOnePhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLoginDx;

  @NonNull
  public final TextView tvLoginOne;

  @NonNull
  public final TextView tvLoginWx;

  /**
   * Private, so every instance passes through the lookups in bind first.
   */
  private ActLoginTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxs, @NonNull AppCompatTextView llInfos,
      @NonNull AppCompatTextView llUsers, @NonNull TextView loginOnePhone,
      @NonNull TitleBar titleBar, @NonNull TextView tvLoginDx, @NonNull TextView tvLoginOne,
      @NonNull TextView tvLoginWx) {
    this.rootView = rootView;
    this.checkboxs = checkboxs;
    this.llInfos = llInfos;
    this.llUsers = llUsers;
    this.loginOnePhone = loginOnePhone;
    this.titleBar = titleBar;
    this.tvLoginDx = tvLoginDx;
    this.tvLoginOne = tvLoginOne;
    this.tvLoginWx = tvLoginWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a root with no parent-derived layout parameters, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs. The addView below then attaches it, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_login_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The order of lookups sets which id is named. If only tv_login_dx and tv_login_wx are
    // missing, the break comes at tv_login_dx, the seventh lookup, and tv_login_wx is never
    // checked.
    missingId: {
      id = R.id.checkboxs;
      AppCompatCheckBox checkboxs = ViewBindings.findChildViewById(rootView, id);
      if (checkboxs == null) {
        break missingId;
      }

      id = R.id.ll_infos;
      AppCompatTextView llInfos = ViewBindings.findChildViewById(rootView, id);
      if (llInfos == null) {
        break missingId;
      }

      id = R.id.ll_users;
      AppCompatTextView llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.login_one_phone;
      TextView loginOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (loginOnePhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login_dx;
      TextView tvLoginDx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDx == null) {
        break missingId;
      }

      id = R.id.tv_login_one;
      TextView tvLoginOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOne == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      TextView tvLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWx == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new ActLoginTwoBinding((RelativeLayout) rootView, checkboxs, llInfos, llUsers,
          loginOnePhone, titleBar, tvLoginDx, tvLoginOne, tvLoginWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
