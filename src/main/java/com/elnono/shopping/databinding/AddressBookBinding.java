/*
 * Gives typed access to the address book screen's views through Android data binding. The
 * constructor finds every view in one walk of the inflated tree, using the id-to-slot table from
 * the static block, and then schedules a first binding pass. Nothing is bound, so that pass only
 * clears the single dirty bit that invalidateAll sets. hasPendingBindings reports whether that bit
 * is still set.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elnono.shopping.R;

/**
 * Holds the views of the address book layout. It has no variables or bound expressions, so
 * binding only clears pending state.
 */
public class AddressBookBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final View dividerView;
    public final View shadowView;
    public final RecyclerView addressList;
    public final LinearLayout addressBookContainer;
    public final ProgressBar progressBar;

    /**
     * Starts with all bits set, so the binding counts as pending from construction until the first
     * executeBindings; invalidateAll narrows it to bit 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each value is the view's slot in the 6-entry array read in the constructor; slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.shadow_view, 2);
        sViewsWithIds.put(R.id.address_list, 3);
        sViewsWithIds.put(R.id.address_book_container, 4);
        sViewsWithIds.put(R.id.address_book_progress, 5);
    }

    public AddressBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = AddressBookBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        // Each cast fixes the view type expected in its slot; a layout with another type there
        // fails here with ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout binding tag; setRootTag then stores this binding on the root,
        // so the library can find the binding again from the view.
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[1];
        this.shadowView = (View) bindings[2];
        this.addressList = (RecyclerView) bindings[3];
        this.addressBookContainer = (LinearLayout) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags; hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
