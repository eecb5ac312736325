/*
 * Maps the act_folk_debt_add layout to fifteen typed child views under its LinearLayout root: a
 * button, three EditTexts, five LinearLayouts, five TextViews and a TitleBar. The inflate
 * overloads build the tree and pass its root to bind. bind looks up all fifteen ids, from
 * btn_commit through tv_wetype, and builds the binding only when each one is found. Each
 * LinearLayout row has a TextView with the same suffix, such as llOverdue and tvOverdue, but the
 * binding treats them as independent views and enforces no link between them.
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
 * Binds act_folk_debt_add, the folk debt form under a title bar.
 */
public final class ActFolkDebtAddBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives, so the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic, so an id bound to a different view type in the layout fails
   * with ClassCastException at the assignment rather than coming back null.
   */
  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etOthername;

  @NonNull
  public final EditText etWename;

  @NonNull
  public final LinearLayout llOtherbelongtype;

  @NonNull
  public final LinearLayout llOthertype;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llWebelongtype;

  @NonNull
  public final LinearLayout llWetype;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOtherbelongtype;

  @NonNull
  public final TextView tvOthertype;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvWebelongtype;

  @NonNull
  public final TextView tvWetype;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActFolkDebtAddBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull EditText etAmount, @NonNull EditText etOthername, @NonNull EditText etWename,
      @NonNull LinearLayout llOtherbelongtype, @NonNull LinearLayout llOthertype,
      @NonNull LinearLayout llOverdue, @NonNull LinearLayout llWebelongtype,
      @NonNull LinearLayout llWetype, @NonNull TitleBar titleBar,
      @NonNull TextView tvOtherbelongtype, @NonNull TextView tvOthertype,
      @NonNull TextView tvOverdue, @NonNull TextView tvWebelongtype, @NonNull TextView tvWetype) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAmount = etAmount;
    this.etOthername = etOthername;
    this.etWename = etWename;
    this.llOtherbelongtype = llOtherbelongtype;
    this.llOthertype = llOthertype;
    this.llOverdue = llOverdue;
    this.llWebelongtype = llWebelongtype;
    this.llWetype = llWetype;
    this.titleBar = titleBar;
    this.tvOtherbelongtype = tvOtherbelongtype;
    this.tvOthertype = tvOthertype;
    this.tvOverdue = tvOverdue;
    this.tvWebelongtype = tvWebelongtype;
    this.tvWetype = tvWetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params.
   */
  @NonNull
  public static ActFolkDebtAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFolkDebtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Adding the view is left to the next step,
    // so bind gets the inflated root, not parent.
    View root = inflater.inflate(R.layout.act_folk_debt_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFolkDebtAddBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // bind checks only that etAmount is present; it does nothing with the field's text or input
      // type.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_othername;
      EditText etOthername = ViewBindings.findChildViewById(rootView, id);
      if (etOthername == null) {
        break missingId;
      }

      id = R.id.et_wename;
      EditText etWename = ViewBindings.findChildViewById(rootView, id);
      if (etWename == null) {
        break missingId;
      }

      id = R.id.ll_otherbelongtype;
      LinearLayout llOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (llOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.ll_othertype;
      LinearLayout llOthertype = ViewBindings.findChildViewById(rootView, id);
      if (llOthertype == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_webelongtype;
      LinearLayout llWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (llWebelongtype == null) {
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

      id = R.id.tv_otherbelongtype;
      TextView tvOtherbelongtype = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherbelongtype == null) {
        break missingId;
      }

      id = R.id.tv_othertype;
      TextView tvOthertype = ViewBindings.findChildViewById(rootView, id);
      if (tvOthertype == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_webelongtype;
      TextView tvWebelongtype = ViewBindings.findChildViewById(rootView, id);
      if (tvWebelongtype == null) {
        break missingId;
      }

      id = R.id.tv_wetype;
      TextView tvWetype = ViewBindings.findChildViewById(rootView, id);
      if (tvWetype == null) {
        break missingId;
      }

      // Runs only if none of the fifteen lookups broke out of the block. The arguments follow the
      // constructor's parameter order, which matches the lookup order.
      return new ActFolkDebtAddBinding((LinearLayout) rootView, btnCommit, etAmount, etOthername,
          etWename, llOtherbelongtype, llOthertype, llOverdue, llWebelongtype, llWetype, titleBar,
          tvOtherbelongtype, tvOthertype, tvOverdue, tvWebelongtype, tvWetype);
    }
    // With several views missing, only the first in lookup order is named. If both ll_overdue and
    // tv_wetype are absent, the message names ll_overdue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
