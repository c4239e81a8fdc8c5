/*
 * Binds one OrderItem to an order card. setItem and setHandler store their value, set a dirty bit
 * and request a rebind. executeBindings later copies the item's date, name, status, price, order
 * number and quantity into the text views. Clicks on the image and the action button go through
 * numbered OnClickListener callbacks into _internalCallbackOnClick, which reads the current
 * handler and item when the click happens. The click listeners are attached only on a full rebind,
 * which the constructor triggers through invalidateAll.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.OrderItemHandler;
import com.elnono.shopping.model.OrderItem;

public class OrderItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // Only views without bound values are looked up by id, into slots 9 to 12. Slots 1 to 8 are
    // the views whose tags the constructor clears and slot 0 is the root card, which together give
    // the array size of 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_in_card_view, 9);
    sViewsWithIds.put(R.id.order, 10);
    sViewsWithIds.put(R.id.myview, 11);
    sViewsWithIds.put(R.id.noOfProRow, 12);
  }
  
  private OrderItemHandler mHandler;
  
  private OrderItem mItem;
  
  public final LinearLayout containerLayout;
  
  private final CardView mCardView;
  
  public final ImageView itemImage;
  
  public final TextView nameText;
  
  public final TextView orderNoText;
  
  public final TextView priceText;
  
  private final MaterialButton actionButton;
  
  public final TextView dateText;
  
  public final TextView quantityText;
  
  public final View separatorView;
  
  public final TableRow productRow;
  
  public final TextView statusText;
  
  public final TextView orderLabel;
  
  private final View.OnClickListener mCallback2;
  
  private final View.OnClickListener mCallback1;
  
  // bit 1: handler changed, bit 2: item changed, bit 4: full rebind
  private long mDirtyFlags = -1L;
  
  public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.containerLayout = (LinearLayout) bindings[9];
    this.itemImage = (ImageView) bindings[3];
    this.itemImage.setTag(null);
    this.mCardView = (CardView) bindings[0];
    this.mCardView.setTag(null);
    this.actionButton = (MaterialButton) bindings[2];
    this.actionButton.setTag(null);
    this.nameText = (TextView) bindings[5];
    this.nameText.setTag(null);
    this.orderNoText = (TextView) bindings[1];
    this.orderNoText.setTag(null);
    this.priceText = (TextView) bindings[4];
    this.priceText.setTag(null);
    this.dateText = (TextView) bindings[6];
    this.dateText.setTag(null);
    this.quantityText = (TextView) bindings[7];
    this.quantityText.setTag(null);
    this.separatorView = (View) bindings[11];
    this.productRow = (TableRow) bindings[12];
    this.statusText = (TextView) bindings[8];
    this.statusText.setTag(null);
    this.orderLabel = (TextView) bindings[10];
    setRootTag(root);
    // Each callback's number comes back as the sourceId in _internalCallbackOnClick.
    // executeBindings gives 1 to the action button and 2 to the image.
    this.mCallback2 = new OnClickListener(this, 2);
    this.mCallback1 = new OnClickListener(this, 1);
    // Sets the flags to 4, so the first executeBindings both attaches listeners and fills the
    // texts.
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Both cases do the same thing, so the view passed along is the only way the handler can tell
    // the image from the button. A null handler turns the click into a no-op, while a null item is
    // still passed through.
    OrderItemHandler handler = null;
    OrderItem item = null;
    boolean handlerNotNull = false;
    switch(sourceId) {
      case 2:
        handler = mHandler;
        item = mItem;
        
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
          handler.onOrderClick(view, item);
        }
        break;
      case 1:
        handler = mHandler;
        item = mItem;
        
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
          handler.onOrderClick(view, item);
        }
        break;
    }
  }
  
  /**
   * The item is stored before its bit is set, so the scheduled rebind reads the new item. Later
   * changes inside the same OrderItem object are not observed; call setItem again to refresh the
   * texts.
   */
  public void setItem(OrderItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    // 8 is the id that setVariable routes back to setItem.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  /**
   * Bit 1 is not tested by executeBindings, so a handler change updates no view. The new handler
   * still takes effect because clicks read mHandler at the moment they happen.
   */
  public void setHandler(OrderItemHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    // The lock makes snapshot-and-clear one step, so a setter called during a rebind leaves its
    // bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDate = null;
    String itemName = null;
    OrderItemHandler handler = mHandler;
    String itemStatus = null;
    String itemOrderNumber = null;
    OrderItem item = mItem;
    String itemQuantity = null;
    String orderNumberText = null;
    String itemPrice = null;
    
    // Mask 6 is bits 2 and 4, an item change or a full rebind. Example: after setItem alone the
    // flags are 2, so 2 & 6 is nonzero and the texts refresh, but 2 & 4 is zero and the listeners
    // are left as they are.
    if ((dirtyFlags & 6) != 0) {
      // With a null item all six strings stay null, and each text view is given null text.
      if (item != null) {
        itemDate = item.getDate();
        itemName = item.getName();
        itemStatus = item.getStatus();
        itemPrice = item.getPrice();
        itemOrderNumber = item.getOrderNumber();
        itemQuantity = item.getQuantity();
      }
      // This runs even when the item or its order number is null, in which case the concatenation
      // yields the text "#null".
      orderNumberText = ("#"+((itemOrderNumber)));
    }
    // Only invalidateAll sets bit 4, so listeners are attached after construction or a full
    // invalidate, not on each item change.
    if ((dirtyFlags & 4) != 0) {
      this.itemImage.setOnClickListener(mCallback2);
      this.actionButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(this.nameText, itemName);
      TextViewBindingAdapter.setText(this.orderNoText, orderNumberText);
      TextViewBindingAdapter.setText(this.priceText, itemPrice);
      TextViewBindingAdapter.setText(this.dateText, itemDate);
      TextViewBindingAdapter.setText(this.quantityText, itemQuantity);
      TextViewBindingAdapter.setText(this.statusText, itemStatus);
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 13 is the handler and 8 is the item, matching the ids each setter notifies. A value of
    // the wrong type fails the cast with a ClassCastException, and unknown ids return false.
    boolean variableSet = true;
    if (13 == variableId) {
      setHandler((OrderItemHandler) variable);
    }
    else if (8 == variableId) {
      setItem((OrderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so property changes inside OrderItem never trigger a
    // rebind on their own.
    return false;
  }
}
