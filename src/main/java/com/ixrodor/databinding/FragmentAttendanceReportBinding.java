/*
 * Binds the fragment_attendance_report layout. bind looks up three required children by id and
 * passes them, with the ConstraintLayout root, to the constructor. getRoot returns that root,
 * which is also public as rootLayout, and a missing id raises a NullPointerException naming it.
 */
package com.ixrodor.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

/**
 * Holds the tab strip, title text and ViewPager2 vpAttendance of the attendance report screen.
 */
public final class FragmentAttendanceReportBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; rootLayout holds the same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root, assigned from the same parameter.
     */
    public final ConstraintLayout rootLayout;
    public final TabLayout tlAttendance;
    public final TextView tvTitle;
    public final ViewPager2 vpAttendance;

    public FragmentAttendanceReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tlAttendance,
            @NonNull TextView tvTitle,
            @NonNull ViewPager2 vpAttendance) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.tlAttendance = tlAttendance;
        this.tvTitle = tvTitle;
        this.vpAttendance = vpAttendance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, so bind searches this layout.
        View root = inflater.inflate(R.layout.fragment_attendance_report, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttendanceReportBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so that it survives a break.
        int id;
        // Each lookup sets id and breaks on null; the constructor runs only when all three are
        // found.
        missingId: {
            id = R.id.tlAttendance;
            TabLayout tlAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tlAttendance == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vpAttendance;
            // Must be a ViewPager2; the binding only exposes it, with no adapter set here.
            ViewPager2 vpAttendance = ViewBindings.findChildViewById(rootView, id);
            if (vpAttendance == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws.
            return new FragmentAttendanceReportBinding((ConstraintLayout) rootView, tlAttendance, tvTitle, vpAttendance);
        }
        // For example, if tlAttendance and tvTitle exist but vpAttendance does not, id is
        // R.id.vpAttendance and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
