/*
 * Binds the return details layout. It exposes the app bar, toolbar, two tables of return and
 * product fields, a comments block and a progress bar as fields, and the root as a public one. No
 * variables are bound and nothing here writes to the views after mapping. The dirty flag only
 * records the full-rebind request that invalidateAll queues and executeBindings consumes.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class ReturnDetailsBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Twenty views are found by id at slots 2 to 21, and the app bar at slot 1 is found by binding
	 * tag. A view missing from the layout leaves its slot, and so its field, null.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.Container, 3);
		sViewsWithIds.put(R.id.heading, 4);
		sViewsWithIds.put(R.id.subHeading1, 5);
		sViewsWithIds.put(R.id.tableLayout, 6);
		sViewsWithIds.put(R.id.return_id, 7);
		sViewsWithIds.put(R.id.date_added, 8);
		sViewsWithIds.put(R.id.order_id, 9);
		sViewsWithIds.put(R.id.order_date, 10);
		sViewsWithIds.put(R.id.subHeading2, 11);
		sViewsWithIds.put(R.id.tableLayout1, 12);
		sViewsWithIds.put(R.id.product_name, 13);
		sViewsWithIds.put(R.id.model, 14);
		sViewsWithIds.put(R.id.quantity, 15);
		sViewsWithIds.put(R.id.reason, 16);
		sViewsWithIds.put(R.id.opened, 17);
		sViewsWithIds.put(R.id.actionValue, 18);
		sViewsWithIds.put(R.id.return_comments_layput, 19);
		sViewsWithIds.put(R.id.comment, 20);
		sViewsWithIds.put(R.id.signupprogress, 21);
	}
	@NonNull
	public final android.widget.TextView actionValue;
	@NonNull
	public final android.support.design.widget.AppBarLayout appBar;
	@NonNull
	public final android.widget.TextView dateAdded;
	@NonNull
	public final android.widget.TextView heading;
	@NonNull
	public final android.widget.TextView model;
	@NonNull
	public final android.widget.TextView openedValue;
	@NonNull
	public final android.widget.TextView orderDate;
	@NonNull
	public final android.widget.TextView orderId;
	@NonNull
	public final android.widget.TextView productName;
	@NonNull
	public final android.widget.TextView quantity;
	@NonNull
	public final android.widget.TextView reasonValue;
	@NonNull
	public final android.widget.LinearLayout Container;
	@NonNull
	public final android.widget.RelativeLayout root;
	@NonNull
	public final android.widget.LinearLayout commentsLayout;
	@NonNull
	public final android.widget.TextView commentsValue;
	@NonNull
	public final android.widget.TextView returnId;
	@NonNull
	public final android.widget.ProgressBar signupprogress;
	@NonNull
	public final android.widget.TextView subHeading1;
	@NonNull
	public final android.widget.TextView subHeading2;
	@NonNull
	public final android.widget.TableLayout tableLayout;
	@NonNull
	public final android.widget.TableLayout tableLayout1;
	@NonNull
	public final android.view.View toolbarView;
	// dirty flag
	private long dirtyFlags = -1;
	public ReturnDetailsBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Twenty-two slots, enough for the highest index, 21.
		final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
		// Several fields are named differently from their view ids, for example openedValue for
		// R.id.opened at slot 17 and commentsLayout for R.id.return_comments_layput at slot 19.
		// Keep the slot numbers in step with the static table when editing.
		this.Container = (android.widget.LinearLayout) bindings[3];
		this.actionValue = (android.widget.TextView) bindings[18];
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
		// Only the tag-found views, the app bar and the root, have their tag cleared; the id-found
		// views keep theirs.
		this.appBar.setTag(null);
		this.dateAdded = (android.widget.TextView) bindings[8];
		this.heading = (android.widget.TextView) bindings[4];
		this.model = (android.widget.TextView) bindings[14];
		this.openedValue = (android.widget.TextView) bindings[17];
		this.orderDate = (android.widget.TextView) bindings[10];
		this.orderId = (android.widget.TextView) bindings[9];
		this.productName = (android.widget.TextView) bindings[13];
		this.quantity = (android.widget.TextView) bindings[15];
		this.reasonValue = (android.widget.TextView) bindings[16];
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.commentsLayout = (android.widget.LinearLayout) bindings[19];
		this.commentsValue = (android.widget.TextView) bindings[20];
		this.returnId = (android.widget.TextView) bindings[7];
		this.signupprogress = (android.widget.ProgressBar) bindings[21];
		this.subHeading1 = (android.widget.TextView) bindings[5];
		this.subHeading2 = (android.widget.TextView) bindings[11];
		this.tableLayout = (android.widget.TableLayout) bindings[6];
		this.tableLayout1 = (android.widget.TableLayout) bindings[12];
		this.toolbarView = (android.view.View) bindings[2];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only dirty bit here.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		// Reads under the same lock that invalidateAll and executeBindings write under, so a
		// request set on another thread is seen.
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the flags together; with no bound expressions there is nothing further
		// to apply.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
