/*
 * Holds direct references to the views of the item_my_downloadable_product layout and writes no
 * data into them. The inflate methods go through DataBindingUtil, which builds the binding from
 * the layout id. The constructor then takes every view out of the bindings array that mapBindings
 * fills. The dirty-flag methods only record that a rebind was requested, because executeBindings
 * sets nothing, so callers fill the exposed views themselves.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class MyDownloadableProductBinding extends ViewDataBinding {
  /**
   * Passing null tells mapBindings there are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids take
    // slots 1 to 7, and the constructor's array size of 8 must grow with any new entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_downloads_card_view, 1);
    sViewsWithIds.put(R.id.innerContainer, 2);
    sViewsWithIds.put(R.id.order_no, 3);
    sViewsWithIds.put(R.id.download_btn, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.size, 6);
    sViewsWithIds.put(R.id.date, 7);
  }
  
  public final TextView dateText;
  
  public final ImageView downloadButton;
  
  public final LinearLayout innerContainer;
  
  public final RelativeLayout rootLayout;
  
  public final CardView cardView;
  
  public final TextView orderNoText;
  
  public final TextView sizeText;
  
  public final TextView titleText;
  
  /**
   * Every bit is set, so the binding reads as pending even before the constructor's invalidateAll
   * replaces the value with 1.
   */
  private long mDirtyFlags = -1L;
  
  public MyDownloadableProductBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.dateText = (TextView) bindings[7];
    this.downloadButton = (ImageView) bindings[4];
    this.innerContainer = (LinearLayout) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag is cleared here, and then setRootTag stores this binding on the root view so
    // it can be mapped back to it.
    this.rootLayout.setTag(null);
    this.cardView = (CardView) bindings[1];
    this.orderNoText = (TextView) bindings[3];
    this.sizeText = (TextView) bindings[6];
    this.titleText = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }
  
  public static MyDownloadableProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static MyDownloadableProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil looks up the binding class for this layout id and constructs it; the cast
    // assumes that lookup yields this class.
    return (MyDownloadableProductBinding)DataBindingUtil.<MyDownloadableProductBinding>inflate(inflater, R.layout.item_my_downloadable_product, root, attachToRoot, bindingComponent);
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock means a request that arrives during a rebind
    // sets a fresh flag instead of being wiped afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true after construction or invalidateAll until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and discards the value, since this binding holds no variables.
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing inside a bound object ever triggers a rebind.
    return false;
  }
}
