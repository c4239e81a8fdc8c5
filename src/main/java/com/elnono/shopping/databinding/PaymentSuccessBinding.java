/*
 * Exposes the views of a payment result layout as public fields: a bottom layout, a success
 * button, a button row, and retry and cancel buttons. It keeps the relative-layout root private.
 * The constructor fills six slots, the root at 0 by tag and five views at 1 to 5 by id, then calls
 * invalidateAll. No variables are bound, so the single dirty bit only records that a pass is owed,
 * and executeBindings clears it under the object lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnono.shopping.R;

public class PaymentSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bottomLayout;
    public final Button btnCancel;
    public final Button btnPaymentSuccess;
    public final Button btnRetry;
    public final LinearLayout llButton;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.btn_payment_success, 2);
        sViewsWithIds.put(R.id.ll_button, 3);
        sViewsWithIds.put(R.id.btn_retry, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public PaymentSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the root plus the five entries of sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[1];
        this.btnCancel = (Button) bindings[5];
        this.btnPaymentSuccess = (Button) bindings[2];
        this.btnRetry = (Button) bindings[4];
        this.llButton = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the one view found by tag rather than id, so its tag is cleared after
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first binding pass runs, since invalidateAll leaves
     * 0x1 set.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed fields are registered (count 0 in the constructor), so no change can require a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
