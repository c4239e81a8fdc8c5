/*
 * Gives typed access to the single RecyclerView of the sellers list layout and inflates that
 * layout. The constructor maps the root and the list into a 2-slot array and schedules a first
 * pass. That pass only clears the dirty bit, because nothing is bound.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elnono.shopping.R;

/**
 * Holds the sellers list's view (fragment_sub_category_v3_theme): one RecyclerView. It has no
 * variables.
 */
public class FragmentSubCategoryV3ThemeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerview;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    public FragmentSubCategoryV3ThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 1 is the list, found by its id in sViewsWithIds. Slot 0 is the root, whose binding
        // tag is cleared before setRootTag links this binding to it.
        this.recyclerview = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentSubCategoryV3ThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to DataBindingUtil, which returns the binding of the
        // inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sub_category_v3_theme, root, attachToRoot);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The flags start with all bits set; this leaves only bit 0x1 pending until
                // executeBindings resets it to 0.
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
