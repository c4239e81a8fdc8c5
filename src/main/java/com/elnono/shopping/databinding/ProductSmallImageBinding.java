/*
 * Locates the views of a small product image row and exposes smallImage to callers. There are no
 * bound variables, so executeBindings only clears the dirty flags and never touches a view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnono.shopping.R;

public class ProductSmallImageBinding extends ViewDataBinding {
    // views for binding
    public final ImageView smallImage;

    // Control Flags
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    public ProductSmallImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout, and 1 is the image found by the id
        // smallimageButton through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The image is found by id, so it has no binding tag to clear.
        this.smallImage = (ImageView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses; it just makes hasPendingBindings true until the next
            // pass.
            dirtyFlags = 0x1L;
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
        // Every id is reported as accepted, but the value is neither stored nor bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the flags; there are no values to write to views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ProductSmallImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ProductSmallImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the root view to a
        // container.
        return bind(inflater.inflate(R.layout.layout_view_product_small_image_view, null, false), bindingComponent);
    }
    public static ProductSmallImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view raises a RuntimeException
        // naming its tag.
        if ("layout/layout_view_product_small_image_view_0".equals(view.getTag())) {
            return new ProductSmallImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the smallimageButton view into slot 1.
        sViewsWithIds.put(R.id.smallimageButton, 1);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }
}
