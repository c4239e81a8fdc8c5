/*
 * Binds an address list item to an AddressModel and an AddressItemHandler. setAddress and
 * setHandler store the value, mark a dirty bit and request a rebind, and executeBindings later
 * pushes the address text into its view. Both buttons get click listeners that report back through
 * _internalCallbackOnClick with a source id, 1 for edit and 2 for delete, and that method calls
 * the current handler with the current address. The bits are 0x1 for the handler, 0x2 for the
 * address and 0x4 for a full rebind, all guarded by this object's lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnono.shopping.R;

public class AddressItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Only the edit option image is found by id, at slot 4. The text view and the two buttons at
	 * slots 1 to 3 carry binding tags, which is why only those views and the root have their tag
	 * cleared.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.edit_option, 4);
	}
	@NonNull
	public final android.widget.TextView addressText;
	@NonNull
	public final android.support.design.button.MaterialButton deleteButton;
	@NonNull
	public final android.support.design.button.MaterialButton editButton;
	@NonNull
	public final android.widget.ImageView editOption;
	@NonNull
	private final android.support.v7.widget.CardView root;
	@Nullable
	private final android.view.View.OnClickListener deleteClickListener;
	@Nullable
	private final android.view.View.OnClickListener editClickListener;
	@Nullable
	private com.elnono.shopping.handlers.AddressItemHandler handler;
	@Nullable
	private com.elnono.shopping.model.AddressModel address;
	// dirty flag
	private long dirtyFlags = -1;
	public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.addressText = (android.widget.TextView) bindings[1];
		this.addressText.setTag(null);
		this.deleteButton = (android.support.design.button.MaterialButton) bindings[3];
		this.deleteButton.setTag(null);
		this.editButton = (android.support.design.button.MaterialButton) bindings[2];
		this.editButton.setTag(null);
		this.editOption = (android.widget.ImageView) bindings[4];
		this.root = (android.support.v7.widget.CardView) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		// listeners
		this.deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
		this.editClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Inflates the address_items layout with the default binding component.
	 */
	public static AddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static AddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
		return (AddressItemBinding) DataBindingUtil.inflate(inflater, R.layout.address_items, parent, attachToParent, bindingComponent);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is the full-rebind bit; executeBindings reads it to set the text and attach both
			// click listeners.
			dirtyFlags = 0x4L;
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
		// 13 and 8 are the variable ids this layout accepts, and any other id returns false. A
		// value of the wrong type throws ClassCastException at the cast.
		switch(variableId) {
			// handler variable
			case 13 :
				variableSet = true;
				setHandler((com.elnono.shopping.handlers.AddressItemHandler) variable);
				break;
			// address variable
			case 8 :
				variableSet = true;
				setAddress((com.elnono.shopping.model.AddressModel) variable);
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
	public com.elnono.shopping.handlers.AddressItemHandler getHandler() {
		return handler;
	}
	public void setHandler(@Nullable com.elnono.shopping.handlers.AddressItemHandler handler) {
		this.handler = handler;
		synchronized(this) {
			// A handler change requests a rebind but updates no view, since executeBindings tests
			// only 0x6 and 0x4 and the listeners read the handler live.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
	@Nullable
	public com.elnono.shopping.model.AddressModel getAddress() {
		return address;
	}
	public void setAddress(@Nullable com.elnono.shopping.model.AddressModel address) {
		this.address = address;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}


	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.elnono.shopping.handlers.AddressItemHandler handler = this.handler;
		com.elnono.shopping.model.AddressModel address = this.address;
		java.lang.String addressAddress = null;
		// Example: after setAddress alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the text is
		// refreshed, while 0x2 & 0x4 is zero, so the listeners are not set again. A null address
		// passes null text to the view.
		if ((dirtyFlags & 0x6L) != 0) {
			if (address != null) {
				addressAddress = address.getAddress();
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressAddress);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Listeners are attached only on a full rebind, and the constructor's invalidateAll
			// makes sure one happens.
			this.deleteButton.setOnClickListener(this.deleteClickListener);
			this.editButton.setOnClickListener(this.editClickListener);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// sourceId is the number each listener was given in the constructor. A null handler drops
		// the click, and the address passed on may be null.
		switch(sourceId) {
			case 1: {
				com.elnono.shopping.handlers.AddressItemHandler handler = this.handler;
				com.elnono.shopping.model.AddressModel address = this.address;
				if (handler != null) {
					handler.onEditClick(callbackArg_0, address);
				}
				break;
			}
			case 2: {
				com.elnono.shopping.handlers.AddressItemHandler handler = this.handler;
				com.elnono.shopping.model.AddressModel address = this.address;
				if (handler != null) {
					handler.onDeleteClick(callbackArg_0, address);
				}
				break;
			}
		}
	}
}
