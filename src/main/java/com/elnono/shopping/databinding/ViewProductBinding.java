/*
 * Exposes the views of a product screen as fields: app bar, toolbar, price texts, quantity input,
 * add-to-cart layout and button, and progress bar. It binds no variables, so executeBindings only
 * clears the dirty flags, and callers must set content and listeners on these views directly.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class ViewProductBinding extends ViewDataBinding {
    // views for binding
    public final LinearLayout addToCartLayout;
    public final Button addToCartButton;
    public final AppBarLayout appBar;
    public final LinearLayout priceLayout;
    public final TextView priceMarker;
    public final TextView productPrice;
    public final EditText quantityInput;
    public final TextView specialPrice;
    public final View toolbar;
    public final ProgressBar progressBar;

    // Control Flags
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;
    public ViewProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root and 1 the app bar, both found by tag. Slots 2 to 10 are
        // found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.addToCartLayout = (LinearLayout) bindings[7];
        this.addToCartButton = (Button) bindings[9];
        this.appBar = (AppBarLayout) bindings[1];
        // Only the tag-located views, the app bar and the root, have their binding tags cleared.
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (LinearLayout) bindings[3];
        this.priceMarker = (TextView) bindings[4];
        this.productPrice = (TextView) bindings[6];
        this.quantityInput = (EditText) bindings[8];
        this.specialPrice = (TextView) bindings[5];
        // The toolbar is held only as a plain View, so callers must cast it to use toolbar
        // methods.
        this.toolbar = (View) bindings[2];
        this.progressBar = (ProgressBar) bindings[10];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending pass so hasPendingBindings returns true until executeBindings clears
            // the flag.
            dirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the flags are reset; no view is written.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        // Maps each id to its slot from 2 to 10, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.price_LL, 3);
        sViewsWithIds.put(R.id.price_marker, 4);
        sViewsWithIds.put(R.id.special_product_price, 5);
        sViewsWithIds.put(R.id.product_price, 6);
        sViewsWithIds.put(R.id.add_to_cart_LL, 7);
        sViewsWithIds.put(R.id.product_qty, 8);
        sViewsWithIds.put(R.id.addTocartButton, 9);
        sViewsWithIds.put(R.id.view_product_progress_bar, 10);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }
}
