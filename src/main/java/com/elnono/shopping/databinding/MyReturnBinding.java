/*
 * Holds typed references to the views of one inflated layout (a heading, a list, two progress
 * bars, two containers and a toolbar with its divider), all found in a single mapBindings pass
 * over the root. The layout binds no variables, so the dirty flag only tracks that a rebind was
 * requested, and executeBindings just clears it.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class MyReturnBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewIdMap_source = new SparseIntArray();
  public final TextView headingText;
  /**
   * Begins as -1 (all bits set) until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags_source = -1L;
  public final ProgressBar progressBar;
  public final ProgressBar requestBar;
  public final RelativeLayout returnContainer;
  public final RelativeLayout returnListContainer;
  public final ListView returnList;
  public final RelativeLayout rootLayout;
  public final AppBarLayout toolbar;
  public final View toolbarDivider;
  
  public MyReturnBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // Nine slots: 0 and 1 are found by binding tag, and 2 to 8 by id through viewIdMap_source. For
    // example, R.id.myReturnList maps to 7, which is cast here to returnList.
    Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap_source);
    toolbar = ((AppBarLayout)bindings[1]);
    toolbar.setTag(null);
    rootLayout = ((RelativeLayout)bindings[0]);
    rootLayout.setTag(null);
    returnContainer = ((RelativeLayout)bindings[3]);
    returnListContainer = ((RelativeLayout)bindings[5]);
    returnList = ((ListView)bindings[7]);
    requestBar = ((ProgressBar)bindings[6]);
    headingText = ((TextView)bindings[4]);
    progressBar = ((ProgressBar)bindings[8]);
    toolbarDivider = ((View)bindings[2]);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Each id's number is its slot in the constructor's bindings array, so adding a view means
   * adding it both here and to the casts.
   */
  static
  {
    viewIdMap_source.put(R.id.toolbar, 2);
    viewIdMap_source.put(R.id.myReturnContainer, 3);
    viewIdMap_source.put(R.id.myReturnheading, 4);
    viewIdMap_source.put(R.id.myReturnContainerList, 5);
    viewIdMap_source.put(R.id.myReturnRequestBar, 6);
    viewIdMap_source.put(R.id.myReturnList, 7);
    viewIdMap_source.put(R.id.myprogress, 8);
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long l = dirtyFlags_source;
      dirtyFlags_source = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags_source != 0L) {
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
      dirtyFlags_source = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  /**
   * Accepts any id and ignores the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
