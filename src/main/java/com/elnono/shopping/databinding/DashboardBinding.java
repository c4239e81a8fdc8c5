/*
 * Gives typed access to a dashboard screen's app bar, collapsing toolbar, title, tabs and pager.
 * The constructor casts slots of the array that mapBindings fills using the static id table. No
 * variables are bound and no fields are watched, so a rebind only clears the dirty flag and pushes
 * nothing into the views.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elnono.shopping.R;

public class DashboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1,
     * and the count of 7 passed to mapBindings must stay one above the highest slot, 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.dashboard_tablayout, 5);
        sViewsWithIds.put(R.id.dashboard_pager, 6);
    }
    // views
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ViewPager dashboardPager;
    public final TabLayout dashboardTabLayout;
    private final CoordinatorLayout rootLayout;
    public final TextView titleText;
    public final Toolbar toolbar;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.dashboardPager = (ViewPager) bindings[6];
        this.dashboardTabLayout = (TabLayout) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag tags the root view for this binding.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Sets the dirty flags to bit 0x1 and schedules a pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the whole pass, since no view here takes
        // a bound value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
