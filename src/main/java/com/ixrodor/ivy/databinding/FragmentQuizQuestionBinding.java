/*
 * Binds the quiz question fragment layout: a ConstraintLayout with nine required views. These are
 * two MaterialButtons, an IvyWebView under llQuizQuestion, a RecyclerView, a NestedScrollView, two
 * TextViews and two ProgressBars. inflate hands the root to bind, which looks the nine up in field
 * order and builds the binding once all are found. The constructor is public, so a binding can
 * also be made directly from views a caller already holds.
 */
package com.ixrodor.ivy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixrodor.ivy.components.IvyWebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentQuizQuestionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as IvyWebView. bind's lookup returns whatever view has this ID, so a view of another
   * type here makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final IvyWebView llQuizQuestion;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final NestedScrollView nsvQuestion;

  @NonNull
  public final TextView tvChooseAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ProgressBar progressBarQuestion;

  @NonNull
  public final ProgressBar progressBarQuestionTop;

  public FragmentQuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrevious,
      @NonNull MaterialButton btnNext,
      @NonNull IvyWebView llQuizQuestion,
      @NonNull RecyclerView rvAnswers,
      @NonNull NestedScrollView nsvQuestion,
      @NonNull TextView tvChooseAnswer,
      @NonNull TextView tvQuestion,
      @NonNull ProgressBar progressBarQuestion,
      @NonNull ProgressBar progressBarQuestionTop) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
    this.llQuizQuestion = llQuizQuestion;
    this.rvAnswers = rvAnswers;
    this.nsvQuestion = nsvQuestion;
    this.tvChooseAnswer = tvChooseAnswer;
    this.tvQuestion = tvQuestion;
    this.progressBarQuestion = progressBarQuestion;
    this.progressBarQuestionTop = progressBarQuestionTop;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the fragment layout's root rather than parent.
    // The parent, when given, still sizes the layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break reports exactly the view that failed. For example, if
    // rvAnswers is missing, id ends as R.id.rvAnswers. The buttons and llQuizQuestion found
    // earlier are dropped, and nsvQuestion onward is never searched.
    missingId: {
      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llQuizQuestion;
      IvyWebView llQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuizQuestion == null) {
        break missingId;
      }

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.nsvQuestion;
      NestedScrollView nsvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nsvQuestion == null) {
        break missingId;
      }

      id = R.id.tvChooseAnswer;
      TextView tvChooseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.progressBarQuestion;
      ProgressBar progressBarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuestion == null) {
        break missingId;
      }

      id = R.id.progressBarQuestionTop;
      ProgressBar progressBarQuestionTop = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQuestionTop == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentQuizQuestionBinding((ConstraintLayout) rootView, btnPrevious, btnNext, llQuizQuestion, rvAnswers, nsvQuestion, tvChooseAnswer, tvQuestion, progressBarQuestion, progressBarQuestionTop);
    }
    // Names the missing view by its resource name. The NullPointerException is thrown here instead
    // of surfacing later from a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
