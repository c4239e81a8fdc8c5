/*
 * Exposes a filter screen as fields: a relative-layout root, an app bar, a toolbar view, a row of
 * clear and filter buttons, a fragment layout and an item detail frame. The constructor fills
 * eight slots, then calls invalidateAll. The root at 0 and the app bar at 1 come from tags, and
 * the six id-mapped views sit at 2 to 7. With no variables or observed fields, the dirty word only
 * tells hasPendingBindings whether a pass is due, and executeBindings resets it under the object
 * lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnono.shopping.R;

public class ItemFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final LinearLayout btnLayout;
    public final Button clearButton;
    public final Button filterButton;
    public final LinearLayout fragmentLayout;
    public final FrameLayout itemDetailContainer;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final View toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btnLayout, 3);
        sViewsWithIds.put(R.id.clearBtn, 4);
        sViewsWithIds.put(R.id.filterBtn, 5);
        sViewsWithIds.put(R.id.fragmentLayout, 6);
        sViewsWithIds.put(R.id.item_detail_container, 7);
    }

    public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the two tagged views plus the six entries of sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // Slot 1 is absent from the id table, so the app bar is found by its tag, and that tag is
        // then cleared.
        this.appBarLayout.setTag(null);
        this.btnLayout = (LinearLayout) bindings[3];
        this.clearButton = (Button) bindings[4];
        this.filterButton = (Button) bindings[5];
        this.fragmentLayout = (LinearLayout) bindings[6];
        this.itemDetailContainer = (FrameLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no pass writes any view; it only needs to make
                // hasPendingBindings return true until the next pass.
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
