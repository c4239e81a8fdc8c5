/*
 * Gives callers typed access to the views of one inflated layout: a root, a toolbar with a
 * divider, two linear layouts and two text views. The constructor resolves all seven slots once
 * with mapBindings and requests a rebind. Since no variables or expressions are bound, each rebind
 * only clears the dirty flag.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class NotifyOthersBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  public final LinearLayout contentLayout;
  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
   */
  private long dirtyFlags = -1L;
  public final LinearLayout othersLayout;
  public final RelativeLayout rootLayout;
  public final TextView othersTitle;
  public final TextView shortDescriptionText;
  public final AppBarLayout toolbar;
  public final View toolbarDivider;
  
  public NotifyOthersBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // Seven slots: 0 and 1 come from binding tags, and 2 to 6 from viewIdMap by id. For example,
    // R.id.layout maps to 4 and becomes contentLayout.
    Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
    toolbar = ((AppBarLayout)bindings[1]);
    toolbar.setTag(null);
    contentLayout = ((LinearLayout)bindings[4]);
    othersLayout = ((LinearLayout)bindings[3]);
    rootLayout = ((RelativeLayout)bindings[0]);
    rootLayout.setTag(null);
    othersTitle = ((TextView)bindings[5]);
    shortDescriptionText = ((TextView)bindings[6]);
    toolbarDivider = ((View)bindings[2]);
    setRootTag(root);
    invalidateAll();
  }
  
  static
  {
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.layoutOthers, 3);
    viewIdMap.put(R.id.layout, 4);
    viewIdMap.put(R.id.notificationOthersTitle, 5);
    viewIdMap.put(R.id.shortDescriptionNotifyOthers, 6);
  }
  
  /**
   * Resetting under the lock makes hasPendingBindings return false until the next invalidateAll.
   */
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
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  /**
   * Reports every id as handled, though nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
