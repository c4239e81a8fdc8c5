/*
 * Binds a layout whose only view is a FrameLayout exposed as container. It has no variables and no
 * expressions, so binding passes only clear the dirty flags.
 */
package com.elnono.shopping.databinding;

import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FrameContainerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    public final android.widget.FrameLayout container;
    private long dirtyFlags = -1;

    public FrameContainerBinding(android.databinding.DataBindingComponent bindingComponent,
            View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit to mark a pass as pending. The pass itself only clears the
            // flags.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, yet every id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
