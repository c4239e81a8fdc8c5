/*
 * Gives typed access to the toolbar, error text and web view of the bottom-sheet fragment layout.
 * Static inflate helpers create that layout and return it already cast to this binding.
 * Construction maps the root view once into a four-slot array, with the root in slot 0 and the
 * three id-mapped views in slots 1 to 3, then sets the dirty flag and requests a bind. No
 * variables exist, so executeBindings only clears the flag.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class BottomSheetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.error_tv, 2);
        viewIdMap.put(R.id.webView, 3);
    }
    // views
    public final android.widget.TextView errorText;
    private final android.widget.LinearLayout rootContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.webkit.WebView webView;
    // status
    private long pendingFlags = -1L;

    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are the root plus the three ids listed in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.errorText = (android.widget.TextView) bindings[2];
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.webView = (android.webkit.WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static BottomSheetBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil produces this binding class for
        // fragment_bottom_sheet; otherwise it throws ClassCastException.
        return (BottomSheetBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater,
                com.elnono.shopping.R.layout.fragment_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 is flag 0, the only dirty bit this binding defines.
                pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            // Swaps the flags out under the lock. dirtyFlags is not read afterwards because no
            // view values are bound.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
