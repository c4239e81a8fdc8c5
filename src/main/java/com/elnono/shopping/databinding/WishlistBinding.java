/*
 * Holds references to the views of a wishlist screen: an app bar, an empty-state layout with a
 * text and a button, a scrolling heading and list, and a progress bar. The constructor maps 12
 * slots, clears the binding tags of the root in slot 0 and the app bar in slot 1, and finds slots
 * 2 to 11 through the id map. No variables or observed fields exist, so executeBindings only takes
 * and clears the dirty bits. Showing the empty layout or the list is left to code that uses the
 * public fields.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnono.shopping.R;

public class WishlistBinding extends ViewDataBinding {

    /**
     * No included layouts; the id map assigns slots 2 to 11, and slots 0 and 1 are found by
     * binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    /**
     * The empty-state views, slots 3 to 5, and the list views, slots 6 to 11, sit side by side;
     * nothing in this binding switches between them.
     */
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final RelativeLayout rootLayout;
    public final MaterialButton moveToHomeButton;
    public final LinearLayout wishlistContainer;
    public final LinearLayout wishlistLayout;
    public final TextView wishlistHeading;
    public final ProgressBar wishlistProgress;
    public final ScrollView scrollView;
    public final View toolbarView;
    public final RecyclerView wishlistRecycler;

    /**
     * All bits set until the first pass, so hasPendingBindings is true before invalidateAll
     * narrows the mask to 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
        sViewsWithIds.put(R.id.movetohomepage, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.mywishlistContainer, 7);
        sViewsWithIds.put(R.id.mywishlistheading, 8);
        sViewsWithIds.put(R.id.wishlist_recyclerview, 9);
        sViewsWithIds.put(R.id.mywishlistLayout, 10);
        sViewsWithIds.put(R.id.mywishlistprogress, 11);
    }

    public WishlistBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        // Walks root once into 12 slots; each cast below depends on the view type at that slot
        // matching the layout.
        final Object[] bindings = WishlistBinding.mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Only the tagged root and app bar have their tags reset; views found by id keep theirs.
        this.appBar.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyText = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moveToHomeButton = (MaterialButton) bindings[5];
        this.wishlistContainer = (LinearLayout) bindings[7];
        this.wishlistLayout = (LinearLayout) bindings[10];
        this.wishlistHeading = (TextView) bindings[8];
        this.wishlistProgress = (ProgressBar) bindings[11];
        this.scrollView = (ScrollView) bindings[6];
        this.toolbarView = (View) bindings[2];
        this.wishlistRecycler = (RecyclerView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock; there are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        // Assigns 0x1, the only flag used here, replacing any pending bits, then schedules a pass.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
