/*
 * Binds the channel_bottomsheet layout: a ConstraintLayout root and eight required children, four
 * LinearLayouts and four TextViews. inflate creates the tree and calls bind. bind looks the
 * children up by id in a fixed order and builds the binding only when all eight exist; the first
 * missing one ends the search with a NullPointerException naming its resource.
 */
package com.ixrodor.chatroom.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ChannelBottomsheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Fields are declared in a different order from the constructor parameters, which run
     * alphabetically by name; only the parameter order matters to callers.
     */
    public final LinearLayout llBlockList;
    public final LinearLayout llBrowseChannel;
    public final TextView tvBrowseChannel;
    public final TextView tvFriendList;
    public final LinearLayout llCreateChannel;
    public final TextView tvIgnoreList;
    public final LinearLayout llFriendList;
    public final TextView tvAddChannel;

    /**
     * Arguments of the same type can be swapped without a compile error, for example tvFriendList
     * passed where tvAddChannel belongs, and the binding would then hold the wrong view.
     */
    public ChannelBottomsheetBinding(ConstraintLayout rootView, LinearLayout llBlockList, LinearLayout llBrowseChannel, LinearLayout llCreateChannel, LinearLayout llFriendList, TextView tvAddChannel, TextView tvBrowseChannel, TextView tvFriendList, TextView tvIgnoreList) {
        this.rootView = rootView;
        this.llBlockList = llBlockList;
        this.llBrowseChannel = llBrowseChannel;
        this.llCreateChannel = llCreateChannel;
        this.llFriendList = llFriendList;
        this.tvAddChannel = tvAddChannel;
        this.tvBrowseChannel = tvBrowseChannel;
        this.tvFriendList = tvFriendList;
        this.tvIgnoreList = tvIgnoreList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added with addView only when attachToParent is true,
        // so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.channel_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelBottomsheetBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.llBlockList;
            // findChildViewById is generic and its result is cast to LinearLayout on assignment; a
            // view with this id but another class throws ClassCastException instead of reaching
            // the break.
            LinearLayout llBlockList = ViewBindings.findChildViewById(rootView, id);
            if (llBlockList == null) {
                break missingId;
            }

            id = R.id.llBrowseChannel;
            LinearLayout llBrowseChannel = ViewBindings.findChildViewById(rootView, id);
            if (llBrowseChannel == null) {
                break missingId;
            }

            id = R.id.llCreateChannel;
            LinearLayout llCreateChannel = ViewBindings.findChildViewById(rootView, id);
            if (llCreateChannel == null) {
                break missingId;
            }

            id = R.id.llFriendList;
            LinearLayout llFriendList = ViewBindings.findChildViewById(rootView, id);
            if (llFriendList == null) {
                break missingId;
            }

            // For example, if tvAddChannel is absent but every earlier view exists, the block
            // breaks here and the message names tvAddChannel.
            id = R.id.tvAddChannel;
            TextView tvAddChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvAddChannel == null) {
                break missingId;
            }

            id = R.id.tvBrowseChannel;
            TextView tvBrowseChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowseChannel == null) {
                break missingId;
            }

            id = R.id.tvFriendList;
            TextView tvFriendList = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendList == null) {
                break missingId;
            }

            id = R.id.tvIgnoreList;
            TextView tvIgnoreList = ViewBindings.findChildViewById(rootView, id);
            if (tvIgnoreList == null) {
                break missingId;
            }

            return new ChannelBottomsheetBinding((ConstraintLayout) rootView, llBlockList, llBrowseChannel, llCreateChannel, llFriendList, tvAddChannel, tvBrowseChannel, tvFriendList, tvIgnoreList);
        }
        // Reached only by a break; getResourceName expands the stored id into a full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
