/*
 * Binds the activity_login layout, a LinearLayout root holding ten views: two EditTexts, an
 * AppCompatButton, an AppCompatCheckBox, two AppCompatTextViews, two TextViews, a TitleBar and a
 * CountdownView. inflate inflates the layout and then calls bind. bind resolves the views by id
 * one after another and passes them all to the private constructor, so a binding exists only when
 * every one was found. The public fields are final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.widget.view.CountdownView;
import com.prinevia.dept.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final AppCompatTextView llInfo;

  @NonNull
  public final AppCompatTextView llUser;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOneLogin;

  @NonNull
  public final CountdownView tvSendCode;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * argument order matches the order of the public fields.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox checkbox, @NonNull EditText edNum, @NonNull EditText edPhone,
      @NonNull AppCompatTextView llInfo, @NonNull AppCompatTextView llUser,
      @NonNull TitleBar titleBar, @NonNull TextView tvError, @NonNull TextView tvOneLogin,
      @NonNull CountdownView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.edNum = edNum;
    this.edPhone = edPhone;
    this.llInfo = llInfo;
    this.llUser = llUser;
    this.titleBar = titleBar;
    this.tvError = tvError;
    this.tvOneLogin = tvOneLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params here; adding to it happens on the next lines,
    // and a call with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // The ten lookups run in a fixed order and stop at the first null. Example: if btn_login,
    // checkbox and ed_num are found but ed_phone is not, the break leaves id at R.id.ed_phone, the
    // remaining six ids are never searched, and the exception names ed_phone.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ll_info;
      AppCompatTextView llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      AppCompatTextView llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_one_login;
      TextView tvOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      // findChildViewById is generic, so a view with this id but a class other than CountdownView
      // makes the assignment throw ClassCastException instead of yielding null.
      CountdownView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkbox, edNum, edPhone,
          llInfo, llUser, titleBar, tvError, tvOneLogin, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
