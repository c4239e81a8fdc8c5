/*
 * Binds a dialog layout with a ConstraintLayout root and four id-mapped children: a progress
 * wheel, a loading text and two buttons. They are public final fields that callers read and wire
 * themselves. No variables are bound, so the only state is mDirtyFlags: the constructor's
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnono.shopping.R;

public class LoadingDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the numbering starts at 1 and the constructor asks for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressWheel, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }
    // views
    public final MaterialButton cancelButton;
    public final TextView loadingText;
    public final MaterialButton okButton;
    public final ProgressBar progressWheel;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LoadingDialogBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        // Slots follow sViewsWithIds: 1 is R.id.progressWheel, 2 R.id.loading, 3 R.id.cancel and 4
        // R.id.ok.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = ((MaterialButton) bindings[3]);
        this.loadingText = ((TextView) bindings[2]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears the root's binding tag once the root has been found.
        this.rootLayout.setTag(null);
        this.okButton = ((MaterialButton) bindings[4]);
        this.progressWheel = ((ProgressBar) bindings[1]);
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

    /**
     * Stores nothing and returns true for any id and value.
     */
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
