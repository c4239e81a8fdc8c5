/*
 * Binds a product row with a thumbnail, a name text and a remove icon, and forwards thumbnail and
 * remove clicks to an ItemHandler along with the clicked view and the current ProductDetail.
 * setItem and setHandler set dirty bits and request a rebind. executeBindings copies and clears
 * the bits under the lock, writes the product name and, only on a full invalidate, attaches both
 * listeners. Two child layouts found by id are exposed with no bound values.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.data.product.ProductDetail;
import com.elnono.shopping.handlers.ItemHandler;

public class ThemeQtyItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 4 and 5 hold views found by id, and tagged views fill slots 0 to 3, which is why
        // mapBindings is asked for 6 entries.
        viewIdMap.put(R.id.newTheme_layout, 4);
        viewIdMap.put(R.id.qtyLayout, 5);
    }

    private ItemHandler handler;
    private ProductDetail item;
    // bit 0: handler, bit 1: item, bit 2: click listeners
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final LinearLayout qtyLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView removeIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View.OnClickListener thumbnailListener;
    private final View.OnClickListener removeListener;

    public ThemeQtyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.thumbnailImage = (ImageView) bindings[3];
        this.thumbnailImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The slot 4 and 5 views keep their tags; only the tagged, bound views have theirs
        // cleared.
        this.iconLayout = (LinearLayout) bindings[4];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.qtyLayout = (LinearLayout) bindings[5];
        this.removeIcon = (ImageView) bindings[1];
        this.removeIcon.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values that _internalCallbackOnClick switches on: 1 routes to
        // onRemoveClick and 2 to onThumbnailClick.
        this.thumbnailListener = new OnClickListener(this, 2);
        this.removeListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemHandler handler;
        ProductDetail item;
        // Each branch reads the fields at click time, so a handler or item set after binding still
        // takes effect. A null handler drops the click, a null item is passed on, and any other id
        // does nothing.
        switch (sourceId) {
            case 1:
                handler = this.handler;
                item = this.item;
                if (handler != null) {
                    handler.onRemoveClick(callbackArg_0, item);
                }
                break;
            case 2:
                handler = this.handler;
                item = this.item;
                if ((handler != null)) {
                    handler.onThumbnailClick(callbackArg_0, item);
                }
                break;
            default:
                break;
        }
    }

    public void setHandler(@Nullable ItemHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 13 is the id that setVariable routes to setHandler; setItem uses 8 the same way.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setItem(@Nullable ProductDetail Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemHandler handler = this.handler;
        final ProductDetail item = this.item;
        String productName = null;

        // The name is read when bit 1 (item) or bit 2 (invalidate) is set. A null item leaves
        // productName null, and setText receives null. For example, setItem alone gives flags 2:
        // the text updates, while 2 & 4 skips the listeners.
        if ((dirtyFlags & 6) != 0 && item != null) {
            productName = item.getName();
        }
        // The listeners are final and are attached only on a full invalidate. The handler they
        // call is looked up when the click happens.
        if ((dirtyFlags & 4) != 0) {
            this.thumbnailImage.setOnClickListener(this.thumbnailListener);
            this.removeIcon.setOnClickListener(this.removeListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 rather than 1 or 2 makes the first pass run both blocks even before any variable
            // is set.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 13:
                setHandler((ItemHandler) variable);
                return true;
            case 8:
                setItem((ProductDetail) variable);
                return true;
        }
        return false;
    }
}
