/*
 * Declares the data-binding base for the item_option_poll row, exposing its text input, input
 * layout and image view as public fields. inflate builds the row and returns an
 * ItemOptionPollBindingImpl, which maps the views and supplies the binding logic.
 */
package com.ixrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

public abstract class ItemOptionPollBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextInputEditText editText;
    public final MstTextInputLayout inputLayout;
    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemOptionPollBinding(Object bindingComponent, View root, TextInputEditText editText, MstTextInputLayout inputLayout, ImageView imageView) {
        // The last argument is the number of observed local fields; zero means no observable data
        // is tracked.
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.imageView = imageView;
    }

    /** Inflates the poll option row (layout item_option_poll) and binds its views. */
    public static ItemOptionPollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout parameters only. Attaching is done by addView, and
        // the Impl below is built with no binding component.
        View root = inflater.inflate(com.ixrodor.nepal.R.layout.item_option_poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemOptionPollBindingImpl(null, root);
    }
}
