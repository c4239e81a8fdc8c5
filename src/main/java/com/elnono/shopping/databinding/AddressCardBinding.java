/*
 * Binds the address card layout for the Android data binding library. The constructor finds the
 * root card, a text view and two buttons in one pass over the view tree and keeps them as fields.
 * No variables are bound, so the dirty flag only tracks the full-rebind request that invalidateAll
 * queues.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class AddressCardBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
	 * which is found by its binding tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.addrbookdefaultValue, 1);
		sViewsWithIds.put(R.id.editBtn, 2);
		sViewsWithIds.put(R.id.deleteBtn, 3);
	}
	@NonNull
	public final android.widget.TextView defaultValue;
	@NonNull
	public final android.widget.Button deleteButton;
	@NonNull
	public final android.widget.Button editButton;
	@NonNull
	private final android.support.v7.widget.CardView root;
	// dirty flag
	private long dirtyFlags = -1;
	public AddressCardBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Four slots: the root at 0 and the three id-mapped views at 1 to 3. A cast fails if the
		// layout changes a view's type.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.defaultValue = (android.widget.TextView) bindings[1];
		this.deleteButton = (android.widget.Button) bindings[3];
		this.editButton = (android.widget.Button) bindings[2];
		this.root = (android.support.v7.widget.CardView) bindings[0];
		// The root's binding tag is cleared once it is mapped, and setRootTag then links this
		// binding to the root view.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only dirty bit here. requestRebind schedules executeBindings, which
			// clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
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
		// Takes and clears the flags under the lock, so hasPendingBindings turns false; this
		// layout has no bound expressions to apply.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
