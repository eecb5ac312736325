/*
 * Binds the fragment_home layout, a RelativeLayout root with 24 required children. They mix
 * platform widgets, androidx widgets (Toolbar, CardView, RecyclerView), XBanner and GifImageView
 * from other libraries, and the project's AutoCycleRecyclerView and DragFloatActionButton. inflate
 * builds the tree and hands the root to bind, which resolves the children in statement order and
 * stops at the first ID it cannot find. A binding exists only after a complete lookup, so every
 * public field is non-null and points into the hierarchy that getRoot returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.prinevia.dept.util.AutoCycleRecyclerView;
import com.prinevia.dept.widget.DragFloatActionButton;
import com.stx.xhb.androidx.XBanner;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's DragFloatActionButton, so the view under circle_button must be that
   * class or a subclass.
   */
  @NonNull
  public final DragFloatActionButton circleButton;

  @NonNull
  public final ImageView ivHomeWdyq;

  @NonNull
  public final ImageView ivHomeXykyq;

  /**
   * Despite the ll prefix, this field and llConsu are CardView, matching the CardView lookups for
   * ll_complain and ll_consu in bind.
   */
  @NonNull
  public final CardView llComplain;

  @NonNull
  public final CardView llConsu;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llExample1;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llLiucheng;

  @NonNull
  public final LinearLayout llPartner;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llShangan;

  @NonNull
  public final RecyclerView recycleExample;

  /**
   * Of the four list fields, only this one is typed AutoCycleRecyclerView; the other three are
   * plain RecyclerView.
   */
  @NonNull
  public final AutoCycleRecyclerView recyclePartner;

  @NonNull
  public final RecyclerView recycleProduct;

  @NonNull
  public final RecyclerView recycleYuqi;

  /**
   * Typed GifImageView, from the imported gif library, despite its sll prefix.
   */
  @NonNull
  public final GifImageView sllSubmit;

  /**
   * This is the androidx.appcompat Toolbar rather than android.widget.Toolbar, so the layout must
   * declare the appcompat class for the cast in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaseMore;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUnitMore;

  @NonNull
  public final TextView tvYuqiMore;

  @NonNull
  public final XBanner xbanner;

  /**
   * Only bind calls this, passing views in the same order as its lookups. Adding a field means
   * changing this parameter list, the assignments and the call in bind together.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton circleButton, @NonNull ImageView ivHomeWdyq,
      @NonNull ImageView ivHomeXykyq, @NonNull CardView llComplain, @NonNull CardView llConsu,
      @NonNull LinearLayout llExample, @NonNull LinearLayout llExample1,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llLiucheng,
      @NonNull LinearLayout llPartner, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llShangan, @NonNull RecyclerView recycleExample,
      @NonNull AutoCycleRecyclerView recyclePartner, @NonNull RecyclerView recycleProduct,
      @NonNull RecyclerView recycleYuqi, @NonNull GifImageView sllSubmit, @NonNull Toolbar toolbar,
      @NonNull TextView tvCaseMore, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvUnitMore, @NonNull TextView tvYuqiMore, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.ivHomeWdyq = ivHomeWdyq;
    this.ivHomeXykyq = ivHomeXykyq;
    this.llComplain = llComplain;
    this.llConsu = llConsu;
    this.llExample = llExample;
    this.llExample1 = llExample1;
    this.llFour = llFour;
    this.llLiucheng = llLiucheng;
    this.llPartner = llPartner;
    this.llProduct = llProduct;
    this.llShangan = llShangan;
    this.recycleExample = recycleExample;
    this.recyclePartner = recyclePartner;
    this.recycleProduct = recycleProduct;
    this.recycleYuqi = recycleYuqi;
    this.sllSubmit = sllSubmit;
    this.toolbar = toolbar;
    this.tvCaseMore = tvCaseMore;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvUnitMore = tvUnitMore;
    this.tvYuqiMore = tvYuqiMore;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied through any container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated RelativeLayout. With attach true, inflate would
    // return the parent, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.circle_button;
      // First of 24 lookups; when several IDs are missing, only the earliest in this sequence is
      // reported.
      DragFloatActionButton circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = R.id.iv_home_wdyq;
      ImageView ivHomeWdyq = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWdyq == null) {
        break missingId;
      }

      id = R.id.iv_home_xykyq;
      ImageView ivHomeXykyq = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeXykyq == null) {
        break missingId;
      }

      id = R.id.ll_complain;
      // findChildViewById takes its return type from this assignment, so a non-CardView under
      // ll_complain throws ClassCastException instead of the missing-view exception.
      CardView llComplain = ViewBindings.findChildViewById(rootView, id);
      if (llComplain == null) {
        break missingId;
      }

      id = R.id.ll_consu;
      CardView llConsu = ViewBindings.findChildViewById(rootView, id);
      if (llConsu == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_example1;
      LinearLayout llExample1 = ViewBindings.findChildViewById(rootView, id);
      if (llExample1 == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_liucheng;
      LinearLayout llLiucheng = ViewBindings.findChildViewById(rootView, id);
      if (llLiucheng == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayout llPartner = ViewBindings.findChildViewById(rootView, id);
      if (llPartner == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_shangan;
      LinearLayout llShangan = ViewBindings.findChildViewById(rootView, id);
      if (llShangan == null) {
        break missingId;
      }

      id = R.id.recycle_example;
      RecyclerView recycleExample = ViewBindings.findChildViewById(rootView, id);
      if (recycleExample == null) {
        break missingId;
      }

      id = R.id.recycle_partner;
      // The expected type here is AutoCycleRecyclerView, so a plain RecyclerView under
      // recycle_partner fails the cast at this assignment.
      AutoCycleRecyclerView recyclePartner = ViewBindings.findChildViewById(rootView, id);
      if (recyclePartner == null) {
        break missingId;
      }

      id = R.id.recycle_product;
      RecyclerView recycleProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduct == null) {
        break missingId;
      }

      id = R.id.recycle_yuqi;
      RecyclerView recycleYuqi = ViewBindings.findChildViewById(rootView, id);
      if (recycleYuqi == null) {
        break missingId;
      }

      id = R.id.sll_submit;
      // The view under sll_submit must be a GifImageView or subclass; an ordinary ImageView would
      // fail the cast.
      GifImageView sllSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sllSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The appcompat Toolbar type is checked at this assignment, just as for every other lookup.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_case_more;
      TextView tvCaseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseMore == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_unit_more;
      TextView tvUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMore == null) {
        break missingId;
      }

      id = R.id.tv_yuqi_more;
      TextView tvYuqiMore = ViewBindings.findChildViewById(rootView, id);
      if (tvYuqiMore == null) {
        break missingId;
      }

      id = R.id.xbanner;
      // Last lookup; passing this check means all 24 children were found and the constructor call
      // below runs.
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeded, so a wrong root type surfaces
      // as ClassCastException even when the children all match.
      return new FragmentHomeBinding((RelativeLayout) rootView, circleButton, ivHomeWdyq,
          ivHomeXykyq, llComplain, llConsu, llExample, llExample1, llFour, llLiucheng, llPartner,
          llProduct, llShangan, recycleExample, recyclePartner, recycleProduct, recycleYuqi,
          sllSubmit, toolbar, tvCaseMore, tvLeft, tvRight, tvUnitMore, tvYuqiMore, xbanner);
    }
    // For example, if recycle_yuqi and xbanner were both missing, id holds recycle_yuqi's ID here
    // and the message ends in ":id/recycle_yuqi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
