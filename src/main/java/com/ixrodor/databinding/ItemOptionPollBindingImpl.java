/*
 * Implements the option-poll row binding. The constructor maps the row's views into an array using
 * viewsWithIds, passes three of them to the base class, tags the root with this binding and
 * schedules a first rebind. dirtyFlags records whether a rebind is pending and is read and written
 * under the object's lock in the methods here. executeBindings only clears it, so binding changes
 * no view.
 */
package com.ixrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixrodor.components.MstTextInputLayout;

public class ItemOptionPollBindingImpl extends ItemOptionPollBinding {
    /**
     * Maps view ids to slots 1 to 3 of the array from collectViews; slot 0 holds the root, which
     * the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362963, 1);
        sparseIntArray.put(2131362778, 2);
        sparseIntArray.put(2131363141, 3);
    }

    public ItemOptionPollBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, collectViews(view));
    }

    private ItemOptionPollBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes the edit text, slot 1 the input layout and slot 3 the image view,
        // matching the table above.
        super(dataBindingComponent, view, (TextInputEditText) bindings[2], (MstTextInputLayout) bindings[1], (ImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a keyed tag, so code holding only the view can get
        // the binding back.
        view.setTag(2131362637, this);
        synchronized (this) {
            // Marks a rebind as pending, so hasPendingBindings stays true until executeBindings
            // clears the flag.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Fills the views of the layout into an array indexed as in viewsWithIds
    private static Object[] collectViews(View view) {
        // Four slots: the root plus the three mapped views; no included layouts are passed.
        Object[] bindings = mapBindings(null, view, 4, null, viewsWithIds);
        return bindings;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
