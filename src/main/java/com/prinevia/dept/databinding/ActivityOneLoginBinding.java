/*
 * Binds the activity_one_login layout, whose root is a RelativeLayout, to six typed view fields.
 * inflate builds the layout and hands the root to bind. bind looks up each id under the root and
 * constructs the binding only if all six are found; otherwise it throws, naming the first absent
 * id. getRoot returns the same RelativeLayout for use as the screen's content view.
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

/**
 * Each public field is set once from bind and is non-null whenever an instance exists, because the
 * constructor is private.
 */
public final class ActivityOneLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxs;

  @NonNull
  public final AppCompatTextView llInfos;

  @NonNull
  public final AppCompatTextView llUsers;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView yanzhengma;

  @NonNull
  public final TextView yijiandenglu;

  /**
   * Parameters arrive in bind's lookup order. llInfos and llUsers share a type, as do yanzhengma
   * and yijiandenglu, so swapping either pair at the call in bind would compile but bind the wrong
   * views.
   */
  private ActivityOneLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxs, @NonNull AppCompatTextView llInfos,
      @NonNull AppCompatTextView llUsers, @NonNull TitleBar titleBar, @NonNull TextView yanzhengma,
      @NonNull TextView yijiandenglu) {
    this.rootView = rootView;
    this.checkboxs = checkboxs;
    this.llInfos = llInfos;
    this.llUsers = llUsers;
    this.titleBar = titleBar;
    this.yanzhengma = yanzhengma;
    this.yijiandenglu = yijiandenglu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // Attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_one_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // If checkboxs is absent, the break leaves id at R.id.checkboxs and skips the later lookups,
      // so only that one id is named.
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yanzhengma;
      TextView yanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (yanzhengma == null) {
        break missingId;
      }

      id = R.id.yijiandenglu;
      TextView yijiandenglu = ViewBindings.findChildViewById(rootView, id);
      if (yijiandenglu == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the root passed to bind is not
      // one, even though all six views were found.
      return new ActivityOneLoginBinding((RelativeLayout) rootView, checkboxs, llInfos, llUsers,
          titleBar, yanzhengma, yijiandenglu);
    }
    // id still holds the last value assigned before the break, which is the first id in lookup
    // order that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
