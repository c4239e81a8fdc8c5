/*
 * Maps the layout's views once, in the constructor. mapBindings walks the tree into three slots:
 * the root by its tag, and the toolbar and the grid by the ids in sViewsWithIds. The dirty flag
 * then only records whether executeBindings has run since the last invalidateAll.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elnono.shopping.R;

/**
 * Holds the views of the "browse by brands" screen (activity_brower_by_brands): the included
 * toolbar and the brands grid. It has no variables.
 */
public class ActivityBrowerByBrandsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView brandsRecyclerView;
    public final View toolbar;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.brands_recycler_view, 2);
    }

    public ActivityBrowerByBrandsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two mapped ids. A new view id needs a larger
        // count.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.brandsRecyclerView = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.toolbar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so a caller is told every variable was accepted, though none is
        // stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
