/*
 * Binds a Product to a product card, filling its name, price, brand, image and a badge, and sends
 * clicks on the card, the wishlist icon and the add-to-cart button to a ProductClickHandler.
 * setHandler and setModel set dirty bits and request a rebind, and executeBindings reads the model
 * once per pass. From whether the sale price is non-empty it derives the price color and the
 * brand's visibility; from the in-stock value it derives the badge's visibility. The three
 * listeners are attached on a full refresh and read the handler and model only at click time. The
 * inflate methods create the binding from the similar_products layout.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.dialog.StringUtils;
import com.elnono.shopping.handlers.ProductClickHandler;
import com.elnono.shopping.model.Product;

public class SimilarProductsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        includedLayouts = null;
        viewIndexMap = new android.util.SparseIntArray();
        // IDs map to slots 8 to 22; slots 0 to 7 hold the root and the seven bound views found
        // through binding tags, 23 slots in all.
        viewIndexMap.put(R.id.relative, 8);
        viewIndexMap.put(R.id.productImageLayout, 9);
        viewIndexMap.put(R.id.outOfStock, 10);
        viewIndexMap.put(R.id.sale, 11);
        viewIndexMap.put(R.id.trans, 12);
        viewIndexMap.put(R.id.relativeLayout, 13);
        viewIndexMap.put(R.id.tv_add_to_cart, 14);
        viewIndexMap.put(R.id.linearLayout, 15);
        viewIndexMap.put(R.id.textView6, 16);
        viewIndexMap.put(R.id.productInfoLayout, 17);
        viewIndexMap.put(R.id.productInfoLayoutInner, 18);
        viewIndexMap.put(R.id.shortDescription, 19);
        viewIndexMap.put(R.id.sellerStringTV, 20);
        viewIndexMap.put(R.id.ratingBar, 21);
        viewIndexMap.put(R.id.model, 22);
    }
    // views
    @NonNull
    public final MaterialButton addToCartButton;
    @NonNull
    public final MaterialCardView productCard;
    @NonNull
    public final android.widget.LinearLayout productLayout;
    @NonNull
    private final android.widget.ImageView saleBadge;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView outOfStockText;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.RelativeLayout productImageLayout;
    @NonNull
    public final android.widget.LinearLayout productInfoLayout;
    @NonNull
    public final android.widget.LinearLayout productInfoLayoutInner;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView saleText;
    @NonNull
    public final android.widget.TextView sellerText;
    @NonNull
    public final android.widget.TextView shortDescriptionText;
    @NonNull
    public final android.widget.TextView brandText;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.RelativeLayout transLayout;
    @NonNull
    public final android.widget.TextView addToCartText;
    @NonNull
    public final android.widget.ImageView wishlistImage;
    // variables
    @Nullable
    private ProductClickHandler mHandler;
    @Nullable
    private Product mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener addToCartClickListener;
    /**
     * Source id 1 is used for card clicks, 2 for the wishlist and 3 for add-to-cart, as set in the
     * constructor and matched in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;
    @Nullable
    private final android.view.View.OnClickListener wishlistClickListener;

    public SimilarProductsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 covers slots 0 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewIndexMap);
        this.addToCartButton = (MaterialButton) bindings[7];
        this.addToCartButton.setTag(null);
        this.productCard = (MaterialCardView) bindings[0];
        this.productCard.setTag(null);
        // Views reached through viewIndexMap (slot 8 and up) get no setTag(null) call; the tagged
        // views in slots 0 to 7 do.
        this.productLayout = (android.widget.LinearLayout) bindings[15];
        this.saleBadge = (android.widget.ImageView) bindings[2];
        this.saleBadge.setTag(null);
        this.modelText = (TextView) bindings[22];
        this.outOfStockText = (TextView) bindings[10];
        this.productImage = (android.widget.ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productImageLayout = (android.widget.RelativeLayout) bindings[9];
        this.productInfoLayout = (android.widget.LinearLayout) bindings[17];
        this.productInfoLayoutInner = (android.widget.LinearLayout) bindings[18];
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[21];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[8];
        this.contentLayout = (android.widget.RelativeLayout) bindings[13];
        this.saleText = (android.widget.TextView) bindings[11];
        this.sellerText = (android.widget.TextView) bindings[20];
        this.shortDescriptionText = (android.widget.TextView) bindings[19];
        this.brandText = (android.widget.TextView) bindings[4];
        this.brandText.setTag(null);
        this.ratingText = (android.widget.TextView) bindings[16];
        this.transLayout = (android.widget.RelativeLayout) bindings[12];
        this.addToCartText = (android.widget.TextView) bindings[14];
        this.wishlistImage = (android.widget.ImageView) bindings[6];
        this.wishlistImage.setTag(null);
        setRootTag(root);
        // listeners
        addToCartClickListener = new OnClickListener(this, 3);
        cardClickListener = new OnClickListener(this, 1);
        wishlistClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @NonNull
    public static SimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SimilarProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.similar_products and builds the binding for it; the
        // cast holds only if that layout is bound to this class.
        return (SimilarProductsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.similar_products, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x4, which is inside both the 0x6 mask and the 0x4 mask, so
                // the next pass rebinds every view and all three listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the handler variable, 8 the model variable
        if (13 == variableId) {
            setHandler((ProductClickHandler) variable);
        }
        else if (8 == variableId) {
            setModel((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ProductClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 is outside both masks tested in executeBindings, so a new handler changes no
            // view and only affects later clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setModel(@Nullable Product Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next pass re-reads every product field.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs during the pass sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSalePrice = null;
        java.lang.Boolean modelInStock = null;
        ProductClickHandler handler = mHandler;
        java.lang.String modelBrand = null;
        java.lang.String modelName = null;
        boolean modelInStockStringModelIsOnSale = false;
        int modelInStockStringModelIsOnSaleViewVISIBLEViewGONE = 0;
        java.lang.String modelThumbnailImageModelThumbnailleImage = null;
        java.lang.String modelPriceString = null;
        boolean inStockInStockBoxingTrue = false;
        int modelInStockViewVISIBLEViewGONE = 0;
        Product model = mModel;
        java.lang.String modelImage = null;
        // This holds a resolved color value, not a resource ID; the ternary further down picks it.
        int callbackStringModelIsOnSale8Generalv3_price_colorGeneralLight_gray = 0;

        // Any model change (0x2) or full refresh (0x4) passes; after setHandler alone, 0x1 & 0x6 =
        // 0 and nothing here runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every field stays null, so the texts become null, the brand is
                // hidden, the price takes v3_price_color and the badge is hidden.
                if (model != null) {
                    // read model.salePrice
                    modelSalePrice = model.getSalePrice();
                    // read model.price
                    modelPriceString = model.getPrice();
                    // read model.thumbnailImage
                    modelThumbnailImageModelThumbnailleImage = model.getThumbnailImage();
                    // read model.inStock
                    modelInStock = model.getInStock();
                    // read model.brand
                    modelBrand = model.getBrand();
                    // read model.name
                    modelName = model.getName();
                    // read model.image
                    modelImage = model.getImage();
                }


                // The on-sale state rests only on the sale price passing StringUtils.isNotEmpty;
                // the regular price is not compared with it.
                modelInStockStringModelIsOnSale = StringUtils.isNotEmpty(modelSalePrice);
                // read model.inStock unboxed
                inStockInStockBoxingTrue = ViewDataBinding.safeUnbox(modelInStock);
            if((dirtyFlags & 0x6L) != 0) {
                if(modelInStockStringModelIsOnSale) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= inStockInStockBoxingTrue ? 0x40L : 0x20L;
            }
                // brand text is visible only when a sale price is set
                modelInStockStringModelIsOnSaleViewVISIBLEViewGONE = ((modelInStockStringModelIsOnSale) ? (View.VISIBLE) : (View.GONE));

                // price uses light_gray when a sale price is set
                callbackStringModelIsOnSale8Generalv3_price_colorGeneralLight_gray = ((modelInStockStringModelIsOnSale) ? (getColorFromResource(priceText, R.color.light_gray)) : (getColorFromResource(priceText, R.color.v3_price_color)));

                // The badge follows the in-stock value: true shows it, false or null hides it with
                // GONE, so it takes no space.
                modelInStockViewVISIBLEViewGONE = ((inStockInStockBoxingTrue) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.saleBadge.setVisibility(modelInStockViewVISIBLEViewGONE);
            // Both the full image and the thumbnail are passed; ImageBindingAdapter.loadImage
            // decides how to use them.
            ImageBindingAdapter.loadImage(this.productImage, modelImage, modelThumbnailImageModelThumbnailleImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, modelPriceString);
            // Applies the color chosen above: light_gray when a sale price is set, v3_price_color
            // otherwise.
            this.priceText.setTextColor(callbackStringModelIsOnSale8Generalv3_price_colorGeneralLight_gray);
            // The price is made visible on every model pass, whatever the sale state.
            this.priceText.setVisibility(View.VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, modelBrand);
            this.brandText.setVisibility(modelInStockStringModelIsOnSaleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh; after setModel alone, 0x2 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addToCartButton.setOnClickListener(addToCartClickListener);
            this.productCard.setOnClickListener(cardClickListener);
            this.wishlistImage.setOnClickListener(wishlistClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source id tells which of the three listeners fired.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                Product model = mModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ProductClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler the click is dropped; with one, the handler gets the clicked
                // view and the current model, which may be null.
                if (handlerJavaLangObjectNull) {


                    handler.onProductClick(view, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                Product model = mModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                ProductClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                // Same null check as for card clicks, but this one calls onWishlistClick.
                if (handlerJavaLangObjectNull) {


                    handler.onWishlistClick(view, model);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                ProductClickHandler handler = mHandler;
                // model
                Product model = mModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // Same null check, routed to onAddToCartClick.
                if (handlerJavaLangObjectNull) {


                    handler.onAddToCartClick(view, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
