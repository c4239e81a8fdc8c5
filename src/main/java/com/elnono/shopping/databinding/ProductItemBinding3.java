/*
 * Binds one ProductItem2 to a product card: name, subtitle, price, description, image, a new badge
 * and sale-dependent styling. setItem and setHandler store their value, set dirty bits and request
 * a rebind. executeBindings then reads the item, works out the visibilities and the price colour,
 * and pushes them to the views. Three numbered click callbacks, on the item layout, the delete
 * text and the details text, lead into _internalCallbackOnClick, which forwards the current item
 * to the matching handler method. Listeners are attached only on the full rebind that the
 * constructor requests.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.ProductItemHandler;
import com.elnono.shopping.data.ProductItem2;
import com.elnono.shopping.util.ImageUtil;
import com.elnono.shopping.util.StringUtil;

public class ProductItemBinding3 extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Only newThemeLayout is looked up by id, into slot 10. Slots 1 to 9 are the views whose tags
    // the constructor clears and slot 0 is the root card, giving the array size of 11.
    sViewsWithIds.put(R.id.newTheme_layout, 10);
  }
  
  private ProductItemHandler mHandler;
  
  private ProductItem2 mItem;
  
  public final TextView detailsText;
  
  public final TextView deleteText;
  
  private final ImageView newBadge;
  
  public final TextView nameText;
  
  public final CardView cardView;
  
  public final TextView priceText;
  
  public final LinearLayout newThemeLayout;
  
  public final ImageView imageView;
  
  public final TextView subtitleText;
  
  public final TextView descriptionText;
  
  public final LinearLayout itemLayout;
  
  private final View.OnClickListener mCallback3;
  
  private final View.OnClickListener mCallback1;
  
  private final View.OnClickListener mCallback2;
  
  // bit 1: handler changed, bit 2: item changed, bit 4: full rebind
  private long mDirtyFlags = -1L;
  
  public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.detailsText = (TextView) bindings[9];
    this.detailsText.setTag(null);
    this.deleteText = (TextView) bindings[8];
    this.deleteText.setTag(null);
    this.newBadge = (ImageView) bindings[3];
    this.newBadge.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.priceText = (TextView) bindings[6];
    this.priceText.setTag(null);
    this.newThemeLayout = (LinearLayout) bindings[10];
    this.imageView = (ImageView) bindings[2];
    this.imageView.setTag(null);
    this.subtitleText = (TextView) bindings[5];
    this.subtitleText.setTag(null);
    this.descriptionText = (TextView) bindings[7];
    this.descriptionText.setTag(null);
    this.itemLayout = (LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    setRootTag(root);
    // Callback numbers come back as the sourceId: 1 is the item layout, 2 the delete text and 3
    // the details text, as attached in executeBindings.
    this.mCallback3 = new OnClickListener(this, 3);
    this.mCallback1 = new OnClickListener(this, 1);
    this.mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Each case reads mHandler and mItem when the click happens, so the handler set most recently
    // is used even if no rebind has run since. A null handler ignores the click, and a null item
    // is passed on as it is.
    ProductItemHandler handler = null;
    ProductItem2 item = null;
    boolean handlerNotNull = false;
    switch(sourceId) {
      case 3:
        handler = mHandler;
        item = mItem;
        
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
          handler.onDetailsClick(item);
        }
        break;
      case 1:
        handler = mHandler;
        item = mItem;
        
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
          handler.onItemClick(item);
        }
        break;
      case 2:
        handler = mHandler;
        item = mItem;
        
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
          handler.onDeleteClick(item);
        }
        break;
    }
  }
  
  /**
   * Returns whatever setHandler last stored, or null before it has been called.
   */
  public ProductItemHandler getHandler() {
    return mHandler;
  }
  
  /**
   * Bit 2 makes the next executeBindings recompute every text, visibility, colour and the image.
   * Later changes inside the same ProductItem2 are not seen until setItem is called again.
   */
  public void setItem(ProductItem2 item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  /**
   * Bit 1 alone fails both masks in executeBindings, so a handler change updates no view; clicks
   * pick up the handler straight from mHandler.
   */
  public void setHandler(ProductItemHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    // Snapshot and clear happen under the lock, so bits set by a setter during this pass survive
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductItemHandler handler = mHandler;
    ProductItem2 item = mItem;
    String itemThumbnailUrl = null;
    String itemPrice = null;
    Boolean itemIsNew = null;
    String itemSubtitle = null;
    String itemSalePrice = null;
    String itemDescription = null;
    String itemName = null;
    String itemImageUrl = null;
    int descriptionVisibility = 0;
    int newBadgeVisibility = 0;
    int priceColor = 0;
    
    // Mask 6 covers the item bit and the full-rebind bit. Because the constructor's invalidateAll
    // sets 4, the first pass binds the item state even if setItem was never called, leaving every
    // value null or false.
    if ((dirtyFlags & 6) != 0) {
      if (item != null) {
        itemThumbnailUrl = item.getThumbnailUrl();
        itemPrice = item.getPrice();
        itemIsNew = item.isNew();
        itemSubtitle = item.getSubtitle();
        itemSalePrice = item.getSalePrice();
        itemDescription = item.getDescription();
        itemName = item.getName();
        itemImageUrl = item.getImageUrl();
      }
      
      // safeUnbox turns a null Boolean into false, so an item without the flag, or no item at all,
      // hides the badge.
      boolean isNew = ViewDataBinding.safeUnbox(itemIsNew);
      // This one result from StringUtil.hasText decides both the description's visibility and the
      // price colour.
      boolean hasSalePrice = StringUtil.hasText(itemSalePrice);
      
      // These bits are ORed only into the local copy, recording which branch was taken;
      // mDirtyFlags is not touched.
      if((dirtyFlags & 6) != 0) {
        if(isNew) {
          dirtyFlags |= 256;
        }
        else {
          dirtyFlags |= 128;
        }
      }
      if((dirtyFlags & 6) != 0) {
        if(hasSalePrice) {
          dirtyFlags |= 16 | 64;
        }
        else {
          dirtyFlags |= 8 | 32;
        }
      }
      
      // Worked case: isNew null plus a sale price that hasText accepts gives badge GONE,
      // description VISIBLE and a light_gray price. With no such sale price, the description is
      // GONE and the price uses v3_price_color.
      newBadgeVisibility = isNew ? View.VISIBLE : View.GONE;
      descriptionVisibility = hasSalePrice ? View.VISIBLE : View.GONE;
      // price is greyed out while a sale price is shown
      if (hasSalePrice) {
        // The colour resource is resolved through the price view, so it follows that view's
        // context and theme.
        priceColor = getColorFromResource(this.priceText, R.color.light_gray);
      }
      else {
        priceColor = getColorFromResource(this.priceText, R.color.v3_price_color);
      }
    }
    // Listeners are attached only when bit 4 is set, after the constructor or invalidateAll, not
    // on every item change.
    if ((dirtyFlags & 4) != 0) {
      this.detailsText.setOnClickListener(mCallback3);
      this.deleteText.setOnClickListener(mCallback2);
      this.itemLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 6) != 0) {
      this.newBadge.setVisibility(newBadgeVisibility);
      TextViewBindingAdapter.setText(this.nameText, itemName);
      TextViewBindingAdapter.setText(this.priceText, itemPrice);
      this.priceText.setTextColor(priceColor);
      // Gets both the full image URL and the thumbnail URL, each null when there is no item;
      // ImageUtil decides how to use them.
      ImageUtil.loadImage(this.imageView, itemImageUrl, itemThumbnailUrl);
      TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
      TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
      // The description text is set even when it is hidden, so its content already matches the
      // item if visibility changes on a later pass.
      this.descriptionText.setVisibility(descriptionVisibility);
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops any pending bits 1 and 2. Bit 4 still passes every
      // mask that bit 2 does, so every view is refreshed anyway.
      mDirtyFlags = 4;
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
    // Id 13 routes to setHandler and 8 to setItem, matching the ids they notify. A value of the
    // wrong type fails its cast, and any other id returns false.
    boolean variableSet = true;
    if (13 == variableId) {
      setHandler((ProductItemHandler) variable);
    }
    else if (8 == variableId) {
      setItem((ProductItem2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so property changes inside ProductItem2 require another setItem call to
    // show.
    return false;
  }
}
