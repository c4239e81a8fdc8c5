/*
 * Exposes a directory picker layout, a path label, a list and a select button, as public fields
 * and keeps the linear-layout root private. The constructor maps four slots, the root at 0 by tag
 * and the children at 1 to 3 by id, then marks itself dirty. Nothing is bound, so a binding pass
 * only clears that mark under the object lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnono.shopping.R;

public class DirectoryPickerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dirPath;
    public final ListView list;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final Button select;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dir_path, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.select, 3);
    }

    public DirectoryPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dirPath = (TextView) bindings[1];
        this.list = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.select = (Button) bindings[3];
        // Tags the root with this binding so it can be fetched from the view later; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id is accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
