/*
 * Holds references to a layout's root RelativeLayout and its latestProductsList RecyclerView,
 * which mapBindings finds by tag and by id. It declares no variables and binds no values.
 * setVariable therefore accepts any id without storing anything, and executeBindings only clears
 * the dirty flags.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnono.shopping.R;

public class LatestProductsBinding extends ViewDataBinding {

	@Nullable

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable

	private static final android.util.SparseIntArray sViewsWithIds;

	static {

		sViewsWithIds = new android.util.SparseIntArray();

		sViewsWithIds.put(R.id.latest_product, 1);

	}

	@NonNull

	public final android.support.v7.widget.RecyclerView latestProductsList;

	@NonNull
	private final android.widget.RelativeLayout rootLayout;
	private long mDirtyFlags = -1;

	public LatestProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

		super(bindingComponent, root, 0);

		// Two slots: slot 0 is the root, found by tag, and slot 1 is the RecyclerView, found
		// through sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

		this.latestProductsList = (android.support.v7.widget.RecyclerView) bindings[1];

		this.rootLayout = (android.widget.RelativeLayout) bindings[0];

		this.rootLayout.setTag(null);

		setRootTag(root);

		invalidateAll();

	}

	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Returns true for every id even though no variable is stored.
		boolean variableSet = true;

		return variableSet;

	}

	@Override

	protected void executeBindings() {

		long dirtyFlags = 0;

		synchronized (this) {

			dirtyFlags = mDirtyFlags;

			// Clearing the flags makes hasPendingBindings return false once a pass has run.
			mDirtyFlags = 0;

		}

	}

	@Override

	public void invalidateAll() {

		synchronized (this) {

			mDirtyFlags = 0x1L;

		}

		requestRebind();

	}

	@Override

	public boolean hasPendingBindings() {

		synchronized (this) {

			if (mDirtyFlags != 0) {

				return true;

			}
		}

		return false;

	}

	@Override

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {

		}

		return false;

	}
}
