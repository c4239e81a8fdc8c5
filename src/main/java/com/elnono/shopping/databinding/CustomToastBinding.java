/*
 * Gives typed access to the custom toast's views and inflates that layout on its own. With no
 * variables or bound expressions, binding only clears the single dirty bit that the constructor's
 * invalidateAll sets.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

/**
 * The views of the custom toast (layout custom_toast): its frame, which is the root, and its text.
 */
public class CustomToastBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    public final TextView textView;
    public final LinearLayout toastLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toast_text, 1);
    }

    public CustomToastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the text view at 1, with no included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.toastLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then links this binding to the root view.
        this.toastLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static CustomToastBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root comes back standing alone and its
        // layout params are not resolved against any container.
        return DataBindingUtil.<CustomToastBinding>inflate(inflater, R.layout.custom_toast, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
