/*
 * Holds typed references to the act_invitation_details layout: a LinearLayout root with a
 * TitleBar, a SmartRefreshLayout, a RecyclerView and an inner LinearLayout. inflate builds the
 * view tree and hands it to bind, which finds the four required children by id and only then
 * creates the holder, so no field is ever null. Any absent child makes bind throw a
 * NullPointerException naming its id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActInvitationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentViewResId;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TitleBar titleBar;

  private ActInvitationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentViewResId, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecycler, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentViewResId = contentViewResId;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvitationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater uses parent only for layout parameters and
    // the returned view stays the layout root that bind expects. The addView below does the
    // attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.act_invitation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvitationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in field order. With both refresh_layout and rv_recycler absent, the break comes
    // at refresh_layout, and that is the id reported.
    missingId: {
      id = R.id.contentViewResId;
      LinearLayout contentViewResId = ViewBindings.findChildViewById(rootView, id);
      if (contentViewResId == null) {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout for this cast; any other type throws
      // ClassCastException.
      return new ActInvitationDetailsBinding((LinearLayout) rootView, contentViewResId,
          refreshLayout, rvRecycler, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
