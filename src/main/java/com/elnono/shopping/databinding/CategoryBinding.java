/*
 * Holds typed references to the category listing screen's views and forwards taps on the shop-by,
 * sort-by and view-switcher controls to a CategoryHandler. The constructor finds all twenty views
 * through mapBindings and creates three click listeners with source ids 1 to 3. It then calls
 * invalidateAll so the first executeBindings attaches those listeners. Taps arrive in
 * _internalCallbackOnClick, which calls the matching handler method only while a handler is set.
 * The static inflate and bind methods build the binding from the activity_category layout and
 * reject any view whose tag does not name that layout.
 */
package com.elnono.shopping.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.view.View;

import com.elnono.shopping.R;

public class CategoryBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.LinearLayout functionBarLayout;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.RelativeLayout listCategoryContainer;
    @NonNull
    public final android.widget.ProgressBar listcategoryRequestBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView myRecyclerView;
    @NonNull
    public final android.widget.LinearLayout notificationLayout;
    @NonNull
    public final android.widget.TextView notificationMessage;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView shopByButton;
    @NonNull
    public final android.widget.LinearLayout shopByButtonLayout;
    @NonNull
    public final android.widget.TextView sortByButton;
    @NonNull
    public final android.widget.LinearLayout sortByButtonLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView subCategoryRecyclerView;
    @NonNull
    public final android.view.View toolbar;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.widget.ImageButton viewSwitcherButton;
    @NonNull
    public final android.widget.LinearLayout viewSwitcherButtonLayout;
    @Nullable
    private com.elnono.shopping.handlers.CategoryHandler mHandler;
    @Nullable
    private final android.view.View.OnClickListener sortByClickListener;
    @Nullable
    private final android.view.View.OnClickListener shopByClickListener;
    @Nullable
    private final android.view.View.OnClickListener viewSwitcherClickListener;
    /**
     * Bit 0x1 records a handler change and 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the -1L start with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 5 to 19 are filled by id. Slots 0 to 4 hold the root and the tagged views, which
        // together make the 20 entries passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.listCategoryContainer, 6);
        sViewsWithIds.put(R.id.notificationLayout, 7);
        sViewsWithIds.put(R.id.notificationMessage, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.funtionBar, 10);
        sViewsWithIds.put(R.id.shop_by_button_layout, 11);
        sViewsWithIds.put(R.id.sort_by_button_layout, 12);
        sViewsWithIds.put(R.id.view_switcher_button_layout, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(R.id.subCategoryRecyclerView, 16);
        sViewsWithIds.put(R.id.my_recycler_view, 17);
        sViewsWithIds.put(R.id.error_tv, 18);
        sViewsWithIds.put(R.id.listcategoryRequestBar, 19);
    }
    
    public CategoryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below assumes the layout keeps that view type in that slot; a mismatch throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.errorText = (android.widget.TextView) bindings[18];
        this.shopByButton = (android.widget.TextView) bindings[2];
        // Only the tagged views in slots 0 to 4 have their binding tag cleared; id-mapped views
        // carry none.
        this.shopByButton.setTag(null);
        this.functionBarLayout = (android.widget.LinearLayout) bindings[10];
        this.line2 = (android.view.View) bindings[9];
        this.listCategoryContainer = (android.widget.RelativeLayout) bindings[6];
        this.listcategoryRequestBar = (android.widget.ProgressBar) bindings[19];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myRecyclerView = (android.support.v7.widget.RecyclerView) bindings[17];
        this.notificationLayout = (android.widget.LinearLayout) bindings[7];
        this.notificationMessage = (android.widget.TextView) bindings[8];
        this.shopByButtonLayout = (android.widget.LinearLayout) bindings[11];
        this.sortByButton = (android.widget.TextView) bindings[3];
        this.sortByButton.setTag(null);
        this.sortByButtonLayout = (android.widget.LinearLayout) bindings[12];
        this.subCategoryRecyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.toolbar = (android.view.View) bindings[5];
        this.view1 = (android.view.View) bindings[14];
        this.view2 = (android.view.View) bindings[15];
        this.viewSwitcherButton = (android.widget.ImageButton) bindings[4];
        this.viewSwitcherButton.setTag(null);
        this.viewSwitcherButtonLayout = (android.widget.LinearLayout) bindings[13];
        setRootTag(root);
        // listeners
        this.sortByClickListener = new OnClickListener(this, 2);
        this.shopByClickListener = new OnClickListener(this, 1);
        this.viewSwitcherClickListener = new OnClickListener(this, 3);
        // Schedules the first rebind, which is what attaches the three listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing, which drops a pending handler bit;
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false without changing anything.
        if (14 == variableId) {
            setHandler((com.elnono.shopping.handlers.CategoryHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler without touching the listeners. Taps read mHandler each time, so null
     * silences them and a new handler takes effect on the next tap.
     */
    public void setHandler(@Nullable com.elnono.shopping.handlers.CategoryHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving during
        // the update are kept for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.CategoryHandler handler = mHandler;
        // Only a full invalidation attaches listeners; a handler-only change (0x1) leaves the
        // views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.shopByButton.setOnClickListener(shopByClickListener);
            this.sortByButton.setOnClickListener(sortByClickListener);
            this.viewSwitcherButton.setOnClickListener(viewSwitcherClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elnono.shopping.handlers.CategoryHandler handler = mHandler;
        boolean handlerBoolean = false;

        // Each case passes the tapped view on to the handler; ids outside 1 to 3 match nothing and
        // have no effect.
        switch(sourceId) {
            case 1: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickShopBy(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickSortBy(callbackArg_0);
                }
                break;
            }
            case 3: {
                handlerBoolean = (handler) != (null);
                if (handlerBoolean) {
                    handler.onClickViewSwitcher(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null if none has been set.
     */
    @NonNull
    public static CategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root into a hierarchy itself.
        return bind(inflater.inflate(com.elnono.shopping.R.layout.activity_category, null, false), bindingComponent);
    }
    @NonNull
    public static CategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_category carries this tag. A view from any other layout fails here
        // with a RuntimeException showing the tag that was found.
        if (!"layout/activity_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryBinding(bindingComponent, view);
    }
}
