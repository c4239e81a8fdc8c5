/*
 * The constructor maps three slots (the root, toolbar_layout and recyclerview) and keeps
 * references to them. executeBindings has nothing to write, so binding only clears the flag.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elnono.shopping.R;

/**
 * Holds the views of activity_review__list, the reviews screen: the app bar that holds the
 * toolbar, and the list. No variables.
 */
public class ActivityReviewListBinding extends ViewDataBinding {
    @Nullable
    public final View toolbarLayout;
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Starts with all bits set, so the binding reports pending work until invalidateAll narrows it
     * to one bit and executeBindings clears it.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public ActivityReviewListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 3 covers the root and every id in sViewsWithIds. A view that is not found
        // leaves its slot null, and the field cast from it is null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        this.recyclerview = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run on a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
