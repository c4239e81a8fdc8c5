/*
 * Binds the main activity layout: a drawer root, a content layout, an app bar, a toolbar view, and
 * an included bottom_navigation layout with its own nested BottomNavBinding. It has no variables
 * of its own. Its work is to pass invalidation, pending checks, the lifecycle owner and binding
 * execution down to the nested binding, and to mark itself dirty when that binding reports a
 * change.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

@SuppressWarnings("unchecked")
public class MainActivityBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has five slots. setIncludes(1, …) says that the view in slot 1, the
        // content layout, includes bottom_navigation, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_navigation"},
            new int[] {4},
            new int[] {R.layout.bottom_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    public final AppBarLayout appBarLayout;
    private final DrawerLayout drawerLayout;
    private final android.widget.RelativeLayout contentLayout;
    public final com.elnono.shopping.databinding.BottomNavBinding bottomNavigation;
    public final View toolbar;

    public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, id 0, which onFieldChange maps to the nested
        // bottom navigation binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.appBarLayout.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bottomNavigation = (com.elnono.shopping.databinding.BottomNavBinding) bindings[4];
        // Registers the included layout's binding as contained in this one.
        setContainedBinding(this.bottomNavigation);
        this.toolbar = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated along with this one, so both refresh on the next pass.
        bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or the nested one still has dirty bits.
        if (bottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is handed to the nested binding so that both observe with one
        // owner.
        bottomNavigation.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomNavigationChanged((com.elnono.shopping.databinding.BottomNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomNavigationChanged(com.elnono.shopping.databinding.BottomNavBinding bottomNavigation, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x1 and reports the change as handled; every other field id
            // returns false.
            case com.elnono.shopping.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested binding runs its own pending bindings here; this layout has no expressions of
        // its own to apply.
        executeBindingsOn(bottomNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomNavigation
        flag 1 (0x2L): null
    flag mapping end*/
}
