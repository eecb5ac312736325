/*
 * Gives typed access to the views of the activity_plan_detail layout: an AppCompatButton, a
 * TitleBar, a TextView, a LinearLayout and eleven SettingBar rows, all under a LinearLayout root.
 * Both inflate overloads create the view tree and hand its root to bind. bind looks up each child
 * by id and throws on the first one that is absent. Only bind calls the private constructor, so
 * every instance it returns has all fifteen child fields set.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.prinevia.dept.R;

public final class ActivityPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final SettingBar llAdviser;

  @NonNull
  public final SettingBar llMeetMoney;

  @NonNull
  public final SettingBar llName;

  @NonNull
  public final SettingBar llNumber;

  @NonNull
  public final SettingBar llOrderName;

  @NonNull
  public final SettingBar llOrderNo;

  @NonNull
  public final SettingBar llOrderTime;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final SettingBar llPayType;

  @NonNull
  public final SettingBar llPlatform;

  @NonNull
  public final SettingBar llProgramName;

  @NonNull
  public final SettingBar llTotalDebt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPay;

  private ActivityPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull SettingBar llAdviser,
      @NonNull SettingBar llMeetMoney, @NonNull SettingBar llName, @NonNull SettingBar llNumber,
      @NonNull SettingBar llOrderName, @NonNull SettingBar llOrderNo,
      @NonNull SettingBar llOrderTime, @NonNull LinearLayout llPay, @NonNull SettingBar llPayType,
      @NonNull SettingBar llPlatform, @NonNull SettingBar llProgramName,
      @NonNull SettingBar llTotalDebt, @NonNull TitleBar titleBar, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.llAdviser = llAdviser;
    this.llMeetMoney = llMeetMoney;
    this.llName = llName;
    this.llNumber = llNumber;
    this.llOrderName = llOrderName;
    this.llOrderNo = llOrderNo;
    this.llOrderTime = llOrderTime;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.llPlatform = llPlatform;
    this.llProgramName = llProgramName;
    this.llTotalDebt = llTotalDebt;
    this.titleBar = titleBar;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached and has no parent to build
    // its layout parameters. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout root that bind needs. A non-null parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_plan_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // The checks run in field order and stop at the first gap, so if both btn_commit and tv_pay
    // are absent, only btn_commit is reported.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_adviser;
      SettingBar llAdviser = ViewBindings.findChildViewById(rootView, id);
      if (llAdviser == null) {
        break missingId;
      }

      id = R.id.ll_meet_money;
      SettingBar llMeetMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMeetMoney == null) {
        break missingId;
      }

      id = R.id.ll_name;
      SettingBar llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_number;
      SettingBar llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_name;
      SettingBar llOrderName = ViewBindings.findChildViewById(rootView, id);
      if (llOrderName == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      SettingBar llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      SettingBar llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      // Unlike its neighbours, this child is a LinearLayout. The lookup's result takes the
      // declared type, so a view of another class under ll_pay throws ClassCastException instead
      // of reaching the null check.
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      SettingBar llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      SettingBar llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_program_name;
      SettingBar llProgramName = ViewBindings.findChildViewById(rootView, id);
      if (llProgramName == null) {
        break missingId;
      }

      id = R.id.ll_total_debt;
      SettingBar llTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDebt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root.
      return new ActivityPlanDetailBinding((LinearLayout) rootView, btnCommit, llAdviser,
          llMeetMoney, llName, llNumber, llOrderName, llOrderNo, llOrderTime, llPay, llPayType,
          llPlatform, llProgramName, llTotalDebt, titleBar, tvPay);
    }
    // Only reached through a break. getResourceName turns the stored int back into a full name of
    // the form package:id/tv_pay, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
