/*
 * Binds a product card. executeBindings reads the item's name, prices, images, wishlist flag and
 * show-icon flag, and derives texts, a price color, drawables and visibilities from them. Six
 * click listeners on different views report back through _internalCallbackOnClick by source id,
 * which picks the handler method. setHandler and setItem set bits in dirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock, redraws content on an item change or a
 * full invalidation, and attaches listeners only on a full invalidation. Handler and item are read
 * again at click time.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.ItemController;
import com.elnono.shopping.R;
import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.dialog.StringUtils;
import com.elnono.shopping.handlers.HomeHandlers;
import com.elnono.shopping.model.ProductItem3;

public class ProductItemBinding4 extends ViewDataBinding implements OnClickListener.Listener {
    // views for binding
    private final Button addButton;
    public final CardView cardView;
    public final ImageView thumbnail;
    // variables
    private ItemController controller;
    private HomeHandlers handler;
    private ProductItem3 item;
    // listeners
    private final View.OnClickListener cartClickListener;
    private final View.OnClickListener imageClickListener;
    /**
     * Source ids: item 1 on cardView, viewMore 2 on productLayout, image 3 on thumbnail, share 4
     * on productImage, wishlist 5 on wishlistIcon, and cart 6 on addButton.
     */
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener viewMoreListener;
    private final View.OnClickListener wishlistClickListener;

    // Control Flags
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView priceTitle;
    private final ImageView wishlistIconSmall;
    private final ImageView wishlistIcon;
    public final RelativeLayout container;
    public final TextView discountText;
    public final TextView priceText;
    public final ImageView productImage;
    public final LinearLayout productLayout;
    public final LinearLayout mainLayout;
    public final TextView titleText;
    public ProductItemBinding4(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the card and 1 to 10 are tagged views. Slot 11 (id product_layout,
        // held as container) and slot 12 (id ll_main, held as mainLayout) are found by id, so
        // their tags are not cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        this.mainLayout = (LinearLayout) bindings[12];
        this.productLayout = (LinearLayout) bindings[1];
        this.productLayout.setTag(null);
        this.addButton = (Button) bindings[10];
        this.addButton.setTag(null);
        this.priceTitle = (TextView) bindings[3];
        this.priceTitle.setTag(null);
        this.wishlistIconSmall = (ImageView) bindings[5];
        this.wishlistIconSmall.setTag(null);
        this.wishlistIcon = (ImageView) bindings[9];
        this.wishlistIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumbnail = (ImageView) bindings[2];
        this.thumbnail.setTag(null);
        this.container = (RelativeLayout) bindings[11];
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.discountText = (TextView) bindings[8];
        this.discountText.setTag(null);
        this.productImage = (ImageView) bindings[4];
        this.productImage.setTag(null);

        setRootTag(root);
        // listeners
        this.wishlistClickListener = new OnClickListener(this, 5);
        this.cartClickListener = new OnClickListener(this, 6);
        this.imageClickListener = new OnClickListener(this, 3);
        this.shareClickListener = new OnClickListener(this, 4);
        this.itemClickListener = new OnClickListener(this, 1);
        this.viewMoreListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit. It alone attaches the six listeners, and it lies
            // inside the 0xc content mask.
            dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 23, 13 and 8 map to controller, handler and item. Unknown ids return false, and a
        // wrong type throws ClassCastException.
        if (23 == variableId) {
            setController((ItemController) variable);
        }
        else if (13 == variableId) {
            setHandler((HomeHandlers) variable);
        }
        else if (8 == variableId) {
            setItem((ProductItem3) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setController(ItemController Controller) {
        this.controller = Controller;
    }
    /**
     * Bit 0x2 is outside both masks tested in executeBindings, so a new handler redraws nothing.
     * Clicks pick it up because they read the field.
     */
    public void setHandler(HomeHandlers Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public HomeHandlers getHandler() {
        return handler;
    }
    public void setItem(ProductItem3 Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 falls in the 0xc mask, so every content view is rewritten on the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets setter calls during this pass queue a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeHandlers Handler = handler;
        ProductItem3 Item = item;
        Drawable wishlistIconDrawable = null;
        Boolean itemIsWishlisted = null;
        String itemImage;
        String itemImageSmall;
        String itemName;
        String itemPrice;
        String itemDiscountText;
        Drawable productImageDrawable;
        int priceTitleVisibility;
        int wishlistIconSmallVisibility;
        int priceTextColor;

        // 0xc is true for an item change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            Boolean itemShowIcon;
            String itemSpecialPrice;
            String itemOriginalPrice;
            // A null item makes every value null; the unboxing below then turns both flags false.
            if (Item != null) {
                itemIsWishlisted = Item.isWishlisted();
                itemImageSmall = Item.getThumbnail();
                itemName = Item.getName();
                itemImage = Item.getImage();
                itemShowIcon = Item.getShowIcon();
                itemOriginalPrice = Item.getOriginalPrice();
                itemPrice = Item.getPrice();
                itemSpecialPrice = Item.getSpecialPrice();
            }
            else {
                itemShowIcon = null;
                itemSpecialPrice = null;
                itemOriginalPrice = null;
                itemPrice = null;
                itemImageSmall = null;
                itemName = null;
                itemImage = null;
            }
            // safeUnbox maps a null Boolean to false, so a missing wishlist or show-icon value
            // behaves as false.
            boolean isWishlisted = ViewDataBinding.safeUnbox(itemIsWishlisted);
            boolean showIcon = ViewDataBinding.safeUnbox(itemShowIcon);
            boolean specialPriceEmpty = StringUtils.isPriceEmpty(itemSpecialPrice);
            boolean hasSpecialPrice = StringUtils.hasSpecialPrice(itemSpecialPrice);
            itemDiscountText = StringUtils.getDiscountText(itemSpecialPrice, itemOriginalPrice, itemPrice);
            if((dirtyFlags & 0xcL) != 0) {
                if(isWishlisted) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= showIcon ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= specialPriceEmpty ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasSpecialPrice) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            // productImage and wishlistIcon follow the same wishlist flag. For example, when
            // isWishlisted is true, both get wishlist_selected; otherwise both get
            // wishlishv3_product_page.
            productImageDrawable = isWishlisted ? getDrawableFromResource(productImage, R.drawable.wishlist_selected)
                : getDrawableFromResource(productImage, R.drawable.wishlishv3_product_page);
            wishlistIconDrawable = isWishlisted ? getDrawableFromResource(wishlistIcon, R.drawable.wishlist_selected)
                : getDrawableFromResource(wishlistIcon, R.drawable.wishlishv3_product_page);
            // GONE removes the small icon from layout, not just from sight.
            wishlistIconSmallVisibility = showIcon ? View.VISIBLE : View.GONE;
            // the regular price is greyed out while a special price applies
            priceTextColor = hasSpecialPrice ? getColorFromResource(priceText, R.color.light_gray) : getColorFromResource(priceText, R.color.v3_price_color);
            // This visibility is reused for discountText below, so the price title and the
            // discount text appear together only when hasSpecialPrice is true.
            priceTitleVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
        }
        else {
            // Placeholders only; the writes below use the same 0xc mask, so none of these reach a
            // view.
            itemImage = null;
            itemImageSmall = null;
            itemName = null;
            itemPrice = null;
            itemDiscountText = null;
            productImageDrawable = null;
            priceTitleVisibility = 0;
            wishlistIconSmallVisibility = 0;
            priceTextColor = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full invalidation and stay in place across item and
            // handler changes.
            this.addButton.setOnClickListener(cartClickListener);
            this.cardView.setOnClickListener(itemClickListener);
            this.productImage.setOnClickListener(shareClickListener);
            this.productLayout.setOnClickListener(viewMoreListener);
            this.thumbnail.setOnClickListener(imageClickListener);
            this.wishlistIcon.setOnClickListener(wishlistClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.priceTitle.setVisibility(priceTitleVisibility);
            this.wishlistIconSmall.setVisibility(wishlistIconSmallVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.wishlistIcon, wishlistIconDrawable);
            // Both the full image and the thumbnail strings are passed to
            // ImageBindingAdapter.loadGlideImage.
            ImageBindingAdapter.loadGlideImage(this.thumbnail, itemImage, itemImageSmall);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            TextViewBindingAdapter.setText(this.priceText, itemPrice);
            this.priceText.setTextColor(priceTextColor);
            // priceText is forced visible on every content pass, whatever the special price.
            this.priceText.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.discountText, itemDiscountText);
            this.discountText.setVisibility(priceTitleVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.productImage, productImageDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId selects the action. Ids 1 and 3 both call viewProduct, ids 4 and 5 both call
        // handleWishlist, id 2 calls viewMore without the item, and id 6 calls addToCart. A null
        // handler turns any click into a no-op.
        switch(sourceId) {
            case 1: {
                HomeHandlers Handler = handler;
                ProductItem3 Item = item;
                if (Handler != null) {
                    Handler.viewProduct(callbackArg_0, Item);
                }
                break;
            }
            case 2: {
                HomeHandlers Handler = handler;
                if (Handler != null) {
                    Handler.viewMore(callbackArg_0);
                }
                break;
            }
            case 3: {
                HomeHandlers Handler = handler;
                ProductItem3 Item = item;
                if (Handler != null) {
                    Handler.viewProduct(callbackArg_0, Item);
                }
                break;
            }
            case 4: {
                HomeHandlers Handler = handler;
                ProductItem3 Item = item;
                if (Handler != null) {
                    Handler.handleWishlist(callbackArg_0, Item);
                }
                break;
            }
            case 5: {
                HomeHandlers Handler = handler;
                ProductItem3 Item = item;
                if (Handler != null) {
                    Handler.handleWishlist(callbackArg_0, Item);
                }
                break;
            }
            case 6: {
                HomeHandlers Handler = handler;
                ProductItem3 Item = item;
                if (Handler != null) {
                    Handler.addToCart(callbackArg_0, Item);
                }
                break;
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id product_layout is bound to slot 11 (the container field), not to the
        // productLayout field in slot 1.
        sViewsWithIds.put(R.id.product_layout, 11);
        sViewsWithIds.put(R.id.ll_main, 12);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }
}
