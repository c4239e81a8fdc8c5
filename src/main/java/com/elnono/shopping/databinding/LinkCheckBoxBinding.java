/*
 * Holds typed references to the views of a layout that has a root LinearLayout, a CheckBox and a
 * TextView, with no variables and no bound expressions. setVariable reports true for every id
 * without storing anything, and executeBindings only clears the dirty bits.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.elnono.shopping.R;

public class LinkCheckBoxBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        // Both views are found by id in slots 1 and 2, with the root in slot 0. Only the root has
        // its tag cleared.
        sViewsWithIds.put(R.id.each_link_check_box, 1);
        sViewsWithIds.put(R.id.sampleTV, 2);
    }
    // views
    public final android.widget.CheckBox eachLinkCheckBox;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView sampleText;

    public LinkCheckBoxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.eachLinkCheckBox = (android.widget.CheckBox) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sampleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings stays true from construction
                // until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is this pass's only effect, and it ends the pending state that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
