/*
 * Gives typed access to one footer link's views and inflates its layout. The constructor maps the
 * root and the two text views found by id into a 3-slot array. It then schedules a first pass,
 * which only clears the dirty bit because nothing is bound.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

/**
 * Holds a footer link's views (footer_menu_layout): the first-letter badge and the title. It has
 * no variables.
 */
public class FooterMenuLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView code;
    public final TextView title;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_code, 1);
        sViewsWithIds.put(R.id.footer_title, 2);
    }

    public FooterMenuLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slots follow sViewsWithIds: 1 is the badge text and 2 the title. Slot 0 is the root,
        // assigned last but taken from the same array, so the order of these assignments does not
        // matter.
        this.code = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FooterMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag are passed through: with attachToRoot true the view is
        // added to root, and with a null root it stands alone.
        return DataBindingUtil.inflate(inflater, R.layout.footer_menu_layout, root, attachToRoot);
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
