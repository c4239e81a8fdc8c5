/*
 * Binds an order-details screen and publishes all its views as fields that the caller fills and
 * toggles. The RelativeLayout root holds an AppBarLayout, heading and subheading texts, a table
 * with a three-column heading row, a progress bar and an error text. Nothing is data-bound:
 * mDirtyFlags is the only state, set by invalidateAll from the constructor and cleared by
 * executeBindings, which changes no view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elnono.shopping.R;

public class OrderDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are filled by binding tag, not by id, which is why the numbering starts at
        // 2. mapBindings is given 14 slots, for indices 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.ptContainer, 4);
        sViewsWithIds.put(R.id.dataContainer, 5);
        sViewsWithIds.put(R.id.subHeading, 6);
        sViewsWithIds.put(R.id.tableLayout, 7);
        sViewsWithIds.put(R.id.tableRowHeadingLayout, 8);
        sViewsWithIds.put(R.id.TableHeading1, 9);
        sViewsWithIds.put(R.id.TableHeading2, 10);
        sViewsWithIds.put(R.id.TableHeading3, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.error_tv, 13);
    }
    // views
    public final ProgressBar progressBar;
    public final TableLayout tableLayout;
    public final LinearLayout dataContainer;
    public final LinearLayout ptContainer;
    public final TableRow tableHeadingRow;
    public final TextView errorText;
    public final TextView headingText;
    public final TextView subHeadingText;
    public final View divider;
    public final AppBarLayout appBar;
    public final TextView tableHeading1;
    public final TextView tableHeading2;
    public final TextView tableHeading3;

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(DataBindingComponent bindingComponent,
      View root) {
        super(bindingComponent, root, 0);
        // Index 0 holds the root and index 1 the AppBarLayout. Both carry binding tags, which are
        // cleared once they are read.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.progressBar = ((ProgressBar) bindings[12]);
        this.tableLayout = ((TableLayout) bindings[7]);
        this.dataContainer = ((LinearLayout) bindings[5]);
        this.ptContainer = ((LinearLayout) bindings[4]);
        this.tableHeadingRow = ((TableRow) bindings[8]);
        // Slot 13 is the view with R.id.error_tv and slot 12 the one with R.id.progress.
        this.errorText = ((TextView) bindings[13]);
        this.headingText = ((TextView) bindings[3]);
        this.subHeadingText = ((TextView) bindings[6]);
        // Slot 2 is the view registered under R.id.toolbar, held as a plain View.
        this.divider = ((View) bindings[2]);
        this.appBar = ((AppBarLayout) bindings[1]);
        this.appBar.setTag(null);
        // The three heading cells come from slots 9 to 11, matching R.id.TableHeading1 to
        // R.id.TableHeading3 in order.
        this.tableHeading1 = ((TextView) bindings[9]);
        this.tableHeading2 = ((TextView) bindings[10]);
        this.tableHeading3 = ((TextView) bindings[11]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
    }
}
