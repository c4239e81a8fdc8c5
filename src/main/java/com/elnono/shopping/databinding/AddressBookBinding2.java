/*
 * Holds typed references to the views of an address-book screen layout and tracks whether a rebind
 * is pending. The constructor asks the data-binding base class to walk the root view once and fill
 * a nine-slot array. The static id-to-slot table places each view that has a layout id, and each
 * public field is then cast from its slot. No variables are bound, so pendingFlags goes from all
 * bits set, to 1 through invalidateAll, to 0 in executeBindings, and a rebind changes no view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class AddressBookBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * indices start at 1 and must stay below the array size of 9 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.new_address, 1);
        viewIdMap.put(R.id.addrbookContainer, 2);
        viewIdMap.put(R.id.addNewAddress, 3);
        viewIdMap.put(R.id.addrbookdataContainer, 4);
        viewIdMap.put(R.id.address_layout, 5);
        viewIdMap.put(R.id.addrbookitemslayout, 6);
        viewIdMap.put(R.id.addrbookprogress, 7);
        viewIdMap.put(R.id.shadow_view, 8);
    }
    // views
    public final android.widget.Button addNewAddressButton;
    public final android.widget.LinearLayout addrBookContainer;
    public final android.widget.LinearLayout addrBookDataContainer;
    public final android.widget.LinearLayout addrBookItemsLayout;
    public final android.widget.ProgressBar addrBookProgress;
    public final android.support.v7.widget.RecyclerView addressRecyclerView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout newAddressLayout;
    public final android.view.View shadowView;
    // status
    private long pendingFlags = -1L;

    public AddressBookBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus the eight mapped views. The size must be at least one more
        // than the highest index in viewIdMap, which is 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        this.addNewAddressButton = (android.widget.Button) bindings[3];
        this.addrBookContainer = (android.widget.LinearLayout) bindings[2];
        this.addrBookDataContainer = (android.widget.LinearLayout) bindings[4];
        this.addrBookItemsLayout = (android.widget.LinearLayout) bindings[6];
        this.addrBookProgress = (android.widget.ProgressBar) bindings[7];
        this.addressRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.newAddressLayout = (android.widget.LinearLayout) bindings[1];
        this.shadowView = (android.view.View) bindings[8];
        setRootTag(root);
        // Marks the single dirty bit and requests the first bind.
        invalidateAll();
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set while storing nothing, since this class keeps no
        // variable fields.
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
            // Reads and clears the flags under the same lock invalidateAll uses. A concurrent
            // invalidate is therefore either consumed here or left set for a later pass. Nothing
            // is applied afterwards because no values are bound.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
