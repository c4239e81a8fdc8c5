/*
 * Binds the category list screen. The constructor maps twelve views, from the app bar and floating
 * action button to the list, sort controls, notification area and progress bar, and exposes all
 * but the root as fields. One variable, a CategoryHandler, is bound, and clicks on the floating
 * action button call its onClickSortByViewMore. Dirty bit 0x1 marks a handler change and 0x2 a
 * full rebind, which is the only case that attaches the listener.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class CategoryListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Nine views are found by id at slots 3 to 11. The app bar and the floating action button at
	 * slots 1 and 2 are found by binding tag, which is why only they and the root have their tag
	 * cleared.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.listCategoryContainer, 4);
		sViewsWithIds.put(R.id.notificationLayout, 5);
		sViewsWithIds.put(R.id.notificationMessage, 6);
		sViewsWithIds.put(R.id.line2, 7);
		sViewsWithIds.put(R.id.sort_by_button_layout, 8);
		sViewsWithIds.put(R.id.sort, 9);
		sViewsWithIds.put(R.id.view_list, 10);
		sViewsWithIds.put(R.id.listcategoryRequestBar, 11);
	}
	@NonNull
	public final android.support.design.widget.AppBarLayout appBar;
	@NonNull
	public final android.support.design.widget.FloatingActionButton fab;
	@NonNull
	public final android.view.View line2View;
	@NonNull
	public final android.widget.RelativeLayout listCategoryContainer;
	@NonNull
	public final android.widget.ProgressBar requestProgress;
	@NonNull
	private final android.widget.RelativeLayout root;
	@NonNull
	public final android.widget.LinearLayout notificationLayout;
	@NonNull
	public final android.widget.TextView notificationMessage;
	@NonNull
	public final android.widget.Button sortButton;
	@NonNull
	public final android.widget.LinearLayout sortByButtonLayout;
	@NonNull
	public final android.view.View toolbarView;
	@NonNull
	public final android.support.v7.widget.RecyclerView viewList;
	@Nullable
	private final android.view.View.OnClickListener clickListener;
	@Nullable
	private com.elnono.shopping.handlers.CategoryHandler handler;
	// dirty flag
	private long dirtyFlags = -1;
	public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Twelve slots, indices 0 to 11, to cover the highest mapped slot.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
		this.appBar.setTag(null);
		this.fab = (android.support.design.widget.FloatingActionButton) bindings[2];
		this.fab.setTag(null);
		this.line2View = (android.view.View) bindings[7];
		this.listCategoryContainer = (android.widget.RelativeLayout) bindings[4];
		this.requestProgress = (android.widget.ProgressBar) bindings[11];
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.notificationLayout = (android.widget.LinearLayout) bindings[5];
		this.notificationMessage = (android.widget.TextView) bindings[6];
		this.sortButton = (android.widget.Button) bindings[9];
		this.sortByButtonLayout = (android.widget.LinearLayout) bindings[8];
		this.toolbarView = (android.view.View) bindings[3];
		this.viewList = (android.support.v7.widget.RecyclerView) bindings[10];
		setRootTag(root);
		// listeners
		this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The full-rebind bit, which executeBindings uses to decide whether to attach the
			// listener.
			dirtyFlags = 0x2L;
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
		// 14 is the handler variable id for this layout; any other id is refused with false.
		switch(variableId) {
			// handler variable
			case 14 :
				variableSet = true;
				setHandler((com.elnono.shopping.handlers.CategoryHandler) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Nullable
	public com.elnono.shopping.handlers.CategoryHandler getHandler() {
		return handler;
	}
	public void setHandler(@Nullable com.elnono.shopping.handlers.CategoryHandler handler) {
		this.handler = handler;
		synchronized(this) {
			// A handler change needs no view update, because the listener reads the field when it
			// is clicked.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}


	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.elnono.shopping.handlers.CategoryHandler handler = this.handler;
		// Only the full-rebind bit attaches the listener. A later setHandler sets just 0x1 and
		// skips this branch, and the attached listener still reaches the new handler.
		if ((dirtyFlags & 0x2L) != 0) {
			this.fab.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// The handler is copied to a local first, so a concurrent setHandler cannot make it null
		// between the check and the call. A click before any handler is set does nothing.
		com.elnono.shopping.handlers.CategoryHandler handler = this.handler;
		if (handler != null) {
			handler.onClickSortByViewMore(callbackArg_0);
		}
	}
}
