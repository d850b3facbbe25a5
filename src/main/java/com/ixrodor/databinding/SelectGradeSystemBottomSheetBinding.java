package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrodor.R;

/**
 * Holds a grade system list and its title, under a NestedScrollView root.
 */
public final class SelectGradeSystemBottomSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public SelectGradeSystemBottomSheetBinding(NestedScrollView rootView, RecyclerView recyclerView, TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public static SelectGradeSystemBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.select_grade_system_bottom_sheet, null, false);
        int i = R.id.image_view;
        // image_view must be present or inflation fails, but it is not kept as a field.
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                i = R.id.text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    return new SelectGradeSystemBottomSheetBinding((NestedScrollView) inflate, recyclerView, textView);
                }
            }
        }
        // `i` names the first missing id among image_view, recycler_view and text_view, in that
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
