/*
 * Binds the similarity_score_bottom_sheet layout: a NestedScrollView root holding a
 * MaterialButton, four TextViews under clickable_text_view ids and three TextViews under text_view
 * ids. inflate creates the tree with no parent and checks the eight views through nested ifs. bind
 * does the same on a caller's tree using a labelled block. Both stop at the first missing view and
 * throw a NullPointerException naming its id, and the resulting fields never change.
 */
package com.ixrodor.databinding;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.R;

public final class SimilarityScoreBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton button;
    /**
     * The four clickable fields come from ids clickable_text_view, clickable_text_view2,
     * clickable_text_view3 and clickable_text_view4, in that order.
     */
    public final TextView firstClickableTextView;
    public final TextView secondClickableTextView;
    public final TextView thirdClickableTextView;
    public final TextView fourthClickableTextView;
    /**
     * firstTextView, secondTextView and thirdTextView come from text_view, text_view2 and
     * text_view3.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * Seven of the eight view parameters are TextViews, so callers must match this order exactly;
     * a swap still compiles and binds the wrong view to a field.
     */
    public SimilarityScoreBottomSheetBinding(NestedScrollView rootView, MaterialButton button, TextView firstClickableTextView, TextView secondClickableTextView, TextView thirdClickableTextView, TextView fourthClickableTextView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.button = button;
        this.firstClickableTextView = firstClickableTextView;
        this.secondClickableTextView = secondClickableTextView;
        this.thirdClickableTextView = thirdClickableTextView;
        this.fourthClickableTextView = fourthClickableTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static SimilarityScoreBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the root has no layout parameters until it is placed into a
        // container.
        View inflate = layoutInflater.inflate(R.layout.similarity_score_bottom_sheet, null, false);
        // i is reassigned before every lookup and read only by the final throw, so it names the
        // view whose check failed. For example, with the button and the first two clickable views
        // found but clickable_text_view3 missing, the message ends in id/clickable_text_view3.
        int i = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.clickable_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.clickable_text_view2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = R.id.clickable_text_view3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        i = R.id.clickable_text_view4;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView4 != null) {
                            i = R.id.text_view;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView5 != null) {
                                i = R.id.text_view2;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView6 != null) {
                                    i = R.id.text_view3;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView7 != null) {
                                        // Only the innermost branch constructs the binding; every
                                        // other path falls through to the throw.
                                        return new SimilarityScoreBottomSheetBinding((NestedScrollView) inflate, materialButton, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
      return rootView;
    }

    @NonNull
    public static SimilarityScoreBottomSheetBinding bind(@NonNull View rootView) {
      int id;
      // The lookup order matches inflate exactly, so for a given broken layout both report the
      // same missing id.
      missingId: {
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = R.id.clickable_text_view;
        TextView firstClickableTextView = ViewBindings.findChildViewById(rootView, id);
        if (firstClickableTextView == null) {
          break missingId;
        }

        id = R.id.clickable_text_view2;
        TextView secondClickableTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondClickableTextView == null) {
          break missingId;
        }

        id = R.id.clickable_text_view3;
        TextView thirdClickableTextView = ViewBindings.findChildViewById(rootView, id);
        if (thirdClickableTextView == null) {
          break missingId;
        }

        id = R.id.clickable_text_view4;
        TextView fourthClickableTextView = ViewBindings.findChildViewById(rootView, id);
        if (fourthClickableTextView == null) {
          break missingId;
        }

        id = R.id.text_view;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
        if (firstTextView == null) {
          break missingId;
        }

        id = R.id.text_view2;
        TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondTextView == null) {
          break missingId;
        }

        id = R.id.text_view3;
        TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
        if (thirdTextView == null) {
          break missingId;
        }

        // The root must be a NestedScrollView or this cast throws ClassCastException. The TextView
        // arguments follow the constructor's parameter order.
        return new SimilarityScoreBottomSheetBinding((NestedScrollView) rootView, button, firstClickableTextView, secondClickableTextView, thirdClickableTextView, fourthClickableTextView, firstTextView, secondTextView, thirdTextView);
      }
      // The numeric id becomes a readable resource name before the NullPointerException is thrown
      // to the caller.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
