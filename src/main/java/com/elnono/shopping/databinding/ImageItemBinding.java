/*
 * Binds a banner row in which an ImageView inside a ConstraintLayout shows a Banner's image and
 * forwards clicks to an ItemHandler. The setters store their value, set a dirty bit and request a
 * rebind. executeBindings then copies and clears the bits and updates only what they select. The
 * handler is read only at click time, so changing it never redraws the view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.handlers.ItemHandler;
import com.elnono.shopping.model.Banner;

public class ImageItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, mapBindings finds views only through their binding tags, which puts the
        // root in slot 0 and the image in slot 1.
        viewIdMap = null;
    }

    private ItemHandler handler;
    private Banner banner;
    // bit 0: handler, bit 1: banner, bit 2: click listener
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    public ImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because this
        // layout has only one clickable view.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields at click time, so the banner set last is the one passed on. A null
        // handler drops the click, and a null banner is still passed.
        final ItemHandler handler = this.handler;
        final Banner banner = this.banner;
        if ((handler != null)) {
            handler.onBannerClick(banner);
        }
    }

    public void setBanner(@Nullable Banner Banner) {
        this.banner = Banner;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 8 is the same id that setVariable routes to setBanner; setHandler uses 13 the same way.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setHandler(@Nullable ItemHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock the setters use means a bit set during the pass
        // survives for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemHandler handler = this.handler;
        final Banner banner = this.banner;
        String bannerImageUrl = null;
        String bannerImageDescription = null;

        // Mask 6 covers bit 1 (banner) and bit 2 (full invalidate). After only setBanner the flags
        // are 2, so the image loads, while 2 & 4 is 0 and the listener is not set again. After
        // only setHandler the flags are 1, and neither block runs.
        if ((dirtyFlags & 6) != 0) {

            if (banner != null) {
                bannerImageUrl = banner.getImageUrl();
                bannerImageDescription = banner.getImageDescription();
            }
        }

        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            ImageBindingAdapter.loadBannerImage(this.imageView, bannerImageDescription, bannerImageUrl);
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
            // 4 is included in both masks, so the first pass after construction attaches the
            // listener and loads the image.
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
                // A value of the wrong type for id 13 or 8 throws ClassCastException at the cast.
                setHandler((ItemHandler) variable);
                return true;
            case 8:
                setBanner((Banner) variable);
                return true;
        }
        return false;
    }
}
