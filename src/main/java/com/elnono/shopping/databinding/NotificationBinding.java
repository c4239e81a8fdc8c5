/*
 * Binds the notification screen layout, with a header, an empty-state text, a list container and a
 * progress bar, to final view fields. Callers get an instance through inflate, which hands the
 * activity_notification layout to DataBindingUtil, either with the default binding component or
 * with one they pass in. The constructor maps a 6-slot array and marks the binding pending.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock, and no variables are bound.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;

public class NotificationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        // Slots 1 to 5 come from these ids; slot 0 is the root layout, located by tag. Example:
        // R.id.main_progress_bar maps to 5, which is cast to mainProgressBar.
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.notificationLayout, 1);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.header, 2);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.noNotification, 3);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.notificationContainer, 4);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.main_progress_bar, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView headerText;
    public final android.widget.ProgressBar mainProgressBar;
    /**
     * Private, so callers reach the root only through the binding's getRoot().
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView noNotificationText;
    public final android.widget.LinearLayout notificationContainer;
    public final android.widget.LinearLayout notificationLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one dirty bit; requestRebind then schedules executeBindings, which zeroes
                // it again.
                mDirtyFlags = 1;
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static NotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so both overloads inflate the same
        // layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotificationBinding>inflate(inflater, com.elnono.shopping.R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }

    public NotificationBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five id'd views. Each cast must match the view type in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.headerText = (android.widget.TextView) bindings[2];
        this.mainProgressBar = (android.widget.ProgressBar) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNotificationText = (android.widget.TextView) bindings[3];
        this.notificationContainer = (android.widget.LinearLayout) bindings[4];
        this.notificationLayout = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

}
