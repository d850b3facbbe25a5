/*
 * Gives a chapter-report screen typed access to the views of R.layout.fragment_chapter_report,
 * including a MaterialCardView, a RecyclerView, a custom MstSearchBar and several TextViews.
 * inflate creates the tree and calls bind. bind looks up ten required children in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. Only when all ten are
 * found does bind call the private constructor, so every public field is non-null. The
 * constructor's parameters follow bind's lookup order, not the order in which the fields are
 * declared.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ixrodor.components.MstSearchBar;
import com.ixrodor.nepal.R;

public final class FragmentChapterReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chipLite;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvStudentNickName;

    @NonNull
    public final ImageView ifvStudent;

    @NonNull
    public final MaterialCardView cvProfile;

    @NonNull
    public final ImageView ivBackChapterReport;

    @NonNull
    public final RecyclerView rvChapterReport;

    /**
     * MstSearchBar is a view from the app's own components package. findChildViewById's result is
     * cast on assignment, so the layout element must be this class or a ClassCastException is
     * thrown.
     */
    @NonNull
    public final MstSearchBar searchVideos;

    @NonNull
    public final TextView tvChapterReportTitle;

    @NonNull
    public final TextView tvResultNotFound;

    /**
     * The parameter order follows bind's lookups: the first six are looked up first, and chipLite,
     * tvStudentName, tvStudentNickName and ifvStudent come last.
     */
    private FragmentChapterReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvProfile, @NonNull ImageView ivBackChapterReport, @NonNull RecyclerView rvChapterReport, @NonNull MstSearchBar searchVideos, @NonNull TextView tvChapterReportTitle, @NonNull TextView tvResultNotFound, @NonNull TextView chipLite, @NonNull TextView tvStudentName, @NonNull TextView tvStudentNickName, @NonNull ImageView ifvStudent) {
        this.rootView = rootView;
        this.cvProfile = cvProfile;
        this.ivBackChapterReport = ivBackChapterReport;
        this.rvChapterReport = rvChapterReport;
        this.searchVideos = searchVideos;
        this.tvChapterReportTitle = tvChapterReportTitle;
        this.tvResultNotFound = tvResultNotFound;
        this.chipLite = chipLite;
        this.tvStudentName = tvStudentName;
        this.tvStudentNickName = tvStudentNickName;
        this.ifvStudent = ifvStudent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChapterReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are ignored until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChapterReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root that bind casts.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_chapter_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChapterReportBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the view that was absent.
        int id;
        missingId: {
            id = R.id.cvProfile;
            MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
            if (cvProfile == null) {
                break missingId;
            }

            id = R.id.ivBackChapterReport;
            ImageView ivBackChapterReport = ViewBindings.findChildViewById(rootView, id);
            if (ivBackChapterReport == null) {
                break missingId;
            }

            id = R.id.rvChapterReport;
            RecyclerView rvChapterReport = ViewBindings.findChildViewById(rootView, id);
            if (rvChapterReport == null) {
                break missingId;
            }

            id = R.id.searchVideos;
            MstSearchBar searchVideos = ViewBindings.findChildViewById(rootView, id);
            if (searchVideos == null) {
                break missingId;
            }

            id = R.id.tvChapterReportTitle;
            TextView tvChapterReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterReportTitle == null) {
                break missingId;
            }

            id = R.id.tvResultNotFound;
            TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvResultNotFound == null) {
                break missingId;
            }

            // chipLite, tvStudentName and tvStudentNickName are all TextViews. Their lookup ids
            // must stay matched to their variables, because a mismatch would compile and bind the
            // wrong view.
            id = R.id.chipLite;

            TextView chipLite = ViewBindings.findChildViewById(rootView, id);

            if (chipLite == null) {

                break missingId;

            }


            id = R.id.tvStudentName;

            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);

            if (tvStudentName == null) {

                break missingId;

            }


            id = R.id.tvStudentNickName;

            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);

            if (tvStudentNickName == null) {

                break missingId;

            }


            // ifvStudent is typed as a plain ImageView, so any ImageView subclass in the layout
            // passes this lookup.
            id = R.id.ifvStudent;

            ImageView ifvStudent = ViewBindings.findChildViewById(rootView, id);

            if (ifvStudent == null) {

                break missingId;

            }


            // The arguments are positional and include five TextViews, so this call must follow
            // the constructor's parameter order exactly.
            return new FragmentChapterReportBinding((ConstraintLayout) rootView, cvProfile, ivBackChapterReport, rvChapterReport, searchVideos, tvChapterReportTitle, tvResultNotFound, chipLite, tvStudentName, tvStudentNickName, ifvStudent);
        }
        // Only the two-step failure path reaches here. getResourceName gives package:type/name for
        // the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
