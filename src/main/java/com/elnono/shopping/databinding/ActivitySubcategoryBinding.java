/*
 * Wires the category page's four views in the constructor from mapBindings, each cast to its
 * declared type. invalidateAll marks the binding dirty and asks for a rebind. executeBindings
 * takes the flags and clears them under the lock but writes nothing, so every view keeps what the
 * layout or the screen gives it.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnono.shopping.R;

/**
 * Holds the views of the category page (activity_subcategory): the included toolbar, the banner
 * and the container the subcategory list goes in. It has no variables, so binding only clears
 * the pending flags.
 */
public class ActivitySubcategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView catImage;
    public final FrameLayout container;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public final View toolbarLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by its layout tag; the others by id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cat_image, 2);
        sViewsWithIds.put(R.id.subcategory_container, 3);
    }

    public ActivitySubcategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three ids. It must cover every index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.catImage = (ImageView) bindings[2];
        this.container = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root; setRootTag below records this binding there
        // instead.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work. One bit is enough because there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and ignores the value.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Reading and clearing the flags under the lock means a concurrent invalidateAll is either
        // seen here or left pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
