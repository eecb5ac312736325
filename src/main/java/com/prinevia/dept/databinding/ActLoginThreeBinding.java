/*
 * Holds typed references to the act_login_three layout, whose root is a RelativeLayout with a
 * check box, two AppCompatTextViews, three TextViews and a TitleBar. Inflating goes through the
 * three-argument inflate, which hands the new root to bind, and bind also serves roots inflated by
 * other code. An instance is only built after bind finds all seven children, so the public fields
 * can be used without null checks. A missing child is reported as a NullPointerException with its
 * resource name.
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

public final class ActLoginThreeBinding implements ViewBinding {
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

  /**
   * Reachable only from bind, which has already confirmed that each view exists.
   */
  private ActLoginThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxs, @NonNull AppCompatTextView llInfos,
      @NonNull AppCompatTextView llUsers, @NonNull TextView loginOnePhone,
      @NonNull TitleBar titleBar, @NonNull TextView tvLoginDx, @NonNull TextView tvLoginOne) {
    this.rootView = rootView;
    this.checkboxs = checkboxs;
    this.llInfos = llInfos;
    this.llUsers = llUsers;
    this.loginOnePhone = loginOnePhone;
    this.titleBar = titleBar;
    this.tvLoginDx = tvLoginDx;
    this.tvLoginOne = tvLoginOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root rather
    // than the parent. The addView below does the attaching and needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.act_login_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginThreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Checks follow field order. With checkboxs present and both ll_users and tv_login_one absent,
    // the break comes at ll_users, the third lookup, and that name goes into the message.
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

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though all children were found.
      return new ActLoginThreeBinding((RelativeLayout) rootView, checkboxs, llInfos, llUsers,
          loginOnePhone, titleBar, tvLoginDx, tvLoginOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
