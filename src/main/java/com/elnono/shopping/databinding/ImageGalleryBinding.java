/*
 * Binds the image gallery layout, mapping the app bar, toolbar, an ExtendedViewPager and a
 * horizontal scroller with its row of small images into fields. No variables or expressions are
 * bound, so the only state is the full-rebind dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class ImageGalleryBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Four views are found by id at slots 2 to 5. The app bar at slot 1 is found by binding tag,
	 * so its tag is cleared after mapping.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.view_pager, 3);
		sViewsWithIds.put(R.id.smallImageBtnHSV, 4);
		sViewsWithIds.put(R.id.smallImageBtnlayout, 5);
	}
	@NonNull
	public final android.support.design.widget.AppBarLayout appBar;
	@NonNull
	private final android.widget.RelativeLayout root;
	@NonNull
	public final android.widget.HorizontalScrollView smallImageScroll;
	@NonNull
	public final android.widget.LinearLayout smallImageLayout;
	@NonNull
	public final android.view.View toolbarView;
	@NonNull
	public final com.elnono.shopping.ExtendedViewPager viewPager;
	// dirty flag
	private long dirtyFlags = -1;
	public ImageGalleryBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Six slots: the root at 0 plus slots 1 to 5. A view missing from the layout leaves its
		// slot null.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
		this.appBar.setTag(null);
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.smallImageScroll = (android.widget.HorizontalScrollView) bindings[4];
		this.smallImageLayout = (android.widget.LinearLayout) bindings[5];
		this.toolbarView = (android.view.View) bindings[2];
		this.viewPager = (com.elnono.shopping.ExtendedViewPager) bindings[3];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the single dirty bit this binding uses.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		// Reads under the same lock the writers use, so a request set on another thread is seen
		// here.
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
		// Clearing the flags under the lock is all a rebind does here; afterwards
		// hasPendingBindings reports false.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
