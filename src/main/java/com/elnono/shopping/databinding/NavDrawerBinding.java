/*
 * Binds a navigation layout with a RelativeLayout root and three id-mapped children, published as
 * public fields: a DrawerLayout, a FrameLayout for content and an ExpandableListView. Nothing is
 * data-bound, so the only state is mDirtyFlags. The constructor sets it through invalidateAll and
 * executeBindings resets it to zero.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elnono.shopping.R;

public class NavDrawerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot: R.id.drawer_layout goes to 1, R.id.base_content_frame to 2
        // and R.id.lvExp to 3. Slot 0 is reserved for the root, which gives the array size of 4
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.base_content_frame, 2);
        sViewsWithIds.put(R.id.lvExp, 3);
    }
    // views
    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final ExpandableListView expandableList;

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public NavDrawerBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentFrame = ((FrameLayout) bindings[2]);
        this.drawerLayout = ((DrawerLayout) bindings[1]);
        this.expandableList = ((ExpandableListView) bindings[3]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true from construction until executeBindings runs, since invalidateAll leaves 0x1 in
     * mDirtyFlags.
     */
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
