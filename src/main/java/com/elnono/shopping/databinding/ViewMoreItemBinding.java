/*
 * Binds a product card from a ProductItem3 (image, title, price, stock text, name text, wishlist
 * icon and an action button) and routes four clickable views to a ClickHandler. inflate creates
 * the layout through DataBindingUtil, and setProduct and setHandler store their values, set dirty
 * bits and request a rebind. executeBindings clears the flags under the lock, derives the wishlist
 * drawable, the price color and the name/stock visibility from the product, and pushes them to the
 * views, attaching listeners only on a full invalidate. The handler is read only at click time, so
 * changing it alone redraws nothing.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.dialog.StringUtils;
import com.elnono.shopping.handlers.ClickHandler;
import com.elnono.shopping.model.ProductItem3;

public class ViewMoreItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 8 and 9 hold the two layouts found by id, and tagged views take 0 to 7, so
        // mapBindings is asked for 10 entries.
        viewIdMap.put(R.id.product_layout, 8);
        viewIdMap.put(R.id.ll_parent, 9);
    }

    private ClickHandler handler;
    // bit 0: handler, bit 1: product, bit 2: click listeners
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final RelativeLayout productLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final Button actionButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final ImageView wishlistIcon;
    private ProductItem3 product;
    @NonNull
    private final View.OnClickListener wishlistListener;
    private final View.OnClickListener increaseListener;
    private final View.OnClickListener decreaseListener;
    private final View.OnClickListener cardListener;

    public ViewMoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.parentLayout = (LinearLayout) bindings[9];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productLayout = (RelativeLayout) bindings[8];
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        this.stockText = (TextView) bindings[6];
        this.stockText.setTag(null);
        this.wishlistIcon = (ImageView) bindings[3];
        this.wishlistIcon.setTag(null);
        setRootTag(root);
        // Each id is the sourceId that _internalCallbackOnClick switches on: 1 and 2 call
        // onItemClick, 3 calls onWishlistClick and 4 calls onActionClick.
        this.wishlistListener = new OnClickListener(this, 3);
        this.increaseListener = new OnClickListener(this, 1);
        this.decreaseListener = new OnClickListener(this, 4);
        this.cardListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @NonNull
    public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned view itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_more_item_layout, root, attachToRoot, bindingComponent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ClickHandler handler;
        ProductItem3 product;
        // Each case reads handler and product at click time, so the values set last are the ones
        // delivered. A null handler drops the click, a null product is passed through, and an
        // unknown id matches no case and returns.
        switch (sourceId) {
            case 1:
                handler = this.handler;
                product = this.product;
                if ((handler != null)) {
                    handler.onItemClick(callbackArg_0, product);
                    return;
                }
                return;
            case 2:
                handler = this.handler;
                product = this.product;
                if ((handler != null)) {
                    handler.onItemClick(callbackArg_0, product);
                    return;
                }
                return;
            case 3:
                handler = this.handler;
                product = this.product;
                if ((handler != null)) {
                    handler.onWishlistClick(callbackArg_0, product);
                    return;
                }
                return;
            case 4:
                handler = this.handler;
                product = this.product;
                if ((handler != null)) {
                    handler.onActionClick(callbackArg_0, product);
                    return;
                }
                return;
        }
    }

    public void setProduct(@Nullable ProductItem3 Product) {
        this.product = Product;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 8 and 13 match the ids that setVariable routes to setProduct and setHandler.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ClickHandler handler = this.handler;
        final ProductItem3 product = this.product;
        int cardDisabled = 0;
        Boolean productWishlisted = null;
        String productName = null;
        String productImageUrl = null;
        Drawable wishlistIcon = null;
        String productImageDescription = null;
        String productTitle = null;
        String productPrice = null;
        int productCardEnabled = 0;
        String productStock = null;

        // Mask 6 runs this block after a product change (bit 1) or invalidateAll (bit 2). A
        // handler-only change, flags 1, skips it and leaves every view as it was.
        if ((dirtyFlags & 6) != 0) {
            // With a null product every field stays null, so the wishlist flag unboxes to false
            // below and the unselected drawable is chosen.
            if (product != null) {
                productWishlisted = product.isWishlisted();
                productImageDescription = product.getImageDescription();
                productTitle = product.getTitle();
                productImageUrl = product.getImage();
                productStock = product.getStock();
                productPrice = product.getPrice();
                productName = product.getName();
            }
            // safeUnbox turns a null Boolean into false instead of throwing.
            final boolean productWishlisted_ = ViewDataBinding.safeUnbox(productWishlisted);
            final boolean productNameIsEmpty = StringUtils.isEmpty(productName);
            final boolean isCardEnabled = StringUtils.hasText(productName);
            // productStock is replaced by what buildStockText makes from the name, the raw stock
            // and the price, so stockText shows that result rather than the getStock value.
            productStock = StringUtils.buildStockText(productName, productStock, productPrice);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= productWishlisted_ ? 256 : 128;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= productNameIsEmpty ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isCardEnabled ? 16 : 8;
                dirtyFlags |= isCardEnabled ? 1024 : 512;
            }
            // The drawable is resolved through the icon view's context on every pass. For example,
            // a wishlisted product gets wishlist_selected, and anything else, including a null
            // product, gets wishlist_v3_unselected.
            wishlistIcon = productWishlisted_ ? getDrawableFromResource(this.wishlistIcon, R.drawable.wishlist_selected) : getDrawableFromResource(this.wishlistIcon, R.drawable.wishlist_v3_unselected);
            // Holds the price text color: light_gray when hasText reports text in the name,
            // v3_price_color otherwise. It is applied to priceText below.
            productCardEnabled = isCardEnabled ? getColorFromResource(this.priceText, R.color.light_gray) : getColorFromResource(this.priceText, R.color.v3_price_color);
            // The name and stock text show only when the product name has text.
            cardDisabled = isCardEnabled ? View.VISIBLE : View.GONE;
        }

        // priceText is set VISIBLE on every pass whatever the name holds, while nameText and
        // stockText follow cardDisabled.
        if ((dirtyFlags & 6) != 0) {
            this.nameText.setVisibility(cardDisabled);
            ImageBindingAdapter.loadProductImage(this.productImage, productImageUrl, productImageDescription);
            TextViewBindingAdapter.setText(this.titleText, productTitle);
            TextViewBindingAdapter.setText(this.priceText, productPrice);
            this.priceText.setTextColor(productCardEnabled);
            this.priceText.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.stockText, productStock);
            this.stockText.setVisibility(cardDisabled);
            ImageViewBindingAdapter.setImageDrawable(this.wishlistIcon, wishlistIcon);
        }
        // The final listeners go on the card (id 1), the image (id 2), the action button (id 4)
        // and the wishlist icon (id 3). They are set again only on a full invalidate.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.decreaseListener);
            this.cardView.setOnClickListener(this.increaseListener);
            this.productImage.setOnClickListener(this.cardListener);
            this.wishlistIcon.setOnClickListener(this.wishlistListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is included in both masks in executeBindings, so construction sets every view and
            // listener even with no product. A null product then shows null texts and the
            // unselected wishlist icon.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 13 and 8 return false and leave both fields unchanged; a wrong value type
        // for either id throws ClassCastException at the cast.
        switch (variableId) {
            case 13:
                setHandler((ClickHandler) variable);
                return true;
            case 8:
                setProduct((ProductItem3) variable);
                return true;
        }
        return false;
    }
}
