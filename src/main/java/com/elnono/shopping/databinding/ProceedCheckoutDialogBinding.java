/*
 * Binds a checkout choice dialog whose LinearLayout root holds three buttons, login, register and
 * guest, and routes their clicks to an AuthClickHandler variable. The constructor maps the views,
 * builds one OnClickListener per button with source ids 1 to 3, and calls invalidateAll; its 0x2
 * bit makes executeBindings attach those listeners. setHandler only stores the handler and sets
 * bit 0x1. Clicks read mHandler when they happen, so a handler set after the listeners were
 * attached still receives them.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnono.shopping.R;

public class ProceedCheckoutDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-mapped views: all four slots, the root and three buttons, are found by
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final Button guestButton;
    public final Button loginButton;
    public final Button registerButton;
    // variables
    private com.elnono.shopping.handlers.AuthClickHandler mHandler;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProceedCheckoutDialogBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.guestButton = ((Button) bindings[3]);
        this.guestButton.setTag(null);
        this.loginButton = ((Button) bindings[1]);
        this.loginButton.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.registerButton = ((Button) bindings[2]);
        this.registerButton.setTag(null);
        setRootTag(root);
        // The ids passed here select the branch in _internalCallbackOnClick. executeBindings wires
        // mCallback1 to loginButton, mCallback2 to registerButton and mCallback3 to guestButton.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 13 returns false and leaves mHandler unchanged. A value of the wrong type
     * for id 13 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the handler variable
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.AuthClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(com.elnono.shopping.handlers.AuthClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. It is OR-ed in so that a pending 0x2 from
            // invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that makes executeBindings attach the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnono.shopping.handlers.AuthClickHandler handler = mHandler;
        // Listeners are set only when bit 0x2 is present. Right after construction the flags are
        // 0x2, so 0x2 & 0x2 is nonzero and all three buttons get listeners. A later setHandler
        // leaves 0x1, and 0x1 & 0x2 is 0, so nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.guestButton.setOnClickListener(mCallback3);
            this.loginButton.setOnClickListener(mCallback1);
            this.registerButton.setOnClickListener(mCallback2);
        }
    }

    // sourceId 1 is login, 2 is register, 3 is guest
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With a null mHandler a click does nothing, and an unknown source id falls through to the
        // default.
        switch (sourceId) {
            case 1: {
                com.elnono.shopping.handlers.AuthClickHandler handler = mHandler;
                if ((handler) != (null)) {
                    handler.onClickLogin(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.elnono.shopping.handlers.AuthClickHandler handler = mHandler;
                if ((handler) != (null)) {
                    handler.onClickRegister(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.elnono.shopping.handlers.AuthClickHandler handler = mHandler;
                if ((handler) != (null)) {
                    handler.onClickGuest(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    public static ProceedCheckoutDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProceedCheckoutDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.proceed_to_checkout_dialog, null, false), bindingComponent);
    }

    public static ProceedCheckoutDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag "layout/proceed_to_checkout_dialog_0" throws a RuntimeException
        // instead of building the binding.
        if (!"layout/proceed_to_checkout_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProceedCheckoutDialogBinding(bindingComponent, view);
    }
}
