/*
 * Binds a layout whose root holds a content container and a toolbar view to three final fields,
 * and marks itself pending on construction through mDirtyFlags. No variables or observable fields
 * are bound, so executeBindings only clears the flags.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;

public class ToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Only the toolbar has an id entry (slot 2); the root and content container in slots 0 and
        // 1 are located by tag.
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.toolbar, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout contentContainer;
    public final android.view.View toolbar;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 slots. The tags of the two tag-located views are cleared after their casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.toolbar = (android.view.View) bindings[2];
        // Tags the root with this binding, then invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

}
