/*
 * Holds typed references to the views of the act_folk_debt_detail layout, a LinearLayout root with
 * eight SettingBar rows and a TitleBar. Both inflate overloads build the view tree and end in
 * bind, and bind can also wrap a root inflated elsewhere. bind finds all nine children by id in a
 * fixed order before calling the private constructor, so each public field is non-null for the
 * life of the holder. A missing child ends binding with a NullPointerException naming that id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

public final class ActFolkDebtDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbAmount;

  @NonNull
  public final SettingBar sbOtherName;

  @NonNull
  public final SettingBar sbOtherType;

  @NonNull
  public final SettingBar sbOtherbelongtype;

  @NonNull
  public final SettingBar sbOverdue;

  @NonNull
  public final SettingBar sbWeName;

  @NonNull
  public final SettingBar sbWebelongtype;

  @NonNull
  public final SettingBar sbWetype;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActFolkDebtDetailBinding(@NonNull LinearLayout rootView, @NonNull SettingBar sbAmount,
      @NonNull SettingBar sbOtherName, @NonNull SettingBar sbOtherType,
      @NonNull SettingBar sbOtherbelongtype, @NonNull SettingBar sbOverdue,
      @NonNull SettingBar sbWeName, @NonNull SettingBar sbWebelongtype,
      @NonNull SettingBar sbWetype, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.sbAmount = sbAmount;
    this.sbOtherName = sbOtherName;
    this.sbOtherType = sbOtherType;
    this.sbOtherbelongtype = sbOtherbelongtype;
    this.sbOverdue = sbOverdue;
    this.sbWeName = sbWeName;
    this.sbWebelongtype = sbWebelongtype;
    this.sbWetype = sbWetype;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFolkDebtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFolkDebtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attaching is left
    // to the addView below. If parent is null while attachToParent is true, that addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_folk_debt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFolkDebtDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id holds the last lookup tried, so after a break it names the missing view. If sb_other_name
    // and sb_overdue are both absent, the break comes at the second lookup and only sb_other_name
    // is reported.
    missingId: {
      id = R.id.sb_amount;
      SettingBar sbAmount = ViewBindings.findChildViewById(rootView, id);
      if (sbAmount == null) {
        break missingId;
      }

      id = R.id.sb_other_name;
      SettingBar sbOtherName = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherName == null) {
        break missingId;
      }

      id = R.id.sb_other_type;
      SettingBar sbOtherType = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherType == null) {
        break missingId;
      }

      id = R.id.sb_otherbelongtype;
      SettingBar sbOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.sb_overdue;
      SettingBar sbOverdue = ViewBindings.findChildViewById(rootView, id);
      if (sbOverdue == null) {
        break missingId;
      }

      id = R.id.sb_we_name;
      SettingBar sbWeName = ViewBindings.findChildViewById(rootView, id);
      if (sbWeName == null) {
        break missingId;
      }

      id = R.id.sb_webelongtype;
      SettingBar sbWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (sbWebelongtype == null) {
        break missingId;
      }

      id = R.id.sb_wetype;
      SettingBar sbWetype = ViewBindings.findChildViewById(rootView, id);
      if (sbWetype == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all nine
      // children were found.
      return new ActFolkDebtDetailBinding((LinearLayout) rootView, sbAmount, sbOtherName,
          sbOtherType, sbOtherbelongtype, sbOverdue, sbWeName, sbWebelongtype, sbWetype, titleBar);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
