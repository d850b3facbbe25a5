/*
 * Maps the views of the fragment_credit_and_purchase layout onto typed fields: a back image, a
 * line chart, a progress bar, a tab layout, a ViewPager2 and three TextViews. Both inflate methods
 * pass the new root to bind. bind requires all eight ids and throws for the first one it cannot
 * find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

/**
 * Every field is final and non-null once the instance is built, since bind constructs it only
 * after each lookup succeeds.
 */
public final class FragmentCreditAndPurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackButtonCredit;

    /**
     * LineChart comes from the charting library. Because of the lookup's generic cast, a view with
     * this id of any other class fails inside bind.
     */
    @NonNull
    public final LineChart lineChartCreditHistory;

    @NonNull
    public final ProgressBar progressBarChar;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TabLayout tlCreditAndPurchase;

    @NonNull
    public final TextView tvCreditListing;

    @NonNull
    public final TextView tvCreditUsage;

    @NonNull
    public final ViewPager2 vpCreditAndPurchase;

    /**
     * The three TextView parameters can be swapped without a compile error, so bind must keep
     * exactly this argument order.
     */
    private FragmentCreditAndPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackButtonCredit, @NonNull LineChart lineChartCreditHistory, @NonNull ProgressBar progressBarChar, @NonNull TextView textView5, @NonNull TabLayout tlCreditAndPurchase, @NonNull TextView tvCreditListing, @NonNull TextView tvCreditUsage, @NonNull ViewPager2 vpCreditAndPurchase) {
        this.rootView = rootView;
        this.ivBackButtonCredit = ivBackButtonCredit;
        this.lineChartCreditHistory = lineChartCreditHistory;
        this.progressBarChar = progressBarChar;
        this.textView5 = textView5;
        this.tlCreditAndPurchase = tlCreditAndPurchase;
        this.tvCreditListing = tvCreditListing;
        this.tvCreditUsage = tvCreditUsage;
        this.vpCreditAndPurchase = vpCreditAndPurchase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditAndPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static FragmentCreditAndPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the return value is the layout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.fragment_credit_and_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, because the constructor call casts it.
     */
    @NonNull
    public static FragmentCreditAndPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out on null, with id left on the missing view, so only the first
        // absent id is reported.
        missingId: {
            id = R.id.ivBackButtonCredit;
            ImageView ivBackButtonCredit = ViewBindings.findChildViewById(rootView, id);
            if (ivBackButtonCredit == null) {
                break missingId;
            }

            id = R.id.lineChartCreditHistory;
            LineChart lineChartCreditHistory = ViewBindings.findChildViewById(rootView, id);
            if (lineChartCreditHistory == null) {
                break missingId;
            }

            id = R.id.progressBarChar;
            ProgressBar progressBarChar = ViewBindings.findChildViewById(rootView, id);
            if (progressBarChar == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.tlCreditAndPurchase;
            TabLayout tlCreditAndPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tlCreditAndPurchase == null) {
                break missingId;
            }

            id = R.id.tvCreditListing;
            TextView tvCreditListing = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditListing == null) {
                break missingId;
            }

            id = R.id.tvCreditUsage;
            TextView tvCreditUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditUsage == null) {
                break missingId;
            }

            id = R.id.vpCreditAndPurchase;
            ViewPager2 vpCreditAndPurchase = ViewBindings.findChildViewById(rootView, id);
            if (vpCreditAndPurchase == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new FragmentCreditAndPurchaseBinding((ConstraintLayout) rootView, ivBackButtonCredit, lineChartCreditHistory, progressBarChar, textView5, tlCreditAndPurchase, tvCreditListing, tvCreditUsage, vpCreditAndPurchase);
        }
        // For example, if tlCreditAndPurchase were absent, the first four lookups pass, the break
        // comes there, and the message ends in id/tlCreditAndPurchase.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
