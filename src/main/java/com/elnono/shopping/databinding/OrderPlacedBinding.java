/*
 * Exposes typed references to the views of one inflated layout (a heading, a message, an order-id
 * text, a continue button and a toolbar with its divider), resolved in one mapBindings pass.
 * Nothing is bound to them; the dirty flag only records a pending rebind, which executeBindings
 * clears.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class OrderPlacedBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  public final Button continueButton;
  public final TextView headingText;
  private long dirtyFlags = -1L;
  public final TextView messageText;
  public final TextView placedOrderIdText;
  /**
   * Kept private; the root is reachable through getRoot().
   */
  private final LinearLayout rootLayout;
  public final AppBarLayout toolbar;
  public final View toolbarDivider;
  
  public OrderPlacedBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // Seven slots: 0 and 1 by binding tag, and 2 to 6 by id. For example, R.id.placedOrderId maps
    // to 6 and is cast to placedOrderIdText, so that view must be a TextView in the layout.
    Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
    toolbar = ((AppBarLayout)bindings[1]);
    toolbar.setTag(null);
    continueButton = ((Button)bindings[5]);
    headingText = ((TextView)bindings[3]);
    rootLayout = ((LinearLayout)bindings[0]);
    rootLayout.setTag(null);
    messageText = ((TextView)bindings[4]);
    placedOrderIdText = ((TextView)bindings[6]);
    toolbarDivider = ((View)bindings[2]);
    setRootTag(root);
    invalidateAll();
  }
  
  static
  {
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.heading, 3);
    viewIdMap.put(R.id.msg, 4);
    viewIdMap.put(R.id.continue1, 5);
    viewIdMap.put(R.id.placedOrderId, 6);
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long l = dirtyFlags;
      dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // True from construction until the first executeBindings runs.
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  /**
   * Nothing is observed, so outside changes never mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
