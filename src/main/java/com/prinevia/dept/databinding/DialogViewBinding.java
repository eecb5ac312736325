/*
 * Holds typed references to the dialog_view layout's RelativeLayout root and its eight required
 * children, so callers use fields instead of calling findViewById. Both inflate overloads build
 * the view tree and hand its root to bind. bind resolves every child by ID and then either builds
 * the binding or throws, naming the first ID it could not find. The constructor is private, so a
 * binding only comes from these static methods.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llDept;

  @NonNull
  public final LinearLayout llFolkDebt;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null for the
   * life of the object.
   */
  private DialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llDept, @NonNull LinearLayout llFolkDebt,
      @NonNull LinearLayout llTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.llBottom = llBottom;
    this.llBusiness = llBusiness;
    this.llCard = llCard;
    this.llDept = llDept;
    this.llFolkDebt = llFolkDebt;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root pointing at the inflated RelativeLayout rather than the parent,
    // which bind needs for its cast; attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_dept;
      LinearLayout llDept = ViewBindings.findChildViewById(rootView, id);
      if (llDept == null) {
        break missingId;
      }

      id = R.id.ll_folk_debt;
      LinearLayout llFolkDebt = ViewBindings.findChildViewById(rootView, id);
      if (llFolkDebt == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogViewBinding((RelativeLayout) rootView, close, llBottom, llBusiness, llCard,
          llDept, llFolkDebt, llTop, tvTitle);
    }
    // Only the first miss is reported: if both ll_card and tv_title were absent, the message would
    // end in ":id/ll_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
