/*
 * Binds a camera preview layout whose root RelativeLayout holds a FrameLayout and an ImageView,
 * and exposes those two as typed fields. It declares no variables and no listeners, so its binding
 * pass only resets the dirty flag.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnono.shopping.R;

public class CameraPreviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Values 1 and 2 are the slots where mapBindings puts these views in its result array, and
        // the constructor reads them back at the same indices. Slot 0 is left for the root.
        viewIdMap.put(R.id.camera_preview, 1);
        viewIdMap.put(R.id.imageView, 2);
    }

    private long dirtyFlags = -1;
    @NonNull
    public final FrameLayout cameraPreview;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;

    public CameraPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must cover the highest slot used: the root at 0 plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.cameraPreview = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // Any nonzero value makes hasPendingBindings report pending work. With no variables,
            // one flag is enough.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
