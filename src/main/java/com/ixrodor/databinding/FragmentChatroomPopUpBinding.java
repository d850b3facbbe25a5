/*
 * Binds the chatroom pop-up layout R.layout.fragment_chatroom_pop_up with two levels of
 * strictness. bind requires the MaterialCheckBox and the MstVideoPlayer, throws a
 * NullPointerException naming the first one missing, and passes both to the private constructor.
 * The five other fields are non-final and are filled afterwards with plain findViewById, which
 * returns null rather than throwing when an id is absent, so callers must null-check them. inflate
 * creates the tree and hands its root to bind.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrodor.components.MstVideoPlayer;
import com.ixrodor.nepal.R;

public final class FragmentChatroomPopUpBinding implements ViewBinding {
  // Views read by the screens, bound by id after construction.
  public android.widget.TextView tvChatroomShow;

  public android.widget.TextView tvDownloadGuide;

  public android.widget.TextView tvBottomTitle;

  public android.widget.TextView tvActivityInChatroomInfo;

  /**
   * These fields are public and not final, so any holder of the binding can reassign them.
   */
  public com.google.android.material.button.MaterialButton btnClose;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox cbChatroomShow;

    @NonNull
    public final MstVideoPlayer mstVideoPlayer;

    /**
     * The constructor takes only the two required views; the others are assigned in bind after it
     * returns.
     */
    private FragmentChatroomPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox cbChatroomShow, @NonNull MstVideoPlayer mstVideoPlayer) {
        this.rootView = rootView;
        this.cbChatroomShow = cbChatroomShow;
        this.mstVideoPlayer = mstVideoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatroomPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatroomPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind gets the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chatroom_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatroomPopUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cbChatroomShow;
            MaterialCheckBox cbChatroomShow = ViewBindings.findChildViewById(rootView, id);
            if (cbChatroomShow == null) {
                break missingId;
            }

            id = R.id.mstVideoPlayer;
            MstVideoPlayer mstVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (mstVideoPlayer == null) {
                break missingId;
            }

            // The object is constructed before the optional lookups because its non-final fields
            // can only be set on an existing instance.
            FragmentChatroomPopUpBinding binding = new FragmentChatroomPopUpBinding((ConstraintLayout) rootView, cbChatroomShow, mstVideoPlayer);

            // Unlike the required lookups, these do not leave the block on null. A missing view
            // leaves its field null and binding still succeeds.
            binding.tvChatroomShow = rootView.findViewById(R.id.tvChatroomShow);

            binding.tvDownloadGuide = rootView.findViewById(R.id.tvDownloadGuide);

            binding.tvBottomTitle = rootView.findViewById(R.id.tvBottomTitle);

            binding.tvActivityInChatroomInfo = rootView.findViewById(R.id.tvActivityInChatroomInfo);

            binding.btnClose = rootView.findViewById(R.id.btnClose);

            return binding;
        }
        // Only the two required lookups can lead here, and id names the first of them that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
