/*
 * Wraps the views of the fragment_teacher_review_performance layout: four direct child views plus
 * an included layout exposed as a nested ComponentLinearLoadingBinding. The inflate methods build
 * the tree and pass it to bind, which looks up each ID in order. bind throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding with every
 * field set.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTeacherReviewPerformanceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; bind creates it from the found include root through
   * ComponentLinearLoadingBinding.bind.
   */
  @NonNull
  public final ComponentLinearLoadingBinding layoutLinearLoading;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final RecyclerView rvTestYourself;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final MaterialButton btnClose;

  public FragmentTeacherReviewPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentLinearLoadingBinding layoutLinearLoading,
      @NonNull TextView tvTestTitle,
      @NonNull RecyclerView rvTestYourself,
      @NonNull TextView tvBottomTitle,
      @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.layoutLinearLoading = layoutLinearLoading;
    this.tvTestTitle = tvTestTitle;
    this.rvTestYourself = rvTestYourself;
    this.tvBottomTitle = tvBottomTitle;
    this.btnClose = btnClose;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherReviewPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherReviewPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterward only when asked. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_teacher_review_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherReviewPerformanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutLinearLoading;
      // Kept as a plain View because only the nested binding needs it typed. A null here leaves id
      // at R.id.layoutLinearLoading for the message.
      View layoutLinearLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinearLoading == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws propagates out of
      // this method before tvTestTitle is searched.
      ComponentLinearLoadingBinding binding_layoutLinearLoading = ComponentLinearLoadingBinding.bind(layoutLinearLoading);

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.rvTestYourself;
      RecyclerView rvTestYourself = ViewBindings.findChildViewById(rootView, id);
      if (rvTestYourself == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new FragmentTeacherReviewPerformanceBinding((ConstraintLayout) rootView, binding_layoutLinearLoading, tvTestTitle, rvTestYourself, tvBottomTitle, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
