/*
 * Gives typed access to the toolbar and the recycler container of the feature-detail fragment
 * layout. Static inflate helpers create that layout and return this binding. Construction maps
 * three slots (root, toolbar, container), clears the root's tag, records the binding on the root
 * and requests a bind. No variables are declared, so a bind only clears the pending flag.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class FeatureDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.recyclerview, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout recyclerContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    // status
    private long pendingFlags = -1L;

    public FeatureDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerContainer = (android.widget.LinearLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FeatureDetailBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeatureDetailBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_detail_feature and adds it to root when attachToRoot
        // is true. The cast relies on that layout producing this binding class.
        return (FeatureDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                com.elnono.shopping.R.layout.fragment_detail_feature, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1 and the 1 set by invalidateAll, counts
            // as pending until executeBindings zeroes it.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
