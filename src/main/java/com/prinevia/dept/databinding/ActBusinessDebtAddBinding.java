/*
 * Gives typed access to the nine views of act_business_debt_add: three text fields for name, phone
 * and amount, two row layouts each with a text view, a commit button and the title bar. inflate
 * creates the layout and passes it to bind. bind finds each view by id in turn and either builds
 * the binding or throws, naming the first id it did not find. Callers then use the public final
 * fields and getRoot.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Binds act_business_debt_add, the business debt form under a title bar.
 */
public final class ActBusinessDebtAddBinding implements ViewBinding {
  /**
   * The inflated root, cast once in bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llLineBackData;

  @NonNull
  public final LinearLayout llWetype;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLineBackData;

  @NonNull
  public final TextView tvWetype;

  /**
   * Private, so a binding can only come from bind, after every view has been found.
   */
  private ActBusinessDebtAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull EditText etAmount, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull LinearLayout llLineBackData,
      @NonNull LinearLayout llWetype, @NonNull TitleBar titleBar, @NonNull TextView tvLineBackData,
      @NonNull TextView tvWetype) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llLineBackData = llLineBackData;
    this.llWetype = llWetype;
    this.titleBar = titleBar;
    this.tvLineBackData = tvLineBackData;
    this.tvWetype = tvWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBusinessDebtAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a root with no parent, as setContentView uses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBusinessDebtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes get matching LayoutParams;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.act_business_debt_add, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBusinessDebtAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view. The
    // lookups run in alphabetical id order and stop at the first view not found.
    missingId: {
      id = R.id.btn_commit;
      // The search runs over the root's descendants, so the root itself is never returned.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_line_back_data;
      LinearLayout llLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (llLineBackData == null) {
        break missingId;
      }

      id = R.id.ll_wetype;
      LinearLayout llWetype = ViewBindings.findChildViewById(rootView, id);
      if (llWetype == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_line_back_data;
      TextView tvLineBackData = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBackData == null) {
        break missingId;
      }

      id = R.id.tv_wetype;
      TextView tvWetype = ViewBindings.findChildViewById(rootView, id);
      if (tvWetype == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs a LinearLayout root.
      return new ActBusinessDebtAddBinding((LinearLayout) rootView, btnCommit, etAmount, etName,
          etPhone, llLineBackData, llWetype, titleBar, tvLineBackData, tvWetype);
    }
    // If et_phone is absent, id still holds R.id.et_phone, and the message ends with its name in
    // package:id/et_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException, and since the checks stop at the first gap, only one
    // missing id is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
