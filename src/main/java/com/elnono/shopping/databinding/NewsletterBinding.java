/*
 * Binds a newsletter subscription layout (a yes/no radio group, a save button and a progress bar)
 * to final view fields. The constructor fills an 11-slot array through mapBindings and
 * VIEWS_WITH_IDS and casts each slot into its field. The dirty-flag methods share mDirtyFlags
 * under the instance lock: invalidateAll marks it and requests a rebind, and executeBindings
 * clears it. No variables or observable fields are bound.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;
import android.widget.RadioButton;

public class NewsletterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 2 to 10 come from these ids; slots 0 (root layout) and 1 (app bar) are located by tag
     * instead. For example R.id.saveSubscription maps to 9, which the constructor casts to
     * saveSubscriptionButton.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.newsletterContainer, 3);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.newsletterheading, 4);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.viewgap, 5);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.is_subscribed, 6);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.yes, 7);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.no, 8);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.saveSubscription, 9);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.newsletterprogress, 10);
    }
    /**
     * -1 marks the binding as pending until the first executeBindings; every access below holds
     * the instance lock.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.RadioGroup subscriptionGroup;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout newsletterContainer;
    public final android.widget.TextView newsletterHeading;
    public final android.widget.ProgressBar newsletterProgress;
    public final RadioButton noOption;
    public final android.widget.Button saveSubscriptionButton;
    public final android.view.View toolbar;
    public final android.support.v7.widget.CardView viewGap;
    public final RadioButton yesOption;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags inside one lock, so an invalidateAll running on another
        // thread cannot slip in between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public NewsletterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root, the app bar and the nine id'd views. Each cast must match the
        // layout's view type for that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.subscriptionGroup = (android.widget.RadioGroup) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsletterContainer = (android.widget.LinearLayout) bindings[3];
        this.newsletterHeading = (android.widget.TextView) bindings[4];
        this.newsletterProgress = (android.widget.ProgressBar) bindings[10];
        this.noOption = (RadioButton) bindings[8];
        this.saveSubscriptionButton = (android.widget.Button) bindings[9];
        this.toolbar = (android.view.View) bindings[2];
        this.viewGap = (android.support.v7.widget.CardView) bindings[5];
        this.yesOption = (RadioButton) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

}
