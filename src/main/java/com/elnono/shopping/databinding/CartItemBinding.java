/*
 * Binds one cart row layout (item_cart) to a CartItem and a CartHandler, filling its texts,
 * product image and three visibility states, and routing five click targets to the handler. The
 * setters store a variable, set a bit in mDirtyFlags under synchronized(this) and request a
 * rebind. executeBindings later takes a snapshot of the bits, clears them and updates only the
 * views those bits cover. Each click listener carries a fixed source id, and
 * _internalCallbackOnClick turns that id into one handler call with the clicked view and the
 * current item.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.dialog.StringUtils;
import com.elnono.shopping.handlers.CartHandler;
import com.elnono.shopping.model.CartItem;

public class CartItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a layout id to a slot in the array that mapBindings returns, and the
        // constructor reads slots 16–22 back by these same numbers, so an entry changed here must
        // be matched by the cast that reads it.
        sViewsWithIds.put(R.id.cart_layout, 16);
        sViewsWithIds.put(R.id.moveTOWishList, 17);
        sViewsWithIds.put(R.id.optionsLL, 18);
        sViewsWithIds.put(R.id.errorLL, 19);
        sViewsWithIds.put(R.id.qtyTV, 20);
        sViewsWithIds.put(R.id.deleteBtn, 21);
        sViewsWithIds.put(R.id.qtyLayout, 22);
    }
    // views
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final RelativeLayout cartLayout;
    @NonNull
    public final TextView wishlistText;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final ImageView checkIcon;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    public final ImageView moveToWishListIcon;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final LinearLayout quantityLayout;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView availabilityText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView saleText;
    // variables
    @Nullable
    private CartHandler cartItemHandler;
    @Nullable
    private CartItem item;
    // listeners
    private final View.OnClickListener onOptionsClickListener;
    private final View.OnClickListener onWishlistClickListener;
    private final View.OnClickListener onItemClickListener;
    private final View.OnClickListener onEditClickListener;
    private final View.OnClickListener onDeleteClickListener;

    /**
     * mapBindings fills a 23-slot array (indexes 0–22) with the layout's views. Views that carry
     * bound expressions have their tag cleared after lookup, while views found only by id (16–22)
     * keep theirs.
     */
    public CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.editIcon = (ImageView) bindings[13];
        this.editIcon.setTag(null);
        this.cartLayout = (RelativeLayout) bindings[16];
        this.wishlistText = (TextView) bindings[15];
        this.wishlistText.setTag(null);
        this.deleteButton = (ImageView) bindings[21];
        this.errorLayout = (LinearLayout) bindings[19];
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.checkIcon = (ImageView) bindings[3];
        this.checkIcon.setTag(null);
        this.priceLayout = (LinearLayout) bindings[6];
        this.priceLayout.setTag(null);
        this.moveToWishListIcon = (ImageView) bindings[17];
        this.optionsLayout = (LinearLayout) bindings[18];
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.productImage = (ImageView) bindings[2];
        this.productImage.setTag(null);
        this.brandText = (TextView) bindings[4];
        this.brandText.setTag(null);
        this.sizeText = (TextView) bindings[8];
        this.sizeText.setTag(null);
        this.colorText = (TextView) bindings[12];
        this.colorText.setTag(null);
        this.quantityLayout = (LinearLayout) bindings[22];
        this.quantityText = (TextView) bindings[20];
        this.availabilityText = (TextView) bindings[7];
        this.availabilityText.setTag(null);
        this.thumbnailImage = (ImageView) bindings[11];
        this.thumbnailImage.setTag(null);
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.saleText = (TextView) bindings[14];
        this.saleText.setTag(null);
        setRootTag(root);
        // listeners
        this.onOptionsClickListener = new OnClickListener(this, 4);
        this.onWishlistClickListener = new OnClickListener(this, 5);
        this.onItemClickListener = new OnClickListener(this, 1);
        this.onEditClickListener = new OnClickListener(this, 3);
        this.onDeleteClickListener = new OnClickListener(this, 2);
        // This runs last, after every field is assigned, so that the first executeBindings sees
        // flag 0x4 and attaches the click listeners.
        invalidateAll();
    }

    public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cart, null, false), bindingComponent);
    }
    public static CartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view that carries this layout's binding tag is accepted; any other view,
        // including one with no tag, throws.
        if (!"layout/item_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, so only 0x4 is left set. Because 0x4 &
                // 0x6 is nonzero, the next pass still refreshes every item-driven view as well as
                // attaching the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set, meaning a setter or invalidateAll
        // has run since the last executeBindings.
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
        // Id 13 selects the handler and id 8 selects the item; any other id returns false and
        // changes nothing. A value of the wrong type for either id fails at the cast.
        if (13 == variableId) {
            setHandler((CartHandler) variable);
        }
        else if (8 == variableId) {
            setItem((CartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies outside both masks that executeBindings tests (0x6 and 0x4), so a new handler
     * redraws nothing on its own. Clicks still reach it because the handler is read when the click
     * happens.
     */
    public void setHandler(@Nullable CartHandler Handler) {
        this.cartItemHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x2 lies inside mask 0x6, so the next pass re-reads every field of the item. Passing
     * null clears the bound texts on that pass.
     */
    public void setItem(@Nullable CartItem Item) {
        this.item = Item;
        synchronized(this) {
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
    final public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads item and handler when the click happens, so it uses the latest setter
        // values. A null handler makes the click do nothing, while a null item is passed on as is.
        switch(sourceId) {
            case 1: {
                // item
                CartItem item = this.item;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                CartHandler handler = this.cartItemHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // item
                CartItem item = this.item;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                CartHandler handler = this.cartItemHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onDeleteClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // item
                CartItem item = this.item;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                CartHandler handler = this.cartItemHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onEditClick(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // item
                CartItem item = this.item;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                CartHandler handler = this.cartItemHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onOptionsClick(callbackArg_0, item);
                }
                break;
            }
            case 5: {
                // item
                CartItem item = this.item;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                CartHandler handler = this.cartItemHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onWishlistClick(callbackArg_0, item);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A setter that runs during
            // this pass therefore marks the next pass instead of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItem item = this.item;
        java.lang.String itemName = null;
        java.lang.String itemAvailablityValue = null;
        java.lang.Boolean itemHasError = null;
        java.lang.String itemSubTitle = null;
        java.lang.String itemSize = null;
        java.lang.String itemColor = null;
        java.lang.String itemImgUrl = null;
        java.lang.String itemImgUrlThumb = null;
        java.lang.Boolean itemOnSale = null;
        java.lang.String itemBrand = null;
        boolean itemAvailablityHasValue = false;
        boolean itemHasErrorUnboxed = false;
        boolean itemOnSaleUnboxed = false;
        int priceLayoutVisibility = 0;
        int priceTextVisibility = 0;
        int checkIconVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item every string and Boolean stays null. safeUnbox then yields
                // false for both flags, which leaves priceText VISIBLE and checkIcon GONE.
                if (item != null) {
                    itemAvailablityValue = item.getAvailability();
                    itemHasError = item.getHasError();
                    itemSubTitle = item.getSubTitle();
                    itemSize = item.getSize();
                    itemColor = item.getColor();
                    itemImgUrl = item.getImgUrl();
                    itemImgUrlThumb = item.getImgUrlThumb();
                    itemOnSale = item.getOnSale();
                    itemBrand = item.getBrand();
                    itemName = item.getName();
                }


                itemAvailablityHasValue = StringUtils.hasValue(itemAvailablityValue);
                itemHasErrorUnboxed = ViewDataBinding.safeUnbox(itemHasError);
                itemOnSaleUnboxed = ViewDataBinding.safeUnbox(itemOnSale);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemAvailablityHasValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemHasErrorUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemOnSaleUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: availability present, hasError true and onSale true give priceLayout
                // VISIBLE, priceText GONE and checkIcon VISIBLE.
                priceLayoutVisibility = (itemAvailablityHasValue) ? View.VISIBLE : View.GONE;
                priceTextVisibility = (itemHasErrorUnboxed) ? View.GONE : View.VISIBLE;
                checkIconVisibility = (itemOnSaleUnboxed) ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on passes that follow invalidateAll, which sets flag 0x4. A
        // later setItem alone does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editIcon.setOnClickListener(onEditClickListener);
            this.wishlistText.setOnClickListener(onWishlistClickListener);
            this.itemLayout.setOnClickListener(onItemClickListener);
            this.thumbnailImage.setOnClickListener(onDeleteClickListener);
            this.saleText.setOnClickListener(onOptionsClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.priceText.setVisibility(priceTextVisibility);
            this.checkIcon.setVisibility(checkIconVisibility);
            this.priceLayout.setVisibility(priceLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            // Both the full image URL and the thumbnail URL are handed to the project's loadImage
            // adapter, either of which may be null.
            ImageBindingAdapter.loadImage(this.productImage, itemImgUrl, itemImgUrlThumb);
            TextViewBindingAdapter.setText(this.brandText, itemBrand);
            TextViewBindingAdapter.setText(this.sizeText, itemSize);
            TextViewBindingAdapter.setText(this.colorText, itemColor);
            TextViewBindingAdapter.setText(this.availabilityText, itemAvailablityValue);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
