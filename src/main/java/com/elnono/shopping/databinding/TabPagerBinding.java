/*
 * Holds typed references to a tab layout, a view pager, a toolbar with its divider and the root of
 * one inflated layout, found in a single mapBindings pass. No data is bound, so the dirty flag
 * exists only to record a requested rebind, which executeBindings clears without touching any
 * view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnono.shopping.R;

public class TabPagerBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * All bits are set at first; the constructor's invalidateAll narrows this to 1.
   */
  private long dirtyFlags = -1L;
  private final RelativeLayout rootLayout;
  public final ViewPager pager;
  public final TabLayout tabLayout;
  public final AppBarLayout toolbar;
  public final View toolbarDivider;
  
  public TabPagerBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // Five slots: 0 and 1 by binding tag, and 2 to 4 by id. For example, R.id.pager maps to 4,
    // which is cast to ViewPager.
    Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
    toolbar = ((AppBarLayout)bindings[1]);
    toolbar.setTag(null);
    rootLayout = ((RelativeLayout)bindings[0]);
    rootLayout.setTag(null);
    pager = ((ViewPager)bindings[4]);
    tabLayout = ((TabLayout)bindings[3]);
    toolbarDivider = ((View)bindings[2]);
    setRootTag(root);
    invalidateAll();
  }
  
  static
  {
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.tablayout, 3);
    viewIdMap.put(R.id.pager, 4);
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
      // A single bit is enough, since there are no variables to track separately.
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
   * Any id is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
