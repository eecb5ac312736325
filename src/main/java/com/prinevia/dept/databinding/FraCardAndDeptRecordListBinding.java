/*
 * Wraps the fra_card_and_dept_record_list layout, a ConstraintLayout holding an ll_empty
 * LinearLayout and a RecyclerView with ID recycle. bind checks ll_empty first and recycle second,
 * so when both are absent the exception names ll_empty. When both exist it returns a binding whose
 * fields stay fixed for its lifetime.
 */
package com.prinevia.dept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevia.dept.R;

public final class FraCardAndDeptRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycle;

  private FraCardAndDeptRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraCardAndDeptRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraCardAndDeptRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only supplies LayoutParams here; the false flag keeps the returned
    // view the ConstraintLayout root so bind can cast it.
    View root = inflater.inflate(R.layout.fra_card_and_dept_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraCardAndDeptRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycle;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // that is not a RecyclerView fails with ClassCastException rather than the missing-view
      // exception.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      return new FraCardAndDeptRecordListBinding((ConstraintLayout) rootView, llEmpty, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
