/*
 * Holds references to the views of a downloads screen: an app bar, a list, two progress bars and
 * an error text, with no variables or observed fields driving them. The constructor maps the view
 * tree into 9 slots, clears the binding tags of the two tagged views and calls invalidateAll.
 * executeBindings only consumes the dirty bits, so these views change only through code that uses
 * the public fields.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

public class MyDownloadsBinding extends ViewDataBinding {

    /**
     * No included layouts; the id map covers slots 2 to 8, while slots 0 and 1 are found by
     * binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final TextView errorText;
    public final RelativeLayout listContainer;
    public final RelativeLayout rootLayout;
    public final ProgressBar downloadRequestBar;
    public final LinearLayout downloadsContainer;
    public final ListView downloadsList;
    public final ProgressBar downloadsProgress;
    public final View toolbarView;

    /**
     * Starts with all bits set, so a pass is reported as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.mydownloadsContainer, 3);
        sViewsWithIds.put(R.id.listContainer, 4);
        sViewsWithIds.put(R.id.error_tv, 5);
        sViewsWithIds.put(R.id.myDownloadableProductRequestBar, 6);
        sViewsWithIds.put(R.id.mydownloadsLayout, 7);
        sViewsWithIds.put(R.id.mydownloadsprogress, 8);
    }

    public MyDownloadsBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange never has anything to dispatch and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = MyDownloadsBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Only the tagged views in slots 0 and 1 have their tag reset; the views found by id keep
        // theirs.
        this.appBar.setTag(null);
        this.errorText = (TextView) bindings[5];
        this.listContainer = (RelativeLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadRequestBar = (ProgressBar) bindings[6];
        this.downloadsContainer = (LinearLayout) bindings[3];
        this.downloadsList = (ListView) bindings[7];
        this.downloadsProgress = (ProgressBar) bindings[8];
        this.toolbarView = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it is assigned rather than ORed.
            this.dirtyFlags = 0x1L;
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
}
