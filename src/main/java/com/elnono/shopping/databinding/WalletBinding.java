/*
 * Binds the wallet screen, mapping the app bar, toolbar, balance text, amount field, add-balance
 * button, terms text and a tab layout with its pager into fields. No variables or expressions are
 * bound. The dirty flag only records the full-rebind request from invalidateAll until
 * executeBindings clears it.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class WalletBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Seven views are found by id at slots 2 to 8, and the app bar at slot 1 is found by binding
	 * tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.wallet_balance, 3);
		sViewsWithIds.put(R.id.editxt_amt, 4);
		sViewsWithIds.put(R.id.add_balance, 5);
		sViewsWithIds.put(R.id.terms_conditons, 6);
		sViewsWithIds.put(R.id.tablayout, 7);
		sViewsWithIds.put(R.id.pager, 8);
	}
	@NonNull
	public final android.widget.Button addBalanceButton;
	@NonNull
	public final android.support.design.widget.AppBarLayout appBar;
	@NonNull
	public final android.widget.EditText amountEdit;
	@NonNull
	private final android.widget.RelativeLayout root;
	@NonNull
	public final android.support.v4.view.ViewPager pager;
	@NonNull
	public final android.support.design.widget.TabLayout tabLayout;
	@NonNull
	public final android.widget.TextView termsText;
	@NonNull
	public final android.view.View toolbarView;
	@NonNull
	public final android.widget.TextView walletBalance;
	// dirty flag
	private long dirtyFlags = -1;
	public WalletBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Nine slots, from 0 for the root to 8 for the pager. Field names differ from the ids, as
		// with tabLayout for R.id.tablayout and termsText for R.id.terms_conditons.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.addBalanceButton = (android.widget.Button) bindings[5];
		this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
		// Only the tag-found app bar and the root have their tag cleared.
		this.appBar.setTag(null);
		this.amountEdit = (android.widget.EditText) bindings[4];
		this.root = (android.widget.RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.pager = (android.support.v4.view.ViewPager) bindings[8];
		this.tabLayout = (android.support.design.widget.TabLayout) bindings[7];
		this.termsText = (android.widget.TextView) bindings[6];
		this.toolbarView = (android.view.View) bindings[2];
		this.walletBalance = (android.widget.TextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the single dirty bit.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		// Shares the lock with the writers, so a request set on another thread is visible here.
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
		// The flags are taken and zeroed in one locked step, so hasPendingBindings reports false
		// once a rebind has run.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
