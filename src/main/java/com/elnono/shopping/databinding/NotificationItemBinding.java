/*
 * Wraps the views of the item_notification layout, whose root is a MaterialCardView, and exposes
 * the inner views for callers to fill in. inflate builds the layout with no parent and hands it to
 * bind. bind checks the root's tag before the constructor resolves the views from the bindings
 * array. The dirty-flag methods only record a pending rebind, because executeBindings sets
 * nothing.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.card.MaterialCardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class NotificationItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    // Slot 0 of the bindings array is the root card, so these ids take slots 1 to 6, and the
    // constructor's size of 7 must stay one above the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notificationPanel, 1);
    sViewsWithIds.put(R.id.notificationImage, 2);
    sViewsWithIds.put(R.id.productInfoLayoutList, 3);
    sViewsWithIds.put(R.id.notificationTitle, 4);
    sViewsWithIds.put(R.id.shortDescriptionNotify, 5);
    sViewsWithIds.put(R.id.newNotificationTitle, 6);
  }
  
  private final MaterialCardView mCardView;
  
  public final TextView newTitleText;
  
  public final ImageView imageView;
  
  public final LinearLayout panelLayout;
  
  public final TextView titleText;
  
  public final LinearLayout productInfoLayout;
  
  public final TextView descriptionText;
  
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;
  
  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mCardView = (MaterialCardView) bindings[0];
    // Clears the tag on the root card before setRootTag stores this binding on the root view.
    this.mCardView.setTag(null);
    this.newTitleText = (TextView) bindings[6];
    this.imageView = (ImageView) bindings[2];
    this.panelLayout = (LinearLayout) bindings[1];
    this.titleText = (TextView) bindings[4];
    this.productInfoLayout = (LinearLayout) bindings[3];
    this.descriptionText = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }
  
  public static NotificationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static NotificationItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached, and the layout_
    // parameters of the layout's root are not applied.
    return bind(inflater.inflate(R.layout.item_notification, null, false), bindingComponent);
  }
  
  public static NotificationItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Calling equals on the literal means a null tag fails the check rather than throwing a
    // NullPointerException. Any tag that isn't exactly this string raises a RuntimeException that
    // names the tag found.
    if (!"layout/item_notification_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NotificationItemBinding(bindingComponent, view);
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed under the lock, so a concurrent invalidateAll is not lost.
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
      // Reports pending work from construction or invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id while storing nothing, as this binding declares no variables.
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never rebinds on field changes, since no observable objects are registered.
    return false;
  }
}
