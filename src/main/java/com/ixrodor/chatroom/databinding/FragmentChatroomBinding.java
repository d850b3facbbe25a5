/*
 * Binds the fragment_chatroom layout: a ConstraintLayout root with a FragmentContainerView, a
 * RelativeLayout and two included layouts that are wrapped in their own binding classes. bind
 * finds each child by id in order. For the two included layouts it finds the plain View and passes
 * it to that layout's own bind, so those fields hold nested bindings rather than views. The first
 * missing id ends the search with a NullPointerException naming it.
 */
package com.ixrodor.chatroom.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.databinding.ComponentNoInternetViewDownloadsBinding;
import com.ixrodor.databinding.MstToolbarBinding;
import com.ixrodor.nepal.R;

public final class FragmentChatroomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the view with id componentNoInternet, not the view
     * itself.
     */
    @NonNull
    public final ComponentNoInternetViewDownloadsBinding componentNoInternet;

    @NonNull
    public final FragmentContainerView fcvChatroom;

    /**
     * Likewise a nested binding, built from the view with id mstToolbar.
     */
    @NonNull
    public final MstToolbarBinding mstToolbar;

    @NonNull
    public final RelativeLayout rlNoInternet;

    public FragmentChatroomBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentNoInternetViewDownloadsBinding componentNoInternet, @NonNull FragmentContainerView fcvChatroom, @NonNull MstToolbarBinding mstToolbar, @NonNull RelativeLayout rlNoInternet) {
        this.rootView = rootView;
        this.componentNoInternet = componentNoInternet;
        this.fcvChatroom = fcvChatroom;
        this.mstToolbar = mstToolbar;
        this.rlNoInternet = rlNoInternet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView runs only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_chatroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatroomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.componentNoInternet;
            // Looked up as a plain View, so any view class is accepted at this step; its type is
            // left to the nested bind.
            View componentNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (componentNoInternet == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so any exception it throws escapes
            // directly and never reaches the missing-id message below.
            ComponentNoInternetViewDownloadsBinding binding_componentNoInternet = ComponentNoInternetViewDownloadsBinding.bind(componentNoInternet);

            id = R.id.fcvChatroom;
            FragmentContainerView fcvChatroom = ViewBindings.findChildViewById(rootView, id);
            if (fcvChatroom == null) {
                break missingId;
            }

            id = R.id.mstToolbar;
            View mstToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mstToolbar == null) {
                break missingId;
            }
            MstToolbarBinding binding_mstToolbar = MstToolbarBinding.bind(mstToolbar);

            id = R.id.rlNoInternet;
            RelativeLayout rlNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (rlNoInternet == null) {
                break missingId;
            }

            // Arguments follow the constructor: nested bindings in the second and fourth
            // positions, views in the third and fifth.
            return new FragmentChatroomBinding((ConstraintLayout) rootView, binding_componentNoInternet, fcvChatroom, binding_mstToolbar, rlNoInternet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
