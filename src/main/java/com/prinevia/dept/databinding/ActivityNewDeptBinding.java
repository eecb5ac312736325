/*
 * Holds typed references to the views of the activity_new_dept layout, so callers reach them
 * through fields instead of repeated id lookups. Callers either call inflate, which builds the
 * layout from R.layout.activity_new_dept and passes its root to bind, or call bind directly on a
 * view tree inflated elsewhere. bind finds every listed id under the root and constructs the
 * binding through the private constructor only when all twenty-two views are present; otherwise it
 * throws. The root must be a LinearLayout, and getRoot returns that same view for use as the
 * content view.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * An instance exists only after bind has found every view, so each public field is non-null for
 * the life of the object and can be read directly without checks.
 */
public final class ActivityNewDeptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each reference below is assigned once by the constructor from one lookup in bind, for example
   * btnCommit from R.id.btn_commit and tvTime from R.id.tv_time.
   */
  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etContractMoney;

  @NonNull
  public final AppCompatEditText etGetMoney;

  @NonNull
  public final AppCompatEditText etLoanTerm;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNotYet;

  @NonNull
  public final AppCompatEditText etPayBack;

  @NonNull
  public final AppCompatEditText etRepaid;

  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llBackData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llLineOverdue;

  @NonNull
  public final LinearLayout llMonthPay;

  @NonNull
  public final LinearLayout llPlatName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBackData;

  @NonNull
  public final AppCompatTextView tvLineOverdue;

  @NonNull
  public final AppCompatTextView tvMonthPay;

  @NonNull
  public final AppCompatTextView tvPlatName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so the only way to get an instance is bind, which passes references it has already
   * checked for null. The parameter order must match the constructor call at the end of bind:
   * several parameters share a type, such as the seven AppCompatEditText fields, so a swap would
   * still compile but would wire the wrong view to a field.
   */
  private ActivityNewDeptBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull AppCompatEditText etContractMoney, @NonNull AppCompatEditText etGetMoney,
      @NonNull AppCompatEditText etLoanTerm, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNotYet, @NonNull AppCompatEditText etPayBack,
      @NonNull AppCompatEditText etRepaid, @NonNull FrameLayout frameAddImage,
      @NonNull AppCompatImageView image, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llBackData, @NonNull LinearLayout llData,
      @NonNull LinearLayout llLineOverdue, @NonNull LinearLayout llMonthPay,
      @NonNull LinearLayout llPlatName, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvBackData, @NonNull AppCompatTextView tvLineOverdue,
      @NonNull AppCompatTextView tvMonthPay, @NonNull AppCompatTextView tvPlatName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContractMoney = etContractMoney;
    this.etGetMoney = etGetMoney;
    this.etLoanTerm = etLoanTerm;
    this.etName = etName;
    this.etNotYet = etNotYet;
    this.etPayBack = etPayBack;
    this.etRepaid = etRepaid;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBackData = llBackData;
    this.llData = llData;
    this.llLineOverdue = llLineOverdue;
    this.llMonthPay = llMonthPay;
    this.llPlatName = llPlatName;
    this.titleBar = titleBar;
    this.tvBackData = tvBackData;
    this.tvLineOverdue = tvLineOverdue;
    this.tvMonthPay = tvMonthPay;
    this.tvPlatName = tvPlatName;
    this.tvTime = tvTime;
  }

  /**
   * Satisfies ViewBinding; the returned root carries the whole layout, so it can be passed to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no layout params for the root from a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants to attach. With a parent, the inflater
    // still builds layout params from it, and the call returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_new_dept, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any of the expected ids fails here with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, so the return
    // inside is reached only when all twenty-two views were found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported. For example, if btn_commit exists but et_contract_money does not,
      // id still holds R.id.et_contract_money at the break, and the message names it.
      id = R.id.btn_commit;
      // findChildViewById looks among rootView's descendants and returns null when none has this
      // id. The return type is inferred from the variable, so a view of another class with this id
      // fails with ClassCastException instead of taking the missing-view path.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_contract_money;
      AppCompatEditText etContractMoney = ViewBindings.findChildViewById(rootView, id);
      if (etContractMoney == null) {
        break missingId;
      }

      id = R.id.et_get_money;
      AppCompatEditText etGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (etGetMoney == null) {
        break missingId;
      }

      id = R.id.et_loan_term;
      AppCompatEditText etLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (etLoanTerm == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_not_yet;
      AppCompatEditText etNotYet = ViewBindings.findChildViewById(rootView, id);
      if (etNotYet == null) {
        break missingId;
      }

      id = R.id.et_pay_back;
      AppCompatEditText etPayBack = ViewBindings.findChildViewById(rootView, id);
      if (etPayBack == null) {
        break missingId;
      }

      id = R.id.et_repaid;
      AppCompatEditText etRepaid = ViewBindings.findChildViewById(rootView, id);
      if (etRepaid == null) {
        break missingId;
      }

      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.ll_back_data;
      LinearLayout llBackData = ViewBindings.findChildViewById(rootView, id);
      if (llBackData == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_line_overdue;
      LinearLayout llLineOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llLineOverdue == null) {
        break missingId;
      }

      id = R.id.ll_month_pay;
      LinearLayout llMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llMonthPay == null) {
        break missingId;
      }

      id = R.id.ll_plat_name;
      LinearLayout llPlatName = ViewBindings.findChildViewById(rootView, id);
      if (llPlatName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_data;
      AppCompatTextView tvBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvBackData == null) {
        break missingId;
      }

      id = R.id.tv_line_overdue;
      AppCompatTextView tvLineOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOverdue == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      AppCompatTextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_plat_name;
      AppCompatTextView tvPlatName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityNewDeptBinding((LinearLayout) rootView, btnCommit, etContractMoney,
          etGetMoney, etLoanTerm, etName, etNotYet, etPayBack, etRepaid, frameAddImage, image,
          llAddImage, llBackData, llData, llLineOverdue, llMonthPay, llPlatName, titleBar,
          tvBackData, tvLineOverdue, tvMonthPay, tvPlatName, tvTime);
    }
    // Reached only through a break, with id holding the id that failed; getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that guard against layout
    // errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
