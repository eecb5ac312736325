/*
 * Holds typed references to the act_invite_friends layout, whose root is a ScrollView containing
 * three ImageViews, two ShapeViews, two TextViews and a TitleBar. Both inflate overloads create
 * the view tree and pass it to bind, and bind may also be called directly on a root inflated
 * elsewhere. bind resolves all eight children before calling the private constructor, so every
 * public field is non-null once an instance exists. The first absent child stops binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeView;
import com.prinevia.dept.R;

public final class ActInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ShapeView svLeft;

  @NonNull
  public final ShapeView svRight;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, leaving bind as the single entry point, and bind has already checked each argument.
   */
  private ActInviteFriendsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivInviteFriends, @NonNull ImageView ivTop, @NonNull ShapeView svLeft,
      @NonNull ShapeView svRight, @NonNull TitleBar titleBar, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivInviteFriends = ivInviteFriends;
    this.ivTop = ivTop;
    this.svLeft = svLeft;
    this.svRight = svRight;
    this.titleBar = titleBar;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, producing a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout root itself rather than the parent. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.act_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If iv_top, sv_left and tv_right are all
    // missing, the break occurs at iv_top, the third lookup, and only that name appears.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      ImageView ivInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.sv_left;
      ShapeView svLeft = ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      id = R.id.sv_right;
      ShapeView svRight = ViewBindings.findChildViewById(rootView, id);
      if (svRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The cast means bind only accepts a ScrollView root; any other root type throws
      // ClassCastException after all lookups succeed.
      return new ActInviteFriendsBinding((ScrollView) rootView, ivCenter, ivInviteFriends, ivTop,
          svLeft, svRight, titleBar, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
