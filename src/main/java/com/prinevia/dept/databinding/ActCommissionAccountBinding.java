/*
 * Holds the inflated act_commission_account tree and nine named child views as public final
 * fields. inflate creates the view tree from the layout resource and hands its root to bind. bind
 * looks up every child by id in a fixed order and builds the binding only when all nine are
 * present; otherwise it throws. The private constructor sets each field once, so an instance from
 * bind or inflate has no null field.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.prinevia.dept.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds act_commission_account: balance, three reward chips and the paged claim records.
 */
public final class ActCommissionAccountBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout. A root of another type fails that cast with
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivShoppingCard;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final ShapeTextView stvOne;

  @NonNull
  public final ShapeTextView stvThree;

  @NonNull
  public final ShapeTextView stvTwo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCard;

  private ActCommissionAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivShoppingCard, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecycler, @NonNull ShapeTextView stvOne,
      @NonNull ShapeTextView stvThree, @NonNull ShapeTextView stvTwo, @NonNull TitleBar titleBar,
      @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivShoppingCard = ivShoppingCard;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.stvOne = stvOne;
    this.stvThree = stvThree;
    this.stvTwo = stvTwo;
    this.titleBar = titleBar;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommissionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so no parent layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommissionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, and the view is added by hand
    // afterwards. That way bind gets the inflated root rather than parent, which inflate returns
    // when attachToRoot is true.
    View root = inflater.inflate(R.layout.act_commission_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommissionAccountBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break it still names the view that came back null, and
    // the code after the block reports it.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_shopping_card;
      ImageView ivShoppingCard = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCard == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.stv_one;
      ShapeTextView stvOne = ViewBindings.findChildViewById(rootView, id);
      if (stvOne == null) {
        break missingId;
      }

      id = R.id.stv_three;
      ShapeTextView stvThree = ViewBindings.findChildViewById(rootView, id);
      if (stvThree == null) {
        break missingId;
      }

      id = R.id.stv_two;
      ShapeTextView stvTwo = ViewBindings.findChildViewById(rootView, id);
      if (stvTwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. Returning here skips the throw that
      // follows the labelled block.
      return new ActCommissionAccountBinding((LinearLayout) rootView, ivEmpty, ivShoppingCard,
          refreshLayout, rvRecycler, stvOne, stvThree, stvTwo, titleBar, tvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named. If both iv_empty and tv_card are absent, the block
    // breaks at iv_empty and tv_card is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
