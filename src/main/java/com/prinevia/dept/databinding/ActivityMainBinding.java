/*
 * Binds the activity_main layout, whose root is a RelativeLayout rather than a LinearLayout. Its
 * eleven children are three AppCompatImageViews, two AppCompatTextViews, two LinearLayouts, a
 * nested RelativeLayout (llBottom), a MyViewPage (mainPager) and two plain Views. inflate builds
 * the tree and calls bind, which looks up the children by id in a fixed order and returns a
 * binding only when all of them exist; the first missing one makes it throw.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.prinevia.dept.view.MyViewPage;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView homeDialog;

  @NonNull
  public final AppCompatImageView itemImgOne;

  @NonNull
  public final AppCompatImageView itemImgTwo;

  @NonNull
  public final AppCompatTextView itemOne;

  @NonNull
  public final AppCompatTextView itemTwo;

  /**
   * A RelativeLayout found under the root, distinct from rootView even though both have this type.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final MyViewPage mainPager;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView homeDialog, @NonNull AppCompatImageView itemImgOne,
      @NonNull AppCompatImageView itemImgTwo, @NonNull AppCompatTextView itemOne,
      @NonNull AppCompatTextView itemTwo, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull MyViewPage mainPager,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.homeDialog = homeDialog;
    this.itemImgOne = itemImgOne;
    this.itemImgTwo = itemImgTwo;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.llBottom = llBottom;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.mainPager = mainPager;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand, so the same bind path serves both
    // cases; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the break leaves id at the first missing view. Example: if
    // home_dialog through ll_two are all found but main_pager is absent, the search stops there,
    // view_one and view_two are never checked, and the message names main_pager.
    missingId: {
      id = R.id.home_dialog;
      AppCompatImageView homeDialog = ViewBindings.findChildViewById(rootView, id);
      if (homeDialog == null) {
        break missingId;
      }

      id = R.id.item_img_one;
      AppCompatImageView itemImgOne = ViewBindings.findChildViewById(rootView, id);
      if (itemImgOne == null) {
        break missingId;
      }

      id = R.id.item_img_two;
      AppCompatImageView itemImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemImgTwo == null) {
        break missingId;
      }

      id = R.id.item_one;
      AppCompatTextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      AppCompatTextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.main_pager;
      MyViewPage mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.view_one;
      // Because the target type is plain View, the generic lookup accepts whatever view carries
      // this id, so this step can fail only if the id is absent.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout; a LinearLayout root would
      // throw ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, homeDialog, itemImgOne, itemImgTwo,
          itemOne, itemTwo, llBottom, llOne, llTwo, mainPager, viewOne, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
