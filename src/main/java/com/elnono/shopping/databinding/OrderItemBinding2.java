/*
 * Binds a card list item: a CardView root around a LinearLayout that holds texts for return id,
 * return status, date, order id and customer, plus an ImageView and a separator View. The inner
 * LinearLayout is the public rootLayout, while the CardView root stays private. Nothing is
 * data-bound; mDirtyFlags alone tracks pending work, and executeBindings only clears it.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class OrderItemBinding2 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerOrder, 1);
        sViewsWithIds.put(R.id.returnId, 2);
        sViewsWithIds.put(R.id.myview, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.myReturnstatus, 5);
        sViewsWithIds.put(R.id.mydate, 6);
        sViewsWithIds.put(R.id.myorderId, 7);
        sViewsWithIds.put(R.id.customer, 8);
    }
    // views
    public final TextView customerName;
    public final LinearLayout rootLayout;
    public final TextView returnStatus;
    public final View separatorView;
    public final TextView returnId;
    public final ImageView statusIcon;
    public final TextView orderDate;
    public final TextView orderId;

    private final CardView cardView;
    private long mDirtyFlags = -1L;

    public OrderItemBinding2(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the CardView root, found by its tag, and 1 to 8 follow sViewsWithIds,
        // from R.id.containerOrder to R.id.customer.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.customerName = ((TextView) bindings[8]);
        this.rootLayout = ((LinearLayout) bindings[1]);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        // Slots 5 to 7 are R.id.myReturnstatus, R.id.mydate and R.id.myorderId.
        this.returnStatus = ((TextView) bindings[5]);
        this.orderDate = ((TextView) bindings[6]);
        this.orderId = ((TextView) bindings[7]);
        // Slot 3 is the view with R.id.myview. Slot 4 is the one with R.id.view, which is cast to
        // ImageView as statusIcon.
        this.separatorView = ((View) bindings[3]);
        this.returnId = ((TextView) bindings[2]);
        this.statusIcon = ((ImageView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // invalidateAll is the only method that sets a bit here, so after executeBindings nothing
        // is pending until it is called again.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }
}
