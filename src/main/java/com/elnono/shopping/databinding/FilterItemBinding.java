/*
 * Finds a filter row's root layout, name text and drop-down image by ID when the binding is built,
 * and exposes the two child views as public fields for callers to fill in. No variables are bound,
 * so the dirty flag only drives the base class's rebind cycle: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnono.shopping.R;

public class FilterItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        includedLayouts = null;
        // Maps each view ID to the slot in the bindings array where mapBindings stores that view;
        // slot 0 is the root, so the children start at 1.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.filter_name, 1);
        viewIndexMap.put(R.id.filter_drop_down, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView dropDownImage;
    @NonNull
    public final android.widget.TextView filterNameText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FilterItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size is 3: the root plus the two views in viewIndexMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap);
        this.dropDownImage = (android.widget.ImageView) bindings[2];
        this.filterNameText = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which only served to locate it, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it keeps hasPendingBindings true until
                // the next executeBindings resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variable id, although nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
