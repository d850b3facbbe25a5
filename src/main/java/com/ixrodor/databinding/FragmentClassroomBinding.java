/*
 * Gives typed access to the views of the fragment_classroom layout and builds that access from a
 * view tree. The two inflate overloads inflate the layout without letting the inflater attach it,
 * add it to a parent when asked, and pass the root to bind. bind looks up every required id under
 * the root in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Two of the ids mark included sub-layouts, so bind hands those views to
 * ComponentNoInternetViewDownloadsBinding.bind and MstToolbarBinding.bind and keeps the nested
 * bindings. All references are final, so an instance keeps pointing at the views found during
 * bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixrodor.nepal.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * finish by calling bind.
 */
public final class FragmentClassroomBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, exposed through getRoot. bind casts it to ConstraintLayout,
     * so a tree whose top view is another type fails with ClassCastException, but only after every
     * lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnJoinClass;

    /**
     * Holds a nested binding for an included sub-layout, not a single view; its own fields reach
     * the views inside that part of the tree.
     */
    @NonNull
    public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

    @NonNull
    public final MaterialCardView cvClass;

    @NonNull
    public final MaterialCardView cvSubject;

    @NonNull
    public final ImageView ivSubjectSpinner;

    @NonNull
    public final LinearLayout llClassExpired;

    @NonNull
    public final LinearLayout llMain;

    /**
     * Another nested binding, built by MstToolbarBinding.bind from the view found under the
     * mstToolbar id.
     */
    @NonNull
    public final MstToolbarBinding mstToolbar;

    @NonNull
    public final ProgressBar pbClass;

    @NonNull
    public final ProgressBar pbSubject;

    @NonNull
    public final RelativeLayout rlNoInternet;

    @NonNull
    public final AppCompatSpinner spinnerClass;

    @NonNull
    public final AppCompatSpinner spinnerSubject;

    @NonNull
    public final TabLayout tlClassroom;

    @NonNull
    public final TextView tvClassSpinner;

    @NonNull
    public final TextView tvErrorMessageLibrary;

    @NonNull
    public final TextView tvSubjectSpinner;

    @NonNull
    public final ViewPager2 vpClassroom;

    private FragmentClassroomBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnJoinClass, @NonNull ComponentNoInternetViewDownloadsBinding componentNoInternet, @NonNull MaterialCardView cvClass, @NonNull MaterialCardView cvSubject, @NonNull ImageView ivSubjectSpinner, @NonNull LinearLayout llClassExpired, @NonNull LinearLayout llMain, @NonNull MstToolbarBinding mstToolbar, @NonNull ProgressBar pbClass, @NonNull ProgressBar pbSubject, @NonNull RelativeLayout rlNoInternet, @NonNull AppCompatSpinner spinnerClass, @NonNull AppCompatSpinner spinnerSubject, @NonNull TabLayout tlClassroom, @NonNull TextView tvClassSpinner, @NonNull TextView tvErrorMessageLibrary, @NonNull TextView tvSubjectSpinner, @NonNull ViewPager2 vpClassroom) {
        this.rootView = rootView;
        this.btnJoinClass = btnJoinClass;
        this.componentNoInternet = componentNoInternet;
        this.cvClass = cvClass;
        this.cvSubject = cvSubject;
        this.ivSubjectSpinner = ivSubjectSpinner;
        this.llClassExpired = llClassExpired;
        this.llMain = llMain;
        this.mstToolbar = mstToolbar;
        this.pbClass = pbClass;
        this.pbSubject = pbSubject;
        this.rlNoInternet = rlNoInternet;
        this.spinnerClass = spinnerClass;
        this.spinnerSubject = spinnerSubject;
        this.tlClassroom = tlClassroom;
        this.tvClassSpinner = tvClassSpinner;
        this.tvErrorMessageLibrary = tvErrorMessageLibrary;
        this.tvSubjectSpinner = tvSubjectSpinner;
        this.vpClassroom = vpClassroom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout's root parameters are not resolved against any container and
     * the result is attached nowhere.
     */
    @NonNull
    public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Gives parent to the inflater only so it can build matching layout parameters, with
     * attachToRoot false, then adds the root itself when attachToParent is true; that case
     * therefore needs a non-null parent.
     */
    @NonNull
    public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_classroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassroomBinding bind(@NonNull View rootView) {
        // Each step writes the id it is about to search for into id first, so after a failed
        // lookup leaves the block, id still holds the id that failed.
        int id;
        // The labeled block acts as a single exit: any break jumps to the error path below it, and
        // full success returns from inside.
        missingId: {
            id = R.id.btnJoinClass;
            // findChildViewById searches rootView's children and their descendants, not rootView
            // itself, and returns null when no view has the id.
            MaterialButton btnJoinClass = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinClass == null) {
                break missingId;
            }

            id = R.id.componentNoInternet;
            // Fetched as a plain View; the nested binding deals with the type of the included
            // layout's root.
            View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (componentNoInternet == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a missing view inside the
            // included layout raises that binding's exception even if ids further down are also
            // absent.
            ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

            id = R.id.cvClass;
            MaterialCardView cvClass = ViewBindings.findChildViewById(rootView, id);
            if (cvClass == null) {
                break missingId;
            }

            id = R.id.cvSubject;
            MaterialCardView cvSubject = ViewBindings.findChildViewById(rootView, id);
            if (cvSubject == null) {
                break missingId;
            }

            id = R.id.ivSubjectSpinner;
            ImageView ivSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ivSubjectSpinner == null) {
                break missingId;
            }

            id = R.id.llClassExpired;
            LinearLayout llClassExpired = ViewBindings.findChildViewById(rootView, id);
            if (llClassExpired == null) {
                break missingId;
            }

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.mstToolbar;
            View mstToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mstToolbar == null) {
                break missingId;
            }
            // The same order rule holds here: a fault inside the toolbar layout is reported before
            // pbClass and the later ids are checked.
            MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

            id = R.id.pbClass;
            ProgressBar pbClass = ViewBindings.findChildViewById(rootView, id);
            if (pbClass == null) {
                break missingId;
            }

            id = R.id.pbSubject;
            ProgressBar pbSubject = ViewBindings.findChildViewById(rootView, id);
            if (pbSubject == null) {
                break missingId;
            }

            id = R.id.rlNoInternet;
            RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (rlNoInternet == null) {
                break missingId;
            }

            id = R.id.spinnerClass;
            AppCompatSpinner spinnerClass = ViewBindings.findChildViewById(rootView, id);
            if (spinnerClass == null) {
                break missingId;
            }

            id = R.id.spinnerSubject;
            AppCompatSpinner spinnerSubject = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSubject == null) {
                break missingId;
            }

            id = R.id.tlClassroom;
            TabLayout tlClassroom = ViewBindings.findChildViewById(rootView, id);
            if (tlClassroom == null) {
                break missingId;
            }

            id = R.id.tvClassSpinner;
            TextView tvClassSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSpinner == null) {
                break missingId;
            }

            id = R.id.tvErrorMessageLibrary;
            TextView tvErrorMessageLibrary = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessageLibrary == null) {
                break missingId;
            }

            id = R.id.tvSubjectSpinner;
            TextView tvSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectSpinner == null) {
                break missingId;
            }

            id = R.id.vpClassroom;
            ViewPager2 vpClassroom = ViewBindings.findChildViewById(rootView, id);
            if (vpClassroom == null) {
                break missingId;
            }

            // Reached only when all 18 lookups found a view; the cast of rootView is the last
            // check.
            return new FragmentClassroomBinding((ConstraintLayout) rootView, btnJoinClass, binding_componentNoInternet, cvClass, cvSubject, ivSubjectSpinner, llClassExpired, llMain, binding_mstToolbar, pbClass, pbSubject, rlNoInternet, spinnerClass, spinnerSubject, tlClassroom, tvClassSpinner, tvErrorMessageLibrary, tvSubjectSpinner, vpClassroom);
        }
        // Turns the numeric id into its full resource name in package:type/entry form. For
        // example, if cvSubject is the first absent view, id equals R.id.cvSubject and the message
        // ends with a name ending in id/cvSubject, so the error names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
