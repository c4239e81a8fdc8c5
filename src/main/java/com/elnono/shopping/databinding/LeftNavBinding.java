/*
 * Binds one left-navigation row: the item's name goes into nameText, and the clickable layout
 * forwards clicks to the handler's openAccount with the current item. The setters mark changes as
 * bits in dirtyFlags and request a rebind. executeBindings clears the bits under the lock and
 * rewrites the name when the item changed or everything was invalidated. The click listener is
 * attached only on a full invalidation.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.LeftNavHandler;
import com.elnono.shopping.model.LeftNavItem;

public class LeftNavBinding extends ViewDataBinding implements OnClickListener.Listener {
    // views for binding
    public final ImageView image;
    public final LinearLayout clickableLayout;
    public final TextView nameText;
    // variables
    private LeftNavHandler handler;
    private LeftNavItem item;
    // listeners
    private final View.OnClickListener clickListener;

    // Control Flags
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;
    public LeftNavBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the clickable layout, 2 the name text and 3 the image,
        // which is located by its id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        // The image is found by id rather than by a binding tag, so there is no tag to clear on
        // it.
        this.image = (ImageView) bindings[3];
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this row
        // has a single listener.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers listener attachment and also lies in the 0x6 mask, so a full
            // invalidation redraws the name too.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 8 select the handler and the item. Any other id returns false, and a
        // mismatched type throws ClassCastException.
        if (13 == variableId) {
            setHandler((LeftNavHandler) variable);
        }
        else if (8 == variableId) {
            setItem((LeftNavItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(LeftNavHandler Handler) {
        // No binding tests bit 0x1. The new handler is used because the click callback reads this
        // field when a click happens.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setItem(LeftNavItem Item) {
        // Bit 0x2 is inside the 0x6 mask, so the name is rewritten on the next pass.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so bits set by a concurrent setter survive for
        // the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeftNavHandler Handler = handler;
        String itemName = null;
        LeftNavItem Item = item;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves itemName null, and the text is then set to null.
            if (Item != null) {
                itemName = Item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Handler and item are read at click time. With no handler the click is dropped, and a
        // null item is passed as is.
        LeftNavHandler Handler = handler;
        LeftNavItem Item = item;

        boolean handlerSet = (Handler != null);
        if (handlerSet) {
            Handler.openAccount(callbackArg_0, Item);
        }
    }

    public static LeftNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LeftNavBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.left_nav_layout, null, false), bindingComponent);
    }
    public static LeftNavBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag found.
        if ("layout/left_nav_layout_0".equals(view.getTag())) {
            return new LeftNavBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with id image into binding slot 3.
        sViewsWithIds.put(R.id.image, 3);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // The constructor declares no observed fields, so no field change is ever handled.
        return false;
    }
}
