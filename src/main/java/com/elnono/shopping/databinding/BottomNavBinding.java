/*
 * Gives typed access to the bottom bar's views and sends tab clicks to a replaceable handler. The
 * constructor maps the 13 views and gives each tab one generated OnClickListener with a source id
 * from 1 to 4. Every click comes back through _internalCallbackOnClick, which picks the handler
 * method by that id. Two dirty bits drive rebinding: invalidateAll sets the full-pass bit, on
 * which executeBindings attaches the four listeners, and setHandler sets only the handler bit, so
 * a pass after it changes no views. The handler is kept in mHandler and read only at click time.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.BottomNavigationHandler;

/**
 * Binds the bottom navigation bar: four tabs, each an icon over a label. A tab click goes to the
 * BottomNavigationHandler method of that tab.
 */
public class BottomNavBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four tabs (slots 1 to 4) carry binding tags; their icons and labels are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_icon, 5);
        sViewsWithIds.put(R.id.category_icon, 6);
        sViewsWithIds.put(R.id.notification_icon, 7);
        sViewsWithIds.put(R.id.account_icon, 8);
        sViewsWithIds.put(R.id.home_label, 9);
        sViewsWithIds.put(R.id.category_label, 10);
        sViewsWithIds.put(R.id.notification_label, 11);
        sViewsWithIds.put(R.id.profile_label, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout homeTab;
    @NonNull
    private final LinearLayout categoryTab;
    @NonNull
    private final LinearLayout notificationTab;
    @NonNull
    private final LinearLayout accountTab;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final ImageView notificationIcon;
    @NonNull
    public final ImageView accountIcon;
    @NonNull
    public final TextView homeLabel;
    @NonNull
    public final TextView categoryLabel;
    @NonNull
    public final TextView notificationLabel;
    @NonNull
    public final TextView profileLabel;
    // variables
    @Nullable
    private BottomNavigationHandler mHandler;
    // listeners
    private final View.OnClickListener homeClickListener;
    private final View.OnClickListener categoryClickListener;
    private final View.OnClickListener notificationClickListener;
    private final View.OnClickListener accountClickListener;

    public BottomNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0, the four tabs at 1 to 4, and the eight icons and labels at 5 to
        // 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and the four tabs, the views that carried binding
        // tags; the views mapped by id are left as they are.
        this.homeTab = (LinearLayout) bindings[1];
        this.homeTab.setTag(null);
        this.categoryTab = (LinearLayout) bindings[2];
        this.categoryTab.setTag(null);
        this.notificationTab = (LinearLayout) bindings[3];
        this.notificationTab.setTag(null);
        this.accountTab = (LinearLayout) bindings[4];
        this.accountTab.setTag(null);
        this.homeIcon = (ImageView) bindings[5];
        this.categoryIcon = (ImageView) bindings[6];
        this.notificationIcon = (ImageView) bindings[7];
        this.accountIcon = (ImageView) bindings[8];
        this.homeLabel = (TextView) bindings[9];
        this.categoryLabel = (TextView) bindings[10];
        this.notificationLabel = (TextView) bindings[11];
        this.profileLabel = (TextView) bindings[12];
        setRootTag(root);
        // listeners, one source id per tab
        homeClickListener = new OnClickListener(this, 1);
        categoryClickListener = new OnClickListener(this, 2);
        notificationClickListener = new OnClickListener(this, 3);
        accountClickListener = new OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the handler and 0x2 the full pass, which attaches the tab listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings, and again after every
            // invalidateAll or setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the handler variable
        if (13 == variableId) {
            // A value of another type for id 13 throws ClassCastException.
            setHandler((BottomNavigationHandler) variable);
        }
        else {
            // Any other id is refused with false, and the handler stays as it was.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The tabs read the handler when clicked, so a new handler takes effect without a rebind.
     */
    public void setHandler(@Nullable BottomNavigationHandler Handler) {
        // Assigned before the flag and the notification, so any click after this call reaches the
        // new handler.
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only the handler bit: the pass that follows does not reattach the listeners,
            // and they don't need it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public BottomNavigationHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit set while the pass
            // runs is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.homeTab.setOnClickListener(homeClickListener);
            this.categoryTab.setOnClickListener(categoryClickListener);
            this.notificationTab.setOnClickListener(notificationClickListener);
            this.accountTab.setOnClickListener(accountClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is read at click time; a click before it is set does nothing.
        BottomNavigationHandler handler = mHandler;
        if (handler == null) {
            return;
        }
        // Ids other than 1 to 4 match no case and are ignored.
        switch(sourceId) {
            case 1:
                handler.onClickHome(callbackArg_0);
                break;
            case 2:
                handler.onClickCategory(callbackArg_0);
                break;
            case 3:
                handler.onClickNotification(callbackArg_0);
                break;
            case 4:
                handler.onClickAccount(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
