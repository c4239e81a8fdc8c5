/*
 * Binds the item_cart_total row, which has a label and a value, to a CartTotal. setCartTotal
 * stores the total and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs whenever
 * either bit is set (mask 0x3), reading the label and value and writing them into the two
 * TextViews.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.model.CartTotal;

@SuppressWarnings("unchecked")
public class CartTotalBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    // variables
    @Nullable
    private CartTotal cartTotal;

    public CartTotalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three slots: the root layout, then the label and value views. No view is
        // looked up by id alone, since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CartTotalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartTotalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cart_total, null, false), bindingComponent);
    }
    /**
     * Only a view tagged with this layout's binding tag is accepted; any other tag, or no tag at
     * all, throws.
     */
    public static CartTotalBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_cart_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartTotalBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2, which falls inside mask 0x3, so the next pass
                // rewrites both texts.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, as the cart total; any other id returns false and stores nothing.
        if (8 == variableId) {
            setCartTotal((CartTotal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartTotal(@Nullable CartTotal CartTotal) {
        this.cartTotal = CartTotal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setCartTotal made during the pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartTotalValueString = null;
        CartTotal cartTotal = this.cartTotal;
        java.lang.String cartTotalLabelString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null total both strings stay null, and both TextViews are blanked on this
                // pass.
                if (cartTotal != null) {
                    // read cartTotal.value
                    cartTotalValueString = cartTotal.getValue();
                    // read cartTotal.label
                    cartTotalLabelString = cartTotal.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, cartTotalLabelString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, cartTotalValueString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartTotal
        flag 1 (0x2L): null
    flag mapping end*/
}
