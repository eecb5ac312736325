/*
 * Holds typed references to the act_online_payment layout, whose LinearLayout root contains a
 * button, two check boxes, an EditText, two inner LinearLayouts and a TitleBar. inflate creates
 * the view tree and passes it to bind, and bind can also wrap a root inflated elsewhere. All seven
 * children are looked up before the private constructor runs, so each public field is non-null.
 * The first child that cannot be found ends binding with a NullPointerException naming its id.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;

public final class ActOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final AppCompatCheckBox cbWechat;

  @NonNull
  public final AppCompatCheckBox cbZhi;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llZhi;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ActOnlinePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull AppCompatCheckBox cbWechat,
      @NonNull AppCompatCheckBox cbZhi, @NonNull EditText etAmount, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llZhi, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbWechat = cbWechat;
    this.cbZhi = cbZhi;
    this.etAmount = etAmount;
    this.llWechat = llWechat;
    this.llZhi = llZhi;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached root that was inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the addView below keeps root as the layout root instead of the parent.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.act_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOnlinePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With btn_commit present but cb_zhi and ll_zhi missing, the break happens at cb_zhi, the
    // third lookup, and that is the only id reported.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      AppCompatCheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cb_zhi;
      AppCompatCheckBox cbZhi = ViewBindings.findChildViewById(rootView, id);
      if (cbZhi == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_zhi;
      LinearLayout llZhi = ViewBindings.findChildViewById(rootView, id);
      if (llZhi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // bind needs a LinearLayout root for this cast; any other type throws ClassCastException.
      return new ActOnlinePaymentBinding((LinearLayout) rootView, btnCommit, cbWechat, cbZhi,
          etAmount, llWechat, llZhi, titleBar);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
