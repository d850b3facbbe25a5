/*
 * Binds the required views of a layout with a scroll container, a close button, a share chip,
 * three cards, each with its own title and info text, an icon and a bottom title. inflate creates
 * the tree and calls bind. bind checks the ids in a fixed order and either returns a fully filled
 * binding or throws, naming the first missing id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.components.MstChip;

/**
 * Every field of a binding made by bind is non-null. The constructor itself does no checking.
 */
public final class FragmentTeacherReviewResourcesBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final MaterialButton btnClose;

    /**
     * This is declared as the project's MstChip. A view of another class under this id makes the
     * cast in bind throw a ClassCastException before the null check.
     */
    public final MstChip chipShareResource;

    /**
     * This card, secondCard and thirdCard share the MaterialCardView type. Each comes from its own
     * id, so they are distinct widgets.
     */
    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final MaterialCardView thirdCard;

    public final ImageView ivBottomIcon;

    /**
     * The title and info text views are looked up in card order: first title, first info, then the
     * second and third pairs.
     */
    public final TextView tvTestFirstTitle;

    public final TextView tvTestFirstInfo;

    public final TextView tvTestSecondTitle;

    public final TextView tvTestSecondInfo;

    public final TextView tvTestThirdTitle;

    public final TextView tvTestThirdInfo;

    /**
     * This is the last required lookup. Reaching its check means every earlier view was found.
     */
    public final TextView tvBottomTitle;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order must match the call in bind. The three card parameters and the six text
     * parameters share types, so swapping any two would compile but bind the wrong view.
     */
    public FragmentTeacherReviewResourcesBinding(@NonNull ConstraintLayout rootView, 
            NestedScrollView scrollView,
            MaterialButton btnClose,
            MstChip chipShareResource,
            MaterialCardView firstCard,
            MaterialCardView secondCard,
            MaterialCardView thirdCard,
            ImageView ivBottomIcon,
            TextView tvTestFirstTitle,
            TextView tvTestFirstInfo,
            TextView tvTestSecondTitle,
            TextView tvTestSecondInfo,
            TextView tvTestThirdTitle,
            TextView tvTestThirdInfo,
            TextView tvBottomTitle) {
        this.scrollView = scrollView;
        this.btnClose = btnClose;
        this.chipShareResource = chipShareResource;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.ivBottomIcon = ivBottomIcon;
        this.tvTestFirstTitle = tvTestFirstTitle;
        this.tvTestFirstInfo = tvTestFirstInfo;
        this.tvTestSecondTitle = tvTestSecondTitle;
        this.tvTestSecondInfo = tvTestSecondInfo;
        this.tvTestThirdTitle = tvTestThirdTitle;
        this.tvTestThirdInfo = tvTestThirdInfo;
        this.tvBottomTitle = tvBottomTitle;
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // This returns the root ConstraintLayout passed to bind.
      return rootView;
    }

    @NonNull
    public static FragmentTeacherReviewResourcesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherReviewResourcesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used for layout params only; the root element must be a ConstraintLayout, or
      // bind's cast fails.
      View root = inflater.inflate(R.layout.fragment_teacher_review_resources, parent, false);
      // A true attachToParent with a null parent makes addView throw a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // The root is added to parent before binding, so a missing view throws after it has been
      // attached.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherReviewResourcesBinding bind(@NonNull View rootView) {
      // This keeps the id under search, so the error path can name the one that failed.
      int id;
      // A null result breaks out of this block; a full run returns from inside it.
      missingId: {
        id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.btnClose;
        MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
          break missingId;
        }

        // The chip is found by id like the plain views; its type is checked by the cast on
        // assignment.
        id = R.id.chipShareResource;
        MstChip chipShareResource = ViewBindings.findChildViewById(rootView, id);
        if (chipShareResource == null) {
          break missingId;
        }

        id = R.id.firstCard;
        MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
        if (firstCard == null) {
          break missingId;
        }

        id = R.id.secondCard;
        MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
        if (secondCard == null) {
          break missingId;
        }

        id = R.id.thirdCard;
        MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
        if (thirdCard == null) {
          break missingId;
        }

        id = R.id.ivBottomIcon;
        ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivBottomIcon == null) {
          break missingId;
        }

        id = R.id.tvTestFirstTitle;
        TextView tvTestFirstTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTestFirstTitle == null) {
          break missingId;
        }

        id = R.id.tvTestFirstInfo;
        TextView tvTestFirstInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTestFirstInfo == null) {
          break missingId;
        }

        id = R.id.tvTestSecondTitle;
        TextView tvTestSecondTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTestSecondTitle == null) {
          break missingId;
        }

        id = R.id.tvTestSecondInfo;
        TextView tvTestSecondInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTestSecondInfo == null) {
          break missingId;
        }

        id = R.id.tvTestThirdTitle;
        TextView tvTestThirdTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTestThirdTitle == null) {
          break missingId;
        }

        id = R.id.tvTestThirdInfo;
        TextView tvTestThirdInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTestThirdInfo == null) {
          break missingId;
        }

        id = R.id.tvBottomTitle;
        TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomTitle == null) {
          break missingId;
        }

        // All views are non-null here. Casting rootView throws a ClassCastException when the root
        // is not a ConstraintLayout.
        return new FragmentTeacherReviewResourcesBinding((ConstraintLayout) rootView, scrollView, btnClose, chipShareResource, firstCard, secondCard, thirdCard, ivBottomIcon, tvTestFirstTitle, tvTestFirstInfo, tvTestSecondTitle, tvTestSecondInfo, tvTestThirdTitle, tvTestThirdInfo, tvBottomTitle);
      }
      // This line is reached only by a break. It maps the saved numeric id to its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces as a NullPointerException with that name, and no binding is
      // returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
