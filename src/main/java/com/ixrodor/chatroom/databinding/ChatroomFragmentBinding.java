/*
 * Binds the chatroom_fragment layout: a CoordinatorLayout root holding twenty-two required child
 * views, among them two RecyclerViews, a NestedScrollView, a SwipeRefreshLayout, a ProgressBar and
 * an MstSearchBar. inflate builds the view tree and delegates to bind. bind looks each child up by
 * id in a fixed order and either constructs the binding with every reference or throws at the
 * first absent id. An instance holds these references and no other state.
 */
package com.ixrodor.chatroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodor.chatroom.utils.MstSearchBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ChatroomFragmentBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters; only the parameter
     * order matters to callers.
     */
    public final ImageFilterView firstImageFilter;
    public final ImageView ivAddChannel;
    public final TextView noChannelsResult;
    public final LinearLayout llShowAll;
    public final ProgressBar progressBar;
    public final NestedScrollView svMain;
    public final RecyclerView rvChannels;
    public final LinearLayout llNoResults;
    public final ImageView ivShowAll;
    public final TextView tvChannel;
    public final ImageFilterView secondImageFilter;
    public final TextView noConversationResult;
    public final MstSearchBar searchChatroom;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvConversation;
    public final TextView tvShowAll;
    public final View vShowDiv;
    public final ImageView ivAddConversation;
    public final TextView tvStudentNickName;
    /**
     * constraintRoot is a child found by id, distinct from the CoordinatorLayout root.
     */
    public final ConstraintLayout constraintRoot;
    public final RecyclerView rvConversation;
    public final CoordinatorLayout coordinatorRoot;
    public final TextView thirdTextView;

    /**
     * Parameters follow the order of bind's lookups, root first; swapping two arguments of one
     * type, such as the two RecyclerViews, compiles but binds the wrong views.
     */
    public ChatroomFragmentBinding(CoordinatorLayout coordinatorRoot, ConstraintLayout constraintRoot, ImageFilterView firstImageFilter, ImageFilterView secondImageFilter, ImageView ivAddChannel, ImageView ivAddConversation, ImageView ivShowAll, LinearLayout llNoResults, LinearLayout llShowAll, TextView noChannelsResult, TextView noConversationResult, ProgressBar progressBar, RecyclerView rvChannels, RecyclerView rvConversation, MstSearchBar searchChatroom, NestedScrollView svMain, SwipeRefreshLayout swipeRefresh, TextView thirdTextView, TextView tvChannel, TextView tvConversation, TextView tvShowAll, TextView tvStudentNickName, View vShowDiv) {
        this.coordinatorRoot = coordinatorRoot;
        this.constraintRoot = constraintRoot;
        this.firstImageFilter = firstImageFilter;
        this.secondImageFilter = secondImageFilter;
        this.ivAddChannel = ivAddChannel;
        this.ivAddConversation = ivAddConversation;
        this.ivShowAll = ivShowAll;
        this.llNoResults = llNoResults;
        this.llShowAll = llShowAll;
        this.noChannelsResult = noChannelsResult;
        this.noConversationResult = noConversationResult;
        this.progressBar = progressBar;
        this.rvChannels = rvChannels;
        this.rvConversation = rvConversation;
        this.searchChatroom = searchChatroom;
        this.svMain = svMain;
        this.swipeRefresh = swipeRefresh;
        this.thirdTextView = thirdTextView;
        this.tvChannel = tvChannel;
        this.tvConversation = tvConversation;
        this.tvShowAll = tvShowAll;
        this.tvStudentNickName = tvStudentNickName;
        this.vShowDiv = vShowDiv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout, not constraintRoot.
        return coordinatorRoot;
    }

    @NonNull
    public static ChatroomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatroomFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.chatroom_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatroomFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Breaking out of the missingId block skips the constructor and falls through to the
        // exception below; the label and the later String can share a name because labels and
        // variables live in separate namespaces.
        missingId: {
            // Lookups stop at the first miss: if constraintRoot and vShowDiv are both absent, only
            // constraintRoot is reported.
            id = R.id.constraintRoot;
            ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
            if (constraintRoot == null) {
                break missingId;
            }

            id = R.id.firstImageFilter;
            // findChildViewById is generic, so its result is cast to ImageFilterView on
            // assignment; a view with this id but another class throws ClassCastException rather
            // than breaking out.
            ImageFilterView firstImageFilter = ViewBindings.findChildViewById(rootView, id);
            if (firstImageFilter == null) {
                break missingId;
            }

            id = R.id.secondImageFilter;
            ImageFilterView secondImageFilter = ViewBindings.findChildViewById(rootView, id);
            if (secondImageFilter == null) {
                break missingId;
            }

            id = R.id.ivAddChannel;
            ImageView ivAddChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivAddChannel == null) {
                break missingId;
            }

            id = R.id.ivAddConversation;
            ImageView ivAddConversation = ViewBindings.findChildViewById(rootView, id);
            if (ivAddConversation == null) {
                break missingId;
            }

            id = R.id.ivShowAll;
            ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
            if (ivShowAll == null) {
                break missingId;
            }

            id = R.id.llNoResults;
            LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
            if (llNoResults == null) {
                break missingId;
            }

            id = R.id.llShowAll;
            LinearLayout llShowAll = ViewBindings.findChildViewById(rootView, id);
            if (llShowAll == null) {
                break missingId;
            }

            id = R.id.noChannelsResult;
            // The empty-state TextViews are required like every other child; none of these lookups
            // is optional.
            TextView noChannelsResult = ViewBindings.findChildViewById(rootView, id);
            if (noChannelsResult == null) {
                break missingId;
            }

            id = R.id.noConversationResult;
            TextView noConversationResult = ViewBindings.findChildViewById(rootView, id);
            if (noConversationResult == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvChannels;
            // Both RecyclerViews are required, so a layout lacking either one makes bind throw.
            RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
            if (rvChannels == null) {
                break missingId;
            }

            id = R.id.rvConversation;
            RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
            if (rvConversation == null) {
                break missingId;
            }

            id = R.id.searchChatroom;
            // MstSearchBar comes from the chatroom utils package, and the same cast rule applies:
            // the id must sit on an instance of that class.
            MstSearchBar searchChatroom = ViewBindings.findChildViewById(rootView, id);
            if (searchChatroom == null) {
                break missingId;
            }

            id = R.id.svMain;
            // svMain and swipeRefresh are each searched from the same root, so how they nest
            // within each other does not change the lookup.
            NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
            if (svMain == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.thirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.tvChannel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tvConversation;
            TextView tvConversation = ViewBindings.findChildViewById(rootView, id);
            if (tvConversation == null) {
                break missingId;
            }

            id = R.id.tvShowAll;
            TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            id = R.id.tvStudentNickName;
            TextView tvStudentNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentNickName == null) {
                break missingId;
            }

            id = R.id.vShowDiv;
            // vShowDiv is typed as plain View, so a view of any class with this id passes.
            View vShowDiv = ViewBindings.findChildViewById(rootView, id);
            if (vShowDiv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // CoordinatorLayout.
            return new ChatroomFragmentBinding((CoordinatorLayout) rootView, constraintRoot, firstImageFilter, secondImageFilter, ivAddChannel, ivAddConversation, ivShowAll, llNoResults, llShowAll, noChannelsResult, noConversationResult, progressBar, rvChannels, rvConversation, searchChatroom, svMain, swipeRefresh, thirdTextView, tvChannel, tvConversation, tvShowAll, tvStudentNickName, vShowDiv);
        }
        // getResourceName turns the stored id into a full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
