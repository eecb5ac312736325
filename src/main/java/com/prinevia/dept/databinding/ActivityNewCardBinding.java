/*
 * Binds the activity_new_card layout, a LinearLayout root holding twenty views: an
 * AppCompatButton, two AppCompatEditTexts, a FrameLayout, an AppCompatImageView, eight
 * LinearLayouts, a TitleBar and six AppCompatTextViews. inflate builds the tree and hands its root
 * to bind. bind looks the twenty ids up in a fixed order and either passes every view to the
 * private constructor or throws for the first one that is missing. Callers then read the views
 * through the final public fields.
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

public final class ActivityNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatEditText etMoney;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * frameAddImage and llAddImage are separate views with separate ids, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout frameAddImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout llAddImage;

  /**
   * Each of the eight LinearLayout fields from llAddImage to llTime is required, so removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCardBottom;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llLawyer;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llSue;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The six AppCompatTextView fields from tvBank to tvTime are looked up after titleBar, so they
   * are reached only when every earlier view was found.
   */
  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvCuishou;

  @NonNull
  public final AppCompatTextView tvLawyer;

  @NonNull
  public final AppCompatTextView tvOverdue;

  @NonNull
  public final AppCompatTextView tvSue;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Takes the root plus twenty views in the same order as the lookups in bind. It is private, so
   * its arguments are always the non-null results of those lookups.
   */
  private ActivityNewCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatEditText etMoney,
      @NonNull AppCompatEditText etName, @NonNull FrameLayout frameAddImage,
      @NonNull AppCompatImageView image, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llCardBottom,
      @NonNull LinearLayout llCs, @NonNull LinearLayout llLawyer,
      @NonNull LinearLayout llOverdue, @NonNull LinearLayout llSue,
      @NonNull LinearLayout llTime, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvBank,
      @NonNull AppCompatTextView tvCuishou, @NonNull AppCompatTextView tvLawyer,
      @NonNull AppCompatTextView tvOverdue, @NonNull AppCompatTextView tvSue,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etMoney = etMoney;
    this.etName = etName;
    this.frameAddImage = frameAddImage;
    this.image = image;
    this.llAddImage = llAddImage;
    this.llBank = llBank;
    this.llCardBottom = llCardBottom;
    this.llCs = llCs;
    this.llLawyer = llLawyer;
    this.llOverdue = llOverdue;
    this.llSue = llSue;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvBank = tvBank;
    this.tvCuishou = tvCuishou;
    this.tvLawyer = tvLawyer;
    this.tvOverdue = tvOverdue;
    this.tvSue = tvSue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching is done below by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks straight to the throw. Example: with
    // btn_commit, et_money and et_name present but frame_add_image absent, the fourth lookup
    // fails, the other sixteen are skipped, and the message names frame_add_image.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_money;
      AppCompatEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.frame_add_image;
      FrameLayout frameAddImage = ViewBindings.findChildViewById(rootView, id);
      if (frameAddImage == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById casts to AppCompatImageView at this assignment, so a view of another
      // class with the id image throws ClassCastException rather than returning null.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_add_image;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_card_bottom;
      LinearLayout llCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCardBottom == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_lawyer;
      LinearLayout llLawyer = ViewBindings.findChildViewById(rootView, id);
      if (llLawyer == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = ViewBindings.findChildViewById(rootView, id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_sue;
      LinearLayout llSue = ViewBindings.findChildViewById(rootView, id);
      if (llSue == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      AppCompatTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_cuishou;
      AppCompatTextView tvCuishou = ViewBindings.findChildViewById(rootView, id);
      if (tvCuishou == null) {
        break missingId;
      }

      id = R.id.tv_lawyer;
      AppCompatTextView tvLawyer = ViewBindings.findChildViewById(rootView, id);
      if (tvLawyer == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      AppCompatTextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_sue;
      AppCompatTextView tvSue = ViewBindings.findChildViewById(rootView, id);
      if (tvSue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twenty checks have passed at this point, but the LinearLayout cast still requires that
      // type for the layout's root, or ClassCastException follows.
      return new ActivityNewCardBinding((LinearLayout) rootView, btnCommit, etMoney, etName,
          frameAddImage, image, llAddImage, llBank, llCardBottom, llCs, llLawyer, llOverdue, llSue,
          llTime, titleBar, tvBank, tvCuishou, tvLawyer, tvOverdue, tvSue, tvTime);
    }
    // getResourceName resolves the int id to a package:type/entry name for the message. Callers
    // that want to handle a missing view must catch NullPointerException, since that is the type
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
