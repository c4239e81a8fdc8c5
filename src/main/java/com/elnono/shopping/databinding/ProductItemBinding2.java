/*
 * Binds a product card layout to a ProductItem3. The product's name and seller name go into two
 * TextViews, and its image URL goes to the image adapter. The remaining views are only looked up
 * by id and exposed as fields for callers. setProduct sets bit 0x1 and invalidateAll sets bit 0x2,
 * and executeBindings runs on either bit (mask 0x3) after a snapshot of the bits is taken and
 * cleared under the lock.
 */
package com.elnono.shopping.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.elnono.shopping.R;

public class ProductItemBinding2 extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        // Sixteen views are found by id, in slots 4–19. Slots 0–3 hold the card, the image, the
        // seller name and the title, which are the only views whose tags the constructor clears.
        sViewsWithIds.put(R.id.relative, 4);
        sViewsWithIds.put(R.id.productImageLayout, 5);
        sViewsWithIds.put(R.id.outOfStock, 6);
        sViewsWithIds.put(R.id.sale, 7);
        sViewsWithIds.put(R.id.trans, 8);
        sViewsWithIds.put(R.id.wishlist, 9);
        sViewsWithIds.put(R.id.addToCart, 10);
        sViewsWithIds.put(R.id.productInfoLayout, 11);
        sViewsWithIds.put(R.id.productInfoLayoutInner, 12);
        sViewsWithIds.put(R.id.sellerStringTV, 13);
        sViewsWithIds.put(R.id.ratingBar, 14);
        sViewsWithIds.put(R.id.model, 15);
        sViewsWithIds.put(R.id.productInfoLayoutPrice, 16);
        sViewsWithIds.put(R.id.newPrice, 17);
        sViewsWithIds.put(R.id.btnLayout, 18);
        sViewsWithIds.put(R.id.addToCartPop, 19);
    }
    // views
    public final android.widget.ImageView addToCartIcon;
    public final android.widget.ImageView addToCartPopIcon;
    public final android.widget.LinearLayout buttonLayout;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView modelText;
    public final android.widget.TextView newPriceText;
    public final android.widget.TextView outOfStockText;
    public final android.widget.TextView productTitleText;
    public final android.widget.ImageView productImage;
    public final android.widget.RelativeLayout productImageLayout;
    public final android.widget.LinearLayout productInfoLayout;
    public final android.widget.LinearLayout productInfoLayoutInner;
    public final android.widget.LinearLayout productInfoLayoutPrice;
    public final android.widget.TextView sellerNameText;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.TextView saleText;
    public final android.widget.TextView sellerStringText;
    public final android.widget.LinearLayout transLayout;
    public final android.widget.ImageView wishlistIcon;
    // variables
    private com.elnono.shopping.model.ProductItem3 product;

    public ProductItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 20 slots (indexes 0–19), and every index read below must stay within that
        // range and match the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addToCartIcon = (android.widget.ImageView) bindings[10];
        this.addToCartPopIcon = (android.widget.ImageView) bindings[19];
        this.buttonLayout = (android.widget.LinearLayout) bindings[18];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.modelText = (android.widget.TextView) bindings[15];
        this.newPriceText = (android.widget.TextView) bindings[17];
        this.outOfStockText = (android.widget.TextView) bindings[6];
        this.productTitleText = (android.widget.TextView) bindings[3];
        this.productTitleText.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productImageLayout = (android.widget.RelativeLayout) bindings[5];
        this.productInfoLayout = (android.widget.LinearLayout) bindings[11];
        this.productInfoLayoutInner = (android.widget.LinearLayout) bindings[12];
        this.productInfoLayoutPrice = (android.widget.LinearLayout) bindings[16];
        this.sellerNameText = (android.widget.TextView) bindings[2];
        this.sellerNameText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[14];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[4];
        this.saleText = (android.widget.TextView) bindings[7];
        this.sellerStringText = (android.widget.TextView) bindings[13];
        this.transLayout = (android.widget.LinearLayout) bindings[8];
        this.wishlistIcon = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2, which falls inside mask 0x3, so the first pass
                // after construction writes all three bound views.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, as the product; any other id returns false. A value of another
        // type fails at the cast.
        if (8 == variableId) {
            setProduct((com.elnono.shopping.model.ProductItem3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which falls inside mask 0x3, so the next pass re-reads the name, seller name
     * and image URL.
     */
    public void setProduct(@Nullable com.elnono.shopping.model.ProductItem3 Product) {
        this.product = Product;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the bits and clearing them under one lock means that a setProduct made
            // during the pass marks the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String productSellerNameProductString = null;
        java.lang.String productProductImageUrlString = null;
        com.elnono.shopping.model.ProductItem3 product = this.product;
        java.lang.String productProductTitleString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product all three strings stay null, so both texts are blanked and
                // the image adapter receives a null URL.
                if (product != null) {
                    // read product.sellerName
                    productSellerNameProductString = product.getSellerName();
                    // read product.image
                    productProductImageUrlString = product.getImage();
                    // read product.name
                    productProductTitleString = product.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productTitleText, productProductTitleString);
            // A null thumbnail URL is passed here; only the product's single image URL is
            // supplied.
            com.elnono.shopping.dialog.ImageBindingAdapter.loadImage(this.productImage, productProductImageUrlString, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerNameText, productSellerNameProductString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
