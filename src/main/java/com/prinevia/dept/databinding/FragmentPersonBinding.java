/*
 * Holds typed references to the views of the person screen's layout, made either by inflating that
 * layout or by binding a view tree that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and builds the binding only when all
 * eleven are found. The first missing child stops the lookup with a NullPointerException that
 * names its resource id. The root must be a RelativeLayout, since bind casts it, and no field
 * changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;
import com.prinevia.dept.widget.DragFloatActionButton;

/**
 * Binds fragment_person: the user header, the menu rows, logout and the floating button.
 */
public final class FragmentPersonBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFloatActionButton circleButton;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCallUs;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has found its
   * view; no argument is ever null here.
   */
  private FragmentPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton circleButton, @NonNull ImageView ivInviteFriends,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCallUs, @NonNull LinearLayout llProgram,
      @NonNull LinearLayout llRecord, @NonNull TextView loginOut, @NonNull Toolbar toolbar,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.ivInviteFriends = ivInviteFriends;
    this.llAboutUs = llAboutUs;
    this.llAddress = llAddress;
    this.llCallUs = llCallUs;
    this.llProgram = llProgram;
    this.llRecord = llRecord;
    this.loginOut = loginOut;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params of the XML root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself, so the parent still resolves the
    // layout params while the returned root stays the layout's own root. When attachToParent is
    // true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, so the return at its end is reached
    // only when every view was found among rootView's descendants.
    missingId: {
      id = R.id.circle_button;
      DragFloatActionButton circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      ImageView ivInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_call_us;
      LinearLayout llCallUs = ViewBindings.findChildViewById(rootView, id);
      if (llCallUs == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new FragmentPersonBinding((RelativeLayout) rootView, circleButton, ivInviteFriends,
          llAboutUs, llAddress, llCallUs, llProgram, llRecord, loginOut, toolbar, tvName, tvPhone);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_phone yields a
    // message ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
