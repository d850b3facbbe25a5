/*
 * Binds the quiz questions fragment layout: a ConstraintLayout holding a MaterialButton, a
 * TextView, three Chips and a RecyclerView. inflate passes the new root to bind, which finds the
 * six views by ID in order and throws on the first one absent. The constructor is also public and
 * stores whatever views it is given without looking anything up.
 */
package com.ixrodor.ivy.databinding;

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
import com.google.android.material.chip.Chip;
import com.ixrodor.nepal.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentQuizQuestionsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBackToQuestion;

  @NonNull
  public final TextView tvUnansweredQuestions;

  /**
   * The three Chip fields are separate lookups, and bind requires each of chipAll, chipAnswered
   * and chipUnanswered to exist.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipAnswered;

  @NonNull
  public final Chip chipUnanswered;

  @NonNull
  public final RecyclerView rvQuestions;

  public FragmentQuizQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBackToQuestion,
      @NonNull TextView tvUnansweredQuestions,
      @NonNull Chip chipAll,
      @NonNull Chip chipAnswered,
      @NonNull Chip chipUnanswered,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.btnBackToQuestion = btnBackToQuestion;
    this.tvUnansweredQuestions = tvUnansweredQuestions;
    this.chipAll = chipAll;
    this.chipAnswered = chipAnswered;
    this.chipUnanswered = chipUnanswered;
    this.rvQuestions = rvQuestions;
  }


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root that bind casts, not the
    // parent. addView then attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_quiz_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, break leaves this block with id set to that view. If chipAnswered is
    // absent, the error names it, and chipUnanswered and rvQuestions are not searched.
    missingId: {
      id = R.id.btnBackToQuestion;
      MaterialButton btnBackToQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToQuestion == null) {
        break missingId;
      }

      id = R.id.tvUnansweredQuestions;
      TextView tvUnansweredQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvUnansweredQuestions == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipAnswered;
      Chip chipAnswered = ViewBindings.findChildViewById(rootView, id);
      if (chipAnswered == null) {
        break missingId;
      }

      id = R.id.chipUnanswered;
      Chip chipUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (chipUnanswered == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView must be a ConstraintLayout for this cast to pass.
      return new FragmentQuizQuestionsBinding((ConstraintLayout) rootView, btnBackToQuestion, tvUnansweredQuestions, chipAll, chipAnswered, chipUnanswered, rvQuestions);
    }
    // The resource name of the first missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
