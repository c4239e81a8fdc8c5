/*
 * Binds a shop form two ways to a ShopModel. executeBindings copies the shop name and description
 * into two edit texts, and text watchers installed on the first full rebind copy user edits back
 * into the model through the two inverse listeners. setShopModel also registers the model in
 * observed slot 0, so its property changes arrive in onFieldChange and set dirty bits for just the
 * changed field. The submit button's click goes through _internalCallbackOnClick to the handler's
 * onSubmitClick with the current model. The bits are 0x1 model, 0x2 handler, 0x4 shop name, 0x8
 * description and 0x10 full rebind.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnono.shopping.R;

public class ShopDetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Only the text input layout is found by id, at slot 4. The two edit texts and the button at
	 * slots 1 to 3 carry binding tags.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.shop_layout, 4);
	}
	@NonNull
	public final android.widget.EditText descriptionEdit;
	@NonNull
	private final android.widget.LinearLayout root;
	@NonNull
	private final android.support.design.button.MaterialButton button;
	@NonNull
	public final android.widget.EditText shopNameEdit;
	@NonNull
	public final android.support.design.widget.TextInputLayout shopLayout;
	// writes the edited description back into the model
	private InverseBindingListener descriptionEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Runs after each text change in the description field; if no model is set, the edit
			// is dropped.
			java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
			// localize variables for thread safety
			com.elnono.shopping.ui.ShopDetails.ShopModel model = shopModel;
			// model != null
			boolean modelJavaLangObjectNull = false;

			modelJavaLangObjectNull = (model) != (null);
			if (modelJavaLangObjectNull) {
				model.setDescription(((java.lang.String) (callbackArg_0)));
			}
		}
	};
	// writes the edited shop name back into the model
	private InverseBindingListener shopNameEditandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Does the same as the description listener, but for the shop name; with a null model
			// the typed name is not stored.
			java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(shopNameEdit);
			// localize variables for thread safety
			com.elnono.shopping.ui.ShopDetails.ShopModel model = shopModel;
			// model != null
			boolean modelJavaLangObjectNull = false;

			modelJavaLangObjectNull = (model) != (null);
			if (modelJavaLangObjectNull) {
				model.setShopName(((java.lang.String) (callbackArg_0)));
			}
		}
	};
	@Nullable
	private final android.view.View.OnClickListener clickListener;
	@Nullable
	private com.elnono.shopping.ui.ShopDetails.ShopModel shopModel;
	@Nullable
	private com.elnono.shopping.handlers.ShopHandler handler;
	// dirty flag
	private long dirtyFlags = -1;
	public ShopDetailsBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 reserves one observed-field slot, which setShopModel fills through
		// updateRegistration(0, ...).
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.descriptionEdit = (android.widget.EditText) bindings[2];
		this.descriptionEdit.setTag(null);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.button = (android.support.design.button.MaterialButton) bindings[3];
		this.button.setTag(null);
		this.shopNameEdit = (android.widget.EditText) bindings[1];
		this.shopNameEdit.setTag(null);
		this.shopLayout = (android.support.design.widget.TextInputLayout) bindings[4];
		setRootTag(root);
		// listeners
		this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 is the full-rebind bit. It is the only bit that installs the text watchers and
			// the click listener.
			dirtyFlags = 0x10L;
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
		switch(variableId) {
			// handler variable
			case 13 :
				variableSet = true;
				setHandler((com.elnono.shopping.handlers.ShopHandler) variable);
				break;
			// shop model variable
			case 8 :
				variableSet = true;
				setShopModel((com.elnono.shopping.ui.ShopDetails.ShopModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only observed field, the shop model. Returning true tells the base class
		// that a rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onModelChanged((com.elnono.shopping.ui.ShopDetails.ShopModel) object, fieldId);
		}
		return false;
	}
	private boolean onModelChanged(com.elnono.shopping.ui.ShopDetails.ShopModel ShopModel, int fieldId) {
		switch (fieldId) {
			// all properties
			case 0:
				// Field id 0 signals that any property may have changed, so it sets the same bit
				// as replacing the model, which refreshes both texts.
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			// shop name property
			case 21:
				// 21 is the shop name property; bit 0x4 refreshes only the shop name text.
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			// description property
			case 9:
				// 9 is the description property; bit 0x8 refreshes only the description text.
				synchronized(this) {
					dirtyFlags |= 0x8L;
				}
				return true;
		}
		return false;
	}
	@Nullable
	public com.elnono.shopping.handlers.ShopHandler getHandler() {
		return handler;
	}
	public void setHandler(@Nullable com.elnono.shopping.handlers.ShopHandler handler) {
		this.handler = handler;
		synchronized(this) {
			// No branch in executeBindings tests 0x2; the click callback reads the handler field
			// directly.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}
	@Nullable
	public com.elnono.shopping.ui.ShopDetails.ShopModel getShopModel() {
		return shopModel;
	}
	public void setShopModel(@Nullable com.elnono.shopping.ui.ShopDetails.ShopModel shopModel) {
		// Registration runs before the field is replaced, so the observer moves from the old model
		// to the new one. A null model only drops the old registration.
		updateRegistration(0, shopModel);
		this.shopModel = shopModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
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
		com.elnono.shopping.handlers.ShopHandler handler = this.handler;
		com.elnono.shopping.ui.ShopDetails.ShopModel shopModel = this.shopModel;
		java.lang.String shopModelShopName = null;
		java.lang.String shopModelDescription = null;
		// 0x1d is 0x1|0x4|0x8|0x10, every change that needs a model read. Example: a description
		// change alone sets 0x8. 0x8 & 0x15 is zero, so the name is not read, and 0x8 & 0x19 is
		// nonzero, so only the description is fetched and set.
		if ((dirtyFlags & 0x1dL) != 0) {
			if ((dirtyFlags & 0x15L) != 0) {
				if (shopModel != null) {
					shopModelShopName = shopModel.getShopName();
				}
			}
			if ((dirtyFlags & 0x19L) != 0) {
				if (shopModel != null) {
					shopModelDescription = shopModel.getDescription();
				}
			}
		}
		if ((dirtyFlags & 0x19L) != 0) {
			// A null description clears the field. The adapter skips the write when the text is
			// unchanged, so a value echoed back through the inverse listener does not reset the
			// edit text.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, shopModelDescription);
		}
		if ((dirtyFlags & 0x10L) != 0) {
			// The three null callbacks mean no before, on or after hooks; the watcher only calls
			// the inverse listener.
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditandroidTextAttrChanged);
			this.button.setOnClickListener(this.clickListener);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shopNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shopNameEditandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameEdit, shopModelShopName);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// Both fields are copied to locals before use. Without a handler the click is ignored, and
		// the model passed on may be null.
		com.elnono.shopping.handlers.ShopHandler handler = this.handler;
		com.elnono.shopping.ui.ShopDetails.ShopModel shopModel = this.shopModel;
		if (handler != null) {
			handler.onSubmitClick(shopModel);
		}
	}
}
