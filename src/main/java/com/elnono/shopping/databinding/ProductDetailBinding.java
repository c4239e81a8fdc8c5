/*
 * Fills a product-detail card from a Product and sends its taps to a CategoryHandler. setHandler
 * and setProduct store their value, raise a bit in mDirtyFlags and call requestRebind, which
 * schedules executeBindings to take and clear those bits under the object lock. When the product
 * changed or a full rebind is pending, executeBindings reads the product once. It then derives the
 * texts, visibilities, rating and wishlist drawable, and pushes them all to the views. Click
 * listeners are attached only on a full rebind. Four click sources meet in
 * _internalCallbackOnClick, which reads the handler and product at tap time.
 */
package com.elnono.shopping.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.elnono.shopping.R;

public class ProductDetailBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 26 hold views that are found by layout id and have no bound value. Slots 0
        // to 10 are the tagged views that receive data or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative, 11);
        sViewsWithIds.put(R.id.productImageLayout, 12);
        sViewsWithIds.put(R.id.outOfStock, 13);
        sViewsWithIds.put(R.id.sale, 14);
        sViewsWithIds.put(R.id.trans, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.tv_add_to_cart, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.productInfoLayout, 20);
        sViewsWithIds.put(R.id.productInfoLayoutInner, 21);
        sViewsWithIds.put(R.id.sellerStringTV, 22);
        sViewsWithIds.put(R.id.model, 23);
        sViewsWithIds.put(R.id.productInfoLayoutPrice, 24);
        sViewsWithIds.put(R.id.btnLayout, 25);
        sViewsWithIds.put(R.id.addToCartPop, 26);
    }
    // views
    public final android.widget.Button addToCartButton;
    public final android.widget.ImageView addToCartPopup;
    public final android.widget.LinearLayout buttonLayout;
    /**
     * This is the root view, in slot 0; a tap on it opens the product through source id 1.
     */
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.LinearLayout contentLayout;
    /**
     * It is private like discountIcon, because executeBindings only sets its visibility and
     * callers never need it.
     */
    private final android.widget.TextView brandText;
    private final android.widget.ImageView discountIcon;
    public final android.widget.TextView modelLabel;
    public final android.widget.TextView titleText;
    public final android.widget.TextView outOfStockText;
    public final android.widget.TextView discountPriceText;
    public final android.widget.ImageView productImage;
    public final android.widget.RelativeLayout productImageLayout;
    public final android.widget.LinearLayout productInfoLayout;
    public final android.widget.LinearLayout productInfoLayoutInner;
    public final android.widget.RelativeLayout productInfoLayoutPrice;
    public final android.widget.TextView reviewCountText;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.RelativeLayout relativeLayoutInner;
    public final android.widget.TextView saleText;
    public final android.widget.TextView sellerText;
    public final android.widget.TextView availabilityText;
    public final android.widget.TextView labelText;
    public final android.widget.RelativeLayout transparentLayout;
    public final android.widget.TextView addToCartText;
    public final android.widget.ImageView wishlistButton;
    // variables
    private com.elnono.shopping.handlers.CategoryHandler mHandler;
    private com.elnono.shopping.Product mProduct;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // runtime: 0x1 handler changed, 0x2 product changed, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // ViewDataBinding Constructor
    public ProductDetailBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // There are 27 slots, one past the highest index, 26, used in sViewsWithIds. Each cast
        // below must match the widget at its slot, or it throws.
        final Object[] bindings = mapBindings(component, view, 27, sIncludes, sViewsWithIds);
        this.addToCartButton = (android.widget.Button) bindings[10];
        // Only the tagged views that get data or listeners have their tags cleared. Id-only views
        // such as addToCartPopup keep their tags.
        this.addToCartButton.setTag(null);
        this.addToCartPopup = (android.widget.ImageView) bindings[26];
        this.buttonLayout = (android.widget.LinearLayout) bindings[25];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[18];
        this.brandText = (android.widget.TextView) bindings[2];
        this.brandText.setTag(null);
        this.discountIcon = (android.widget.ImageView) bindings[4];
        this.discountIcon.setTag(null);
        this.modelLabel = (android.widget.TextView) bindings[23];
        this.titleText = (android.widget.TextView) bindings[8];
        this.titleText.setTag(null);
        this.outOfStockText = (android.widget.TextView) bindings[13];
        this.discountPriceText = (android.widget.TextView) bindings[9];
        this.discountPriceText.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productImageLayout = (android.widget.RelativeLayout) bindings[12];
        this.productInfoLayout = (android.widget.LinearLayout) bindings[20];
        this.productInfoLayoutInner = (android.widget.LinearLayout) bindings[21];
        this.productInfoLayoutPrice = (android.widget.RelativeLayout) bindings[24];
        this.reviewCountText = (android.widget.TextView) bindings[5];
        this.reviewCountText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[7];
        this.ratingBar.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[11];
        this.relativeLayoutInner = (android.widget.RelativeLayout) bindings[16];
        this.saleText = (android.widget.TextView) bindings[14];
        this.sellerText = (android.widget.TextView) bindings[22];
        this.availabilityText = (android.widget.TextView) bindings[6];
        this.availabilityText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[19];
        this.transparentLayout = (android.widget.RelativeLayout) bindings[15];
        this.addToCartText = (android.widget.TextView) bindings[17];
        this.wishlistButton = (android.widget.ImageView) bindings[3];
        this.wishlistButton.setTag(null);
        setRootTag(view);
        // listeners
        mCallback5 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops the earlier bits without loss, because every data and
                // listener step in executeBindings tests a mask that includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 8 select the handler and the product. A value of the wrong type under either
        // id fails at the cast, and an unknown id returns false with nothing changed.
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.CategoryHandler) variable);
        }
        else if (8 == variableId) {
            setProduct((com.elnono.shopping.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.elnono.shopping.handlers.CategoryHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No step in executeBindings acts on 0x1 alone, so a new handler redraws nothing; taps
            // read mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setProduct(com.elnono.shopping.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Setting 0x2 makes the next executeBindings reread every product field and refresh
            // every bound view, even if the same product is set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        switch(sourceId) {
            // A tap on the card and a tap on the image both go to onProductClick; clickedView is
            // what tells them apart.
            case 1: {
                // localize variables for thread safety
                com.elnono.shopping.handlers.CategoryHandler Handler = mHandler;
                com.elnono.shopping.Product product = mProduct;
                // Without a handler the tap is dropped. When a handler exists, a null product is
                // still passed on.
                if (Handler != null) {
                    Handler.onProductClick(clickedView, product);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elnono.shopping.handlers.CategoryHandler Handler = mHandler;
                com.elnono.shopping.Product product = mProduct;
                if (Handler != null) {
                    Handler.onProductClick(clickedView, product);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.elnono.shopping.handlers.CategoryHandler Handler = mHandler;
                com.elnono.shopping.Product product = mProduct;
                if (Handler != null) {
                    Handler.onWishlistClick(clickedView, product);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.elnono.shopping.handlers.CategoryHandler Handler = mHandler;
                com.elnono.shopping.Product product = mProduct;
                if (Handler != null) {
                    Handler.onAddToCartClick(clickedView, product);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot taken here is the only dirty state the rest of this pass looks at.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.CategoryHandler handler = mHandler;
        com.elnono.shopping.Product product = mProduct;
        java.lang.String discountString = null;
        // This is kept boxed so that a missing discountFlag stays null until safeUnbox handles it.
        java.lang.Boolean productDiscountFlag = null;
        java.lang.String productTitle = null;
        java.lang.String productImageUrl = null;
        java.lang.String productImageName = null;
        java.lang.String productReviewCount = null;
        java.lang.String productAvailability = null;
        android.graphics.drawable.Drawable wishlistDrawable = null;
        // These defaults are 0, which equals View.VISIBLE. They are only applied inside the 0x6
        // branch, which always overwrites them first.
        int brandVisibility = 0;
        int discountIconVisibility = 0;
        int discountPriceVisibility = 0;
        int productRating = 0;
        int ratingBarVisibility = 0;
        int availabilityVisibility = 0;

        // 0x6 means the product changed (0x2) or a full rebind is pending (0x4). When only 0x1 is
        // set, every value keeps its default and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String productBrandDiscount = null;
            java.lang.String productPrice = null;
            java.lang.String productDiscount = null;
            boolean productWishlisted = false;

                // A null product leaves every string null, rating 0, wishlisted false and
                // discountFlag null. The views are still updated from those defaults.
                if(product != null) {
                    productDiscountFlag = product.discountFlag;
                    productWishlisted = product.isWishlisted();
                    // Brand visibility is decided from getDiscount(), the same value that is read
                    // again into productDiscount for the price text.
                    productBrandDiscount = product.getDiscount();
                    productAvailability = product.getAvailability();
                    productImageName = product.getImage();
                    productImageUrl = product.imageUrl;
                    productReviewCount = product.getReviewCount();
                    productPrice = product.getPrice();
                    productDiscount = product.getDiscount();
                    productRating = product.getRating();
                    productTitle = product.title;
                }
            // The bits from 0x8 upward only record which branch was taken, in the local copy; they
            // are never written back to mDirtyFlags.
            if((dirtyFlags & 0x6L)!= 0) {
                if(productWishlisted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // safeUnbox turns a null discountFlag into false, so a product without the flag
                // hides the discount icon.
                boolean showDiscountIcon = safeUnbox(productDiscountFlag);
                // The selected drawable is used when the product is wishlisted and the outline
                // drawable otherwise; a null product gets the outline.
                wishlistDrawable = getDrawableFromResource(this.wishlistButton,
                        productWishlisted ? R.drawable.wishlist_selected : R.drawable.wishlishv3_product_page);
                boolean showBrand = com.elnono.shopping.dialog.StringUtils.hasDiscount(productBrandDiscount);
                boolean showAvailability = com.elnono.shopping.dialog.StringUtils.isNotEmpty(productAvailability);
                boolean validDiscount = com.elnono.shopping.dialog.StringUtils.isValidDiscount(productDiscount);
                boolean showDiscountPrice = com.elnono.shopping.dialog.StringUtils.hasDiscount(productDiscount);
                boolean showRating = com.elnono.shopping.dialog.StringUtils.isValidRating(productRating);
                // The price-line text is built from discount, price and title. Its visibility
                // comes separately from hasDiscount on the same discount.
                discountString = com.elnono.shopping.dialog.StringUtils.getDiscountString(productDiscount, productPrice, productTitle);
            if((dirtyFlags & 0x6L)!= 0) {
                if(showDiscountIcon) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L)!= 0) {
                if(showBrand) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L)!= 0) {
                if(showAvailability) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L)!= 0) {
                if(validDiscount) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L)!= 0) {
                if(showDiscountPrice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L)!= 0) {
                if(showRating) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // GONE, not INVISIBLE, so an empty availability line frees its space in the
                // layout.
                availabilityVisibility = (showAvailability) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                discountPriceVisibility = (showDiscountPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // INVISIBLE rather than GONE, so a hidden rating bar still holds its space and the
                // row's layout does not shift.
                ratingBarVisibility = (showRating) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                discountIconVisibility = (showDiscountIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                brandVisibility = (showBrand) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only when 0x4 is set. Later product or handler changes keep
            // the listeners that are already in place.
            this.addToCartButton.setOnClickListener(mCallback5);
            this.cardView.setOnClickListener(mCallback2);
            this.productImage.setOnClickListener(mCallback3);
            this.wishlistButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.brandText.setVisibility(brandVisibility);
            this.discountIcon.setVisibility(discountIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
            // The title is made VISIBLE on every data pass, whatever its text.
            this.titleText.setVisibility(android.view.View.VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceText, discountString);
            this.discountPriceText.setVisibility(discountPriceVisibility);
            // Both the URL and the image name go to the adapter; with a null product both are
            // null.
            com.elnono.shopping.dialog.ImageBindingAdapter.loadImage(this.productImage, productImageUrl, productImageName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, productReviewCount);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, productRating);
            this.ratingBar.setVisibility(ratingBarVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.availabilityText, productAvailability);
            this.availabilityText.setVisibility(availabilityVisibility);
            // The wishlist icon changes only when a data pass runs. After the wishlisted state
            // changes, setProduct or invalidateAll is needed to show the new drawable.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wishlistButton, wishlistDrawable);
        }
    }
}
