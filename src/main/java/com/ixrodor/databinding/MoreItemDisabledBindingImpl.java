/*
 * Implements MoreItemDisabledBinding with no variables. The constructor maps the views into an
 * array, hands the root to the base class, tags the root with this binding and requests a rebind.
 * mDirtyFlags is the only state: executeBindings clears it and invalidateAll sets it again, each
 * under the object's lock.
 */
package com.ixrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodor.nepal.R;

public class MoreItemDisabledBindingImpl extends MoreItemDisabledBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 in the constructor; any nonzero value means a rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers for the four child ids; slot 0 belongs to the root, so they run from 1.
        sViewsWithIds.put(R.id.ivMoreItem_Icon, 1);
        sViewsWithIds.put(R.id.tvMoreItem_Title, 2);
        sViewsWithIds.put(R.id.tvMoreItem_Info, 3);
        sViewsWithIds.put(R.id.vMoreItemDivider, 4);
    }

    public MoreItemDisabledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, collectBindings(root));
    }
    private MoreItemDisabledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        ImageView itemIcon = (ImageView) bindings[1];
        // Index 3 is tvMoreItem_Info and index 2 is tvMoreItem_Title, per the map above.
        TextView infoText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        View divider = (View) bindings[4];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules a binding pass, which through executeBindings only clears the dirty flag.
        requestRebind();
    }

    // Fills one slot per view of the layout, indexed as in sViewsWithIds
    private static Object[] collectBindings(View root) {
        Object[] bindings = mapBindings(null, root, 5, null, sViewsWithIds);
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
