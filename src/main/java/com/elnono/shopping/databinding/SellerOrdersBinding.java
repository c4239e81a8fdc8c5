/*
 * Holds references to the views of a seller orders screen: an app bar, a heading, a filter button,
 * an order list, two progress bars and an error text. The constructor maps 11 slots, clears the
 * binding tags of the root in slot 0 and the app bar in slot 1, and finds slots 2 to 10 through
 * the id map. With no variables or observed fields, executeBindings just takes and clears the
 * dirty bits, so the views change only through the public fields.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class SellerOrdersBinding extends ViewDataBinding {

    /**
     * No included layouts; the id map below assigns slots 2 to 10, leaving slots 0 and 1 to be
     * found by their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final TextView errorText;
    public final RelativeLayout rootLayout;
    public final ProgressBar orderRequestBar;
    public final RelativeLayout orderContainer;
    public final RelativeLayout orderContainerList;
    public final RecyclerView orderList;
    public final TextView orderHeading;
    public final ProgressBar orderProgress;
    public final Button orderFilterButton;
    public final View toolbarView;

    /**
     * Starts as all bits set, so a pass is pending before invalidateAll narrows the mask.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.myorderContainer, 3);
        sViewsWithIds.put(R.id.myorderheading, 4);
        sViewsWithIds.put(R.id.myorderContainerList, 5);
        sViewsWithIds.put(R.id.sellerOrderFilter, 6);
        sViewsWithIds.put(R.id.error_tv, 7);
        sViewsWithIds.put(R.id.myOrderRequestBar, 8);
        sViewsWithIds.put(R.id.myorderLayout, 9);
        sViewsWithIds.put(R.id.myorderprogress, 10);
    }

    public SellerOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange below has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Walks root once into 11 slots; each cast below depends on the view type at that slot
        // matching the layout.
        final Object[] bindings = SellerOrdersBinding.mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Only the tagged root and app bar have their tags reset; views found by id keep theirs.
        this.appBar.setTag(null);
        this.errorText = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRequestBar = (ProgressBar) bindings[8];
        this.orderContainer = (RelativeLayout) bindings[3];
        this.orderContainerList = (RelativeLayout) bindings[5];
        this.orderList = (RecyclerView) bindings[9];
        this.orderHeading = (TextView) bindings[4];
        this.orderProgress = (ProgressBar) bindings[10];
        this.orderFilterButton = (Button) bindings[6];
        this.toolbarView = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
