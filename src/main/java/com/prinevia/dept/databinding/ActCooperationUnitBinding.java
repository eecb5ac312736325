/*
 * Wraps the act_cooperation_unit view tree, exposing three RecyclerViews, three TextViews, the
 * ll_empty LinearLayout and a TitleBar as fields. A caller either inflates the layout through one
 * of the inflate overloads or passes an already inflated root to bind. Both routes end in bind,
 * which resolves all eight ids and throws on the first one missing.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

/**
 * Binds act_cooperation_unit: three typed grids with their headers and the empty view.
 */
public final class ActCooperationUnitBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, assigned once in the constructor, and only after bind has confirmed the
   * view exists.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycleOne;

  @NonNull
  public final RecyclerView recycleThree;

  @NonNull
  public final RecyclerView recycleTwo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private ActCooperationUnitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recycleOne, @NonNull RecyclerView recycleThree,
      @NonNull RecyclerView recycleTwo, @NonNull TitleBar titleBar, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recycleOne = recycleOne;
    this.recycleThree = recycleThree;
    this.recycleTwo = recycleTwo;
    this.titleBar = titleBar;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCooperationUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it. With
   * parent null the flag must be false.
   */
  @NonNull
  public static ActCooperationUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_cooperation_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCooperationUnitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks out with id still set
    // to the missing view's id, so there is no separate branch per view.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycle_one;
      RecyclerView recycleOne = ViewBindings.findChildViewById(rootView, id);
      if (recycleOne == null) {
        break missingId;
      }

      id = R.id.recycle_three;
      RecyclerView recycleThree = ViewBindings.findChildViewById(rootView, id);
      if (recycleThree == null) {
        break missingId;
      }

      id = R.id.recycle_two;
      RecyclerView recycleTwo = ViewBindings.findChildViewById(rootView, id);
      if (recycleTwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // All eight views were found, so the root is cast and the binding returned. A
      // non-LinearLayout root throws ClassCastException here, after the lookups, not before.
      return new ActCooperationUnitBinding((LinearLayout) rootView, llEmpty, recycleOne,
          recycleThree, recycleTwo, titleBar, tvOne, tvThree, tvTwo);
    }
    // Error path: turns the numeric id into its resource name for the message. For example, a
    // missing recycle_two gives text ending in id/recycle_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
