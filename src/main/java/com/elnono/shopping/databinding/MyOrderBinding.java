/*
 * Holds the error text and the order list of a layout whose root is a RelativeLayout, plus a
 * Category accepted under variable id 8. The constructor maps three slots and calls invalidateAll,
 * which sets bit 0x2. setHandler only stores the Category; it sets no dirty bit and requests no
 * rebind. executeBindings just clears the flags.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class MyOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.error_tv, 1);
        viewIdMap.put(R.id.myorder_recylcerview, 2);
    }
    // views
    public final android.widget.TextView errorText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView orderRecyclerView;
    // variables
    private com.elnono.shopping.model.Category handler;
    // status
    private long pendingFlags = -1L;

    public MyOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.errorText = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is bit 0x2. Bit 0x1 is assigned to the handler in the flag map at the end of
                // the class.
                pendingFlags = 2;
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
        boolean variableSet = true;
            // Only id 8 is accepted, and other ids return false. The cast throws
            // ClassCastException for a value that is not a Category.
            if (8 == variableId) {
                setHandler((com.elnono.shopping.model.Category) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(com.elnono.shopping.model.Category Handler) {
        this.handler = Handler;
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
            // Clears whichever bits were pending, which is 2 after construction.
            pendingFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
