/*
 * Binds fragment_teacher_announcement_full_report. bind looks up thirty-six required ids below the
 * ConstraintLayout root, one after another in the constructor's parameter order, and throws a
 * NullPointerException naming the first one it cannot find; otherwise every view lands in a public
 * final field. The layout holds twelve RecyclerViews, thirteen TextViews and five plain View
 * dividers, so most fields share a type with neighbours and are kept apart only by argument
 * position.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding; no field has a setter, so a re-inflated tree needs a new binding from
 * bind.
 */
public final class FragmentTeacherAnnouncementFullReportBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout and found first, while vOptionTwoWeight, vOptionThreeWeight,
     * vOptionFourWeight and vPendingWeight are RecyclerViews; code using these fields has to go by
     * the declared types.
     */
    @NonNull
    public final ConstraintLayout vOptionOneWeight;

    /**
     * An ImageButton, the only one here, distinct from the ImageView ivBackButton.
     */
    public final ImageButton ibConsentDropdown;
    public final ImageView ivBackButton;
    public final LinearLayout llPercentageIndicator;
    /**
     * rvFileAttachment, optionRecyclerView, rvPercentage and the four weight fields are all
     * RecyclerViews; this class sets no adapter on any of them.
     */
    public final RecyclerView rvFileAttachment;
    public final ProgressBar progressBar;
    public final RecyclerView optionRecyclerView;
    public final RecyclerView rvPercentage;
    public final RecyclerView vOptionTwoWeight;
    public final RecyclerView vPendingWeight;
    public final RecyclerView vOptionThreeWeight;
    public final RecyclerView vOptionFourWeight;
    /**
     * rvRespondantOne is grouped with the fields above, while rvRespondantTwo to Four and
     * rvPending are declared after rootView; bind checks those four last, matching their place at
     * the end of the parameter list.
     */
    public final RecyclerView rvRespondantOne;
    /**
     * A plain field. getRoot returns the layout's root, not this SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Thirteen TextViews in a row; a swapped pair would compile, so bind's call order is what ties
     * each id to its field.
     */
    public final TextView tvAssignmentHead;
    public final TextView tvNote;
    public final TextView tvRespondants;
    public final TextView tvTitle;
    public final TextView tvAssignedDate;
    public final TextView tvDeadline;
    public final TextView tvMessage;
    public final TextView tvOptionOneHead;
    public final TextView tvOptionTwoHead;
    public final TextView tvOptionThreeHead;
    public final TextView tvOptionFourHead;
    public final TextView tvPendingHead;
    public final TextView tvShowing;
    /**
     * Five plain Views; any class under these ids passes the lookup.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    public final View fifthDivider;

    /**
     * Private and reached only through getRoot; it is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRespondantTwo;

    @NonNull
    public final RecyclerView rvRespondantThree;

    @NonNull
    public final RecyclerView rvRespondantFour;

    @NonNull
    public final RecyclerView rvPending;

    /**
     * Public and unchecked: stores thirty-seven arguments as given, rootView first. bind passes
     * only non-null views; another caller has to keep the positional order exactly.
     */
    public FragmentTeacherAnnouncementFullReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout vOptionOneWeight, ImageButton ibConsentDropdown, ImageView ivBackButton, LinearLayout llPercentageIndicator, RecyclerView rvFileAttachment, ProgressBar progressBar, RecyclerView optionRecyclerView, RecyclerView rvPercentage, RecyclerView vOptionTwoWeight, RecyclerView vPendingWeight, RecyclerView vOptionThreeWeight, RecyclerView vOptionFourWeight, RecyclerView rvRespondantOne, SwipeRefreshLayout swipeRefresh, TextView tvAssignmentHead, TextView tvNote, TextView tvRespondants, TextView tvTitle, TextView tvAssignedDate, TextView tvDeadline, TextView tvMessage, TextView tvOptionOneHead, TextView tvOptionTwoHead, TextView tvOptionThreeHead, TextView tvOptionFourHead, TextView tvPendingHead, TextView tvShowing, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider, @NonNull RecyclerView rvRespondantTwo, @NonNull RecyclerView rvRespondantThree, @NonNull RecyclerView rvRespondantFour, @NonNull RecyclerView rvPending) {
        this.vOptionOneWeight = vOptionOneWeight;
        this.ibConsentDropdown = ibConsentDropdown;
        this.ivBackButton = ivBackButton;
        this.llPercentageIndicator = llPercentageIndicator;
        this.rvFileAttachment = rvFileAttachment;
        this.progressBar = progressBar;
        this.optionRecyclerView = optionRecyclerView;
        this.rvPercentage = rvPercentage;
        this.vOptionTwoWeight = vOptionTwoWeight;
        this.vPendingWeight = vPendingWeight;
        this.vOptionThreeWeight = vOptionThreeWeight;
        this.vOptionFourWeight = vOptionFourWeight;
        this.rvRespondantOne = rvRespondantOne;
        this.swipeRefresh = swipeRefresh;
        this.tvAssignmentHead = tvAssignmentHead;
        this.tvNote = tvNote;
        this.tvRespondants = tvRespondants;
        this.tvTitle = tvTitle;
        this.tvAssignedDate = tvAssignedDate;
        this.tvDeadline = tvDeadline;
        this.tvMessage = tvMessage;
        this.tvOptionOneHead = tvOptionOneHead;
        this.tvOptionTwoHead = tvOptionTwoHead;
        this.tvOptionThreeHead = tvOptionThreeHead;
        this.tvOptionFourHead = tvOptionFourHead;
        this.tvPendingHead = tvPendingHead;
        this.tvShowing = tvShowing;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
      // The remaining assignments come last; order has no effect since every field is final and
      // independent.
      this.rootView = rootView;
      this.rvRespondantTwo = rvRespondantTwo;
      this.rvRespondantThree = rvRespondantThree;
      this.rvRespondantFour = rvRespondantFour;
      this.rvPending = rvPending;
    }

    /** The layout's root. */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentTeacherAnnouncementFullReportBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherAnnouncementFullReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the layout's own root is returned, not parent; when
      // attachToParent is true that root is added afterwards, so parent must be non-null.
      View root = inflater.inflate(R.layout.fragment_teacher_announcement_full_report, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after addView, so a missing id throws with the tree already attached.
      return bind(root);
    }

    @NonNull
    public static FragmentTeacherAnnouncementFullReportBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup leaves id at its value and breaks out to the throw; with tvNote absent,
      // for example, the message ends in id/tvNote and tvRespondants onward are never searched.
      missingId: {
        id = R.id.vOptionOneWeight;
        // findChildViewById searches below rootView and never matches rootView itself; its generic
        // result is cast to the declared type, so a different class under the id throws
        // ClassCastException.
        ConstraintLayout vOptionOneWeight = ViewBindings.findChildViewById(rootView, id);
        if (vOptionOneWeight == null) {
          break missingId;
        }

        id = R.id.ibConsentDropdown;
        ImageButton ibConsentDropdown = ViewBindings.findChildViewById(rootView, id);
        if (ibConsentDropdown == null) {
          break missingId;
        }

        id = R.id.ivBackButton;
        ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
        if (ivBackButton == null) {
          break missingId;
        }

        id = R.id.llPercentageIndicator;
        LinearLayout llPercentageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (llPercentageIndicator == null) {
          break missingId;
        }

        id = R.id.rvFileAttachment;
        RecyclerView rvFileAttachment = ViewBindings.findChildViewById(rootView, id);
        if (rvFileAttachment == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.optionRecyclerView;
        RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (optionRecyclerView == null) {
          break missingId;
        }

        id = R.id.rvPercentage;
        RecyclerView rvPercentage = ViewBindings.findChildViewById(rootView, id);
        if (rvPercentage == null) {
          break missingId;
        }

        id = R.id.vOptionTwoWeight;
        RecyclerView vOptionTwoWeight = ViewBindings.findChildViewById(rootView, id);
        if (vOptionTwoWeight == null) {
          break missingId;
        }

        id = R.id.vPendingWeight;
        RecyclerView vPendingWeight = ViewBindings.findChildViewById(rootView, id);
        if (vPendingWeight == null) {
          break missingId;
        }

        id = R.id.vOptionThreeWeight;
        RecyclerView vOptionThreeWeight = ViewBindings.findChildViewById(rootView, id);
        if (vOptionThreeWeight == null) {
          break missingId;
        }

        id = R.id.vOptionFourWeight;
        RecyclerView vOptionFourWeight = ViewBindings.findChildViewById(rootView, id);
        if (vOptionFourWeight == null) {
          break missingId;
        }

        id = R.id.rvRespondantOne;
        RecyclerView rvRespondantOne = ViewBindings.findChildViewById(rootView, id);
        if (rvRespondantOne == null) {
          break missingId;
        }

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.tvAssignmentHead;
        TextView tvAssignmentHead = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignmentHead == null) {
          break missingId;
        }

        id = R.id.tvNote;
        TextView tvNote = ViewBindings.findChildViewById(rootView, id);
        if (tvNote == null) {
          break missingId;
        }

        id = R.id.tvRespondants;
        TextView tvRespondants = ViewBindings.findChildViewById(rootView, id);
        if (tvRespondants == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tvAssignedDate;
        TextView tvAssignedDate = ViewBindings.findChildViewById(rootView, id);
        if (tvAssignedDate == null) {
          break missingId;
        }

        id = R.id.tvDeadline;
        TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
        if (tvDeadline == null) {
          break missingId;
        }

        id = R.id.tvMessage;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
          break missingId;
        }

        id = R.id.tvOptionOneHead;
        TextView tvOptionOneHead = ViewBindings.findChildViewById(rootView, id);
        if (tvOptionOneHead == null) {
          break missingId;
        }

        id = R.id.tvOptionTwoHead;
        TextView tvOptionTwoHead = ViewBindings.findChildViewById(rootView, id);
        if (tvOptionTwoHead == null) {
          break missingId;
        }

        id = R.id.tvOptionThreeHead;
        TextView tvOptionThreeHead = ViewBindings.findChildViewById(rootView, id);
        if (tvOptionThreeHead == null) {
          break missingId;
        }

        id = R.id.tvOptionFourHead;
        TextView tvOptionFourHead = ViewBindings.findChildViewById(rootView, id);
        if (tvOptionFourHead == null) {
          break missingId;
        }

        id = R.id.tvPendingHead;
        TextView tvPendingHead = ViewBindings.findChildViewById(rootView, id);
        if (tvPendingHead == null) {
          break missingId;
        }

        id = R.id.tvShowing;
        TextView tvShowing = ViewBindings.findChildViewById(rootView, id);
        if (tvShowing == null) {
          break missingId;
        }

        id = R.id.firstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
          break missingId;
        }

        id = R.id.secondDivider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
          break missingId;
        }

        id = R.id.thirdDivider;
        View thirdDivider = ViewBindings.findChildViewById(rootView, id);
        if (thirdDivider == null) {
          break missingId;
        }

        id = R.id.fourthDivider;
        View fourthDivider = ViewBindings.findChildViewById(rootView, id);
        if (fourthDivider == null) {
          break missingId;
        }

        id = R.id.fifthDivider;
        View fifthDivider = ViewBindings.findChildViewById(rootView, id);
        if (fifthDivider == null) {
          break missingId;
        }

        // These four RecyclerViews are checked after the dividers, matching their position at the
        // end of the constructor.
        id = R.id.rvRespondantTwo;
        RecyclerView rvRespondantTwo = ViewBindings.findChildViewById(rootView, id);
        if (rvRespondantTwo == null) {
          break missingId;
        }

        id = R.id.rvRespondantThree;
        RecyclerView rvRespondantThree = ViewBindings.findChildViewById(rootView, id);
        if (rvRespondantThree == null) {
          break missingId;
        }

        id = R.id.rvRespondantFour;
        RecyclerView rvRespondantFour = ViewBindings.findChildViewById(rootView, id);
        if (rvRespondantFour == null) {
          break missingId;
        }

        id = R.id.rvPending;
        RecyclerView rvPending = ViewBindings.findChildViewById(rootView, id);
        if (rvPending == null) {
          break missingId;
        }

        // Reached only after all thirty-six lookups succeed; the root must be a ConstraintLayout
        // for the cast.
        return new FragmentTeacherAnnouncementFullReportBinding((ConstraintLayout) rootView, vOptionOneWeight, ibConsentDropdown, ivBackButton, llPercentageIndicator, rvFileAttachment, progressBar, optionRecyclerView, rvPercentage, vOptionTwoWeight, vPendingWeight, vOptionThreeWeight, vOptionFourWeight, rvRespondantOne, swipeRefresh, tvAssignmentHead, tvNote, tvRespondants, tvTitle, tvAssignedDate, tvDeadline, tvMessage, tvOptionOneHead, tvOptionTwoHead, tvOptionThreeHead, tvOptionFourHead, tvPendingHead, tvShowing, firstDivider, secondDivider, thirdDivider, fourthDivider, fifthDivider, rvRespondantTwo, rvRespondantThree, rvRespondantFour, rvPending);
      }
      // getResourceName gives the failed id's package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
