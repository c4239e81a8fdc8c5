/*
 * Holds references to an orders screen: an error text, a RecyclerView, a progress bar and a
 * toolbar inside a root and a container. Slots 0 and 1 are tagged views whose tags the constructor
 * clears, and slots 2 to 5 come from the id map. One variable, id 8, is taken as a Category, but
 * executeBindings evaluates nothing and only clears the dirty bits.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.model.Category;

public class MyOrdersBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView errorText;
    /**
     * Private; the constructor only clears their binding tags.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout orderContainer;
    public final RecyclerView orderList;
    public final ProgressBar progressBar;
    public final View toolbarView;
    @Nullable
    private Category orderModel;

    /**
     * All bits are set until the first pass; invalidateAll narrows the mask to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.error_tv, 3);
        sViewsWithIds.put(R.id.myorder_recylcerview, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public MyOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = MyOrdersBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.errorText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderContainer = (LinearLayout) bindings[1];
        this.orderContainer.setTag(null);
        this.orderList = (RecyclerView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.toolbarView = (View) bindings[2];
        setRootTag(root);
        // Schedules the first pass right after the views are mapped.
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock; no view is updated here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (8 == variableId) {
            setOrderModel((Category) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderModel(@Nullable Category OrderModel) {
        this.orderModel = OrderModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 as the full-invalidation bit, dropping any other pending bits, and
            // schedules a pass.
            this.dirtyFlags = 0x2L;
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
}
