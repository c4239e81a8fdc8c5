/*
 * Wraps a layout whose only bound view is its RelativeLayout root, with no ids to map and no
 * variables. The constructor fills a one-slot array with the root, clears its tag, records this
 * binding on the root and requests a bind. That bind only clears the pending flag.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class RelativeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no child view is mapped, so the one-slot array holds just the root.
     */
    private static final SparseIntArray viewIdMap = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    // status
    private long pendingFlags = -1L;

    public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1 leaves room only for the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIdMap);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit so hasPendingBindings returns true until
                // executeBindings runs.
                pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
