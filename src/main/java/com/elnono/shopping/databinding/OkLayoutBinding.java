/*
 * Binds a small layout whose LinearLayout root holds one id-mapped TextView, exposed as okText.
 * With no variables, its only state is mDirtyFlags. invalidateAll sets it in the constructor and
 * executeBindings clears it, updating no view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class OkLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ok, 1);
    }
    // views
    public final TextView okText;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OkLayoutBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills two slots: 0 with the root, found by its tag, and 1 with the view
        // whose id is R.id.ok.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.okText = ((TextView) bindings[1]);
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
        // Returns false for every field, so no observed change ever asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits rather than OR-ing them, so the flag holds exactly 0x1 until the next
        // executeBindings.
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
