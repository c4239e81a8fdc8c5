/*
 * Fills a card with one item's image and passes taps on it to an ItemHandler2. setItem and
 * setHandler store their value, raise a bit in mDirtyFlags and call requestRebind, which schedules
 * executeBindings. executeBindings takes and clears those bits under the object lock and redoes
 * only the view work they ask for. The image reloads when the item changed or a full rebind is
 * pending. The click listener is attached only on a full rebind, and it reads the handler and item
 * at tap time.
 */
package com.elnono.shopping.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class ImageCardBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView imageView;
    private final android.support.design.card.MaterialCardView cardView;
    // variables
    private com.elnono.shopping.handlers.ItemHandler2 mHandler;
    private com.elnono.shopping.model.Item mItem;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // runtime: 0x1 handler changed, 0x2 item changed, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // ViewDataBinding Constructor
    public ImageCardBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // There are two slots: index 0 is the card and index 1 the image. Both are tagged in the
        // layout, so their tags are cleared once they are found.
        final Object[] bindings = mapBindings(component, view, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.cardView = (android.support.design.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(view);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of ORing it loses nothing, because both tests in
                // executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 8 select the handler and the item. Any other id changes nothing and returns
        // false.
        if (13 == variableId) {
            setHandler((com.elnono.shopping.handlers.ItemHandler2) variable);
        }
        else if (8 == variableId) {
            setItem((com.elnono.shopping.model.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.elnono.shopping.model.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHandler(com.elnono.shopping.handlers.ItemHandler2 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No step in executeBindings tests 0x1 on its own, so a new handler alone redraws
            // nothing; taps read mHandler directly.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // localize variables for thread safety
        com.elnono.shopping.handlers.ItemHandler2 Handler = mHandler;
        com.elnono.shopping.model.Item Item = mItem;
        if (Handler != null) {
            Handler.onItemClick(Item);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a setter that runs
            // mid-pass raises bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        com.elnono.shopping.handlers.ItemHandler2 handler = mHandler;
        com.elnono.shopping.model.Item item = mItem;

        // For example, after setItem the bits are 0x2, so the URL is read again and reloaded, but
        // the listener is not attached again. A null item sends a null URL to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
                if(item != null) {
                    itemImageUrl = item.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.elnono.shopping.dialog.ImageBindingAdapter.loadImage(this.imageView, itemImageUrl);
        }
    }
}
