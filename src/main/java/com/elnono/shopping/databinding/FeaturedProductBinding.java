/*
 * Holds typed references to the error text and the featured-product list of a layout whose root is
 * a RelativeLayout, and tracks one pending-bind flag. The constructor fills three slots, root
 * first, then sets that flag and requests a bind. executeBindings only clears the flag, since no
 * values are bound.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class FeaturedProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.error_tv, 1);
        viewIdMap.put(R.id.featured_product, 2);
    }
    // views
    public final android.widget.TextView errorText;
    public final android.support.v7.widget.RecyclerView featuredProductRecyclerView;
    private final android.widget.RelativeLayout rootLayout;
    // status
    private long pendingFlags = -1L;

    public FeaturedProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.errorText = (android.widget.TextView) bindings[1];
        this.featuredProductRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is flag 0, the sole dirty bit. hasPendingBindings stays true until the next
                // executeBindings.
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
        // Accepts any id and returns true without storing anything.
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
            // Resets under the same lock invalidateAll uses. An invalidate that lands after the
            // reset sets the flag again and requests another bind.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
