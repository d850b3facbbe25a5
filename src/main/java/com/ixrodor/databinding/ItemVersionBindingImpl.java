/*
 * Implements ItemVersionBinding with no variables or expressions. The constructor maps the
 * layout's views into an array, passes the root and the version text to the base class, and marks
 * the binding dirty. The dirty flag is the only state: executeBindings clears it and invalidateAll
 * sets it again, each under the object's lock.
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

public class ItemVersionBindingImpl extends ItemVersionBinding  {

    /**
     * Maps each child id to its slot in the bindings array; slot 0 holds the root, so the four ids
     * take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivAppVersion, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
        sViewsWithIds.put(R.id.tvAppVersion, 3);
        sViewsWithIds.put(R.id.vMoreItemDivider, 4);
    }

    public ItemVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, collectBindings(root));
    }
    private ItemVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the view with id tvAppVersion, per sViewsWithIds, so it becomes
        // versionText.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        ImageView appIcon = (ImageView) bindings[1];
        TextView appName = (TextView) bindings[2];
        View divider = (View) bindings[4];
        rootLayout.setTag(null);
        // Stores this binding as a keyed tag on the root, so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Fills one slot per view of the layout, indexed as in sViewsWithIds
    private static Object[] collectBindings(View root) {
        // Five slots: the root plus the four ids mapped above.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
