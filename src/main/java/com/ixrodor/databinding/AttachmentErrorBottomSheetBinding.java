/*
 * Binds the attachment_error_bottom_sheet layout: a NestedScrollView root with one MaterialButton
 * and two TextViews. The one-argument inflate does its own nested lookups and uses no parent. The
 * three-argument inflate goes through bind, which performs the same three lookups in the same
 * order. Both throw NullPointerException naming the first missing id.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixrodor.R;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AttachmentErrorBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton button;
    /**
     * Found under id text_view, while secondTextView comes from text_view3; the field names do not
     * follow the id numbering.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;

    public AttachmentErrorBottomSheetBinding(NestedScrollView rootView, MaterialButton button, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static AttachmentErrorBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root has no layout parameters until something adds
        // it to a container.
        View inflate = layoutInflater.inflate(R.layout.attachment_error_bottom_sheet, null, false);
        // i always holds the id being looked up, so when a nested check fails, the throw below
        // reports that id. For example, a missing text_view3 yields a message ending in
        // id/text_view3.
        int i = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.text_view3;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    return new AttachmentErrorBottomSheetBinding((NestedScrollView) inflate, materialButton, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens afterwards so that bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.attachment_error_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentErrorBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Same order as the nested version above: button, text_view, text_view3.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.text_view3;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            return new AttachmentErrorBottomSheetBinding((NestedScrollView) rootView, button, firstTextView, secondTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
