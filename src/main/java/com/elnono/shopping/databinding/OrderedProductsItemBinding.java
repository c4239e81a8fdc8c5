/*
 * Binds an ordered-product row: a LinearLayout root holding texts for payment name, model, price,
 * quantity and subtotal, an option LinearLayout, and two ImageViews for return and reorder.
 * Callers create it through inflate, which inflates R.layout.ordered_products_inf with no parent
 * and hands the view to bind. bind checks the root's layout tag before running the constructor. No
 * variables are bound, so executeBindings only clears the mDirtyFlags set by the constructor's
 * invalidateAll.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class OrderedProductsItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_payment_name, 1);
        sViewsWithIds.put(R.id.option, 2);
        sViewsWithIds.put(R.id.model, 3);
        sViewsWithIds.put(R.id.tv_order_product_price, 4);
        sViewsWithIds.put(R.id.tv_order_product_qty, 5);
        sViewsWithIds.put(R.id.tv_order_product_subtotal, 6);
        sViewsWithIds.put(R.id.return_order, 7);
        sViewsWithIds.put(R.id.reorder, 8);
    }
    // views
    public final TextView modelText;
    public final TextView paymentNameText;
    public final LinearLayout optionLayout;
    public final ImageView reorderButton;
    public final ImageView returnOrderButton;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView subtotalText;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OrderedProductsItemBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, found by its tag, and 1 to 8 are the ids in sViewsWithIds, so
        // slot 7 is R.id.return_order and slot 8 is R.id.reorder.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.modelText = ((TextView) bindings[3]);
        this.paymentNameText = ((TextView) bindings[1]);
        this.optionLayout = ((LinearLayout) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.reorderButton = ((ImageView) bindings[8]);
        this.returnOrderButton = ((ImageView) bindings[7]);
        this.priceText = ((TextView) bindings[4]);
        this.quantityText = ((TextView) bindings[5]);
        this.subtotalText = ((TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * Uses whatever default component DataBindingUtil currently holds.
     */
    public static OrderedProductsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderedProductsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes null as the parent with attachToRoot false, so the row is not attached to any
        // ViewGroup and the caller must add it.
        return bind(inflater.inflate(R.layout.ordered_products_inf, null, false), bindingComponent);
    }

    public static OrderedProductsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/ordered_products_inf_0". Any other tag, including
        // none, throws a RuntimeException naming the tag that was found. For example, a view
        // inflated from a different layout fails here instead of having its children cast to the
        // wrong types in the constructor.
        if (!"layout/ordered_products_inf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderedProductsItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }
}
