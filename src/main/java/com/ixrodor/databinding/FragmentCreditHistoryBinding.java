/*
 * Binds the views of the fragment_credit_history layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up five child views by id in a fixed order. It
 * either returns a binding holding all five plus the root, or throws an exception naming the first
 * id it could not find.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class FragmentCreditHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView c;

    @NonNull
    public final View d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView v;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private FragmentCreditHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View b, @NonNull androidx.recyclerview.widget.RecyclerView c, @NonNull View d, @NonNull TextView e, @NonNull TextView v) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.v = v;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // attachToRoot is kept false so the inflater returns the inflated root itself rather than
        // the parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_credit_history, parent, false);
        // A caller that sets attachToParent to true must also pass a non-null parent, or addView
        // is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break from this labeled block leaves it holding
        // the view that was missing. For example, if b and c are found but d is not, the exception
        // names d's resource.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.c;
            androidx.recyclerview.widget.RecyclerView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.v;
            TextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view. The cast requires the root to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentCreditHistoryBinding((ConstraintLayout) rootView, b, c, d, e, v);
        }
        // Converts the numeric id into its resource name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
