/*
 * Gives callers typed references to the eleven views of a dashboard screen, from the coordinator
 * root down to the progress bar, so they need no repeated view lookups. The constructor finds each
 * view once through mapBindings. Slots 2 to 10 come from the static id table and slots 0 and 1
 * from their tags, and then the constructor calls invalidateAll. No variables are bound, so the
 * dirty word shared by invalidateAll, hasPendingBindings and executeBindings only records that a
 * binding pass is owed, and it is read and written under this object's lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnono.shopping.R;

public class DashboardBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings, filled once in the static block before any instance is
     * built; its nine entries cover slots 2 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final ImageView banner;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout dashboardContainer;
    public final ProgressBar dashboardProgress;
    public final TextView heading;
    /**
     * Starts as -1 so every bit reads dirty; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public final TextView newslettersHeading;
    public final TextView newslettersInfo;
    public final TextView recentOrdersHeading;
    public final CoordinatorLayout rootLayout;
    public final View toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.banner_dashboard, 4);
        sViewsWithIds.put(R.id.dashboardContainer, 5);
        sViewsWithIds.put(R.id.heading, 6);
        sViewsWithIds.put(R.id.recentordersheading, 7);
        sViewsWithIds.put(R.id.newslettersheading, 8);
        sViewsWithIds.put(R.id.newslettersinfo, 9);
        sViewsWithIds.put(R.id.dashboardprogress, 10);
    }

    public DashboardBinding2(DataBindingComponent bindingComponent, View root) {
        // The third argument 0 tells the base class this layout has no observable fields to watch.
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 the collapsing toolbar, and 2 to 10 the id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.banner = (ImageView) bindings[4];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        // The collapsing toolbar has no entry in the id table, so it is found by its tag, and the
        // tag is cleared once the reference is held.
        this.collapsingToolbar.setTag(null);
        this.dashboardContainer = (LinearLayout) bindings[5];
        this.dashboardProgress = (ProgressBar) bindings[10];
        this.heading = (TextView) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newslettersHeading = (TextView) bindings[8];
        this.newslettersInfo = (TextView) bindings[9];
        this.recentOrdersHeading = (TextView) bindings[7];
        this.toolbar = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
