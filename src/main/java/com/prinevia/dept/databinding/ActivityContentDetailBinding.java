/*
 * Gives typed access to the views of the activity_content_detail layout, whose root is a
 * LinearLayout holding a ProgressBar, a TitleBar and a BrowserView. Either inflate overload builds
 * the view tree and hands its root to bind, and bind can also be called on a tree that already
 * exists. bind finds each child by id and returns a binding only when all three are present;
 * otherwise it throws, so every field of a returned instance is non-null.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.R;
import com.prinevia.dept.util.BrowserView;

public final class ActivityContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BrowserView webView;

  private ActivityContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbBrowserProgress, @NonNull TitleBar titleBar,
      @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.pbBrowserProgress = pbBrowserProgress;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a call with attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // The first null lookup breaks out of this block, which skips the return and falls through to
    // the throw, so only the first missing view is ever reported.
    missingId: {
      id = R.id.pb_browser_progress;
      ProgressBar pbBrowserProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById is generic, so a view with this id but a class other than BrowserView
      // makes this assignment throw ClassCastException instead of yielding null.
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityContentDetailBinding((LinearLayout) rootView, pbBrowserProgress,
          titleBar, webView);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
