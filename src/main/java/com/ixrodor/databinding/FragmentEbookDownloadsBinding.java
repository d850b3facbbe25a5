/*
 * Wraps the fragment_ebook_downloads layout in an object holding its eight required views, among
 * them a RecyclerView, a ProgressBar and an MstSearchBar. inflate builds the tree and hands its
 * root to bind, which looks each view up in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only after all eight are found is the private constructor called,
 * so every public field of a binding is non-null.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ixrodor.components.MstSearchBar;
import com.ixrodor.nepal.R;

public final class FragmentEbookDownloadsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnGoToSubjects;

    /**
     * A second ConstraintLayout inside the tree, distinct from rootView: bind finds it by its own
     * id among the root's descendants and never returns the root in its place.
     */
    @NonNull
    public final ConstraintLayout clEbookDownloads;

    @NonNull
    public final LinearLayout llNoDownloads;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvEbookDownloads;

    @NonNull
    public final MstSearchBar searchDownloads;

    @NonNull
    public final TextView tvNoEbooks;

    @NonNull
    public final TextView tvResultNotFound;

    private FragmentEbookDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGoToSubjects, @NonNull ConstraintLayout clEbookDownloads, @NonNull LinearLayout llNoDownloads, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvEbookDownloads, @NonNull MstSearchBar searchDownloads, @NonNull TextView tvNoEbooks, @NonNull TextView tvResultNotFound) {
        this.rootView = rootView;
        this.btnGoToSubjects = btnGoToSubjects;
        this.clEbookDownloads = clEbookDownloads;
        this.llNoDownloads = llNoDownloads;
        this.progressBar = progressBar;
        this.rvEbookDownloads = rvEbookDownloads;
        this.searchDownloads = searchDownloads;
        this.tvNoEbooks = tvNoEbooks;
        this.tvResultNotFound = tvResultNotFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching.
     */
    @NonNull
    public static FragmentEbookDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEbookDownloadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root later means bind always receives
        // the root of fragment_ebook_downloads itself.
        View root = inflater.inflate(R.layout.fragment_ebook_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEbookDownloadsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below first stores its id and leaves this block on null, so the code after
        // the block always knows which view was absent.
        missingId: {
            id = R.id.btnGoToSubjects;
            MaterialButton btnGoToSubjects = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToSubjects == null) {
                break missingId;
            }

            id = R.id.clEbookDownloads;
            ConstraintLayout clEbookDownloads = ViewBindings.findChildViewById(rootView, id);
            if (clEbookDownloads == null) {
                break missingId;
            }

            id = R.id.llNoDownloads;
            LinearLayout llNoDownloads = ViewBindings.findChildViewById(rootView, id);
            if (llNoDownloads == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvEbookDownloads;
            RecyclerView rvEbookDownloads = ViewBindings.findChildViewById(rootView, id);
            if (rvEbookDownloads == null) {
                break missingId;
            }

            id = R.id.searchDownloads;
            // findChildViewById is generic, so its result is cast to MstSearchBar on assignment,
            // and a view of another type under that id would fail here with ClassCastException.
            MstSearchBar searchDownloads = ViewBindings.findChildViewById(rootView, id);
            if (searchDownloads == null) {
                break missingId;
            }

            id = R.id.tvNoEbooks;
            TextView tvNoEbooks = ViewBindings.findChildViewById(rootView, id);
            if (tvNoEbooks == null) {
                break missingId;
            }

            id = R.id.tvResultNotFound;
            TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
            if (tvResultNotFound == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order; positions, not names, decide
            // which field each view lands in.
            return new FragmentEbookDownloadsBinding((ConstraintLayout) rootView, btnGoToSubjects, clEbookDownloads, llNoDownloads, progressBar, rvEbookDownloads, searchDownloads, tvNoEbooks, tvResultNotFound);
        }
        // Resolves the failing numeric id to a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
