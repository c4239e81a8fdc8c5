/*
 * Connects a checkout layout to a CheckoutHandler2 so that clicks on continueButton reach the
 * handler's onClickedContinue. The handler is the only variable, and nothing in the layout is
 * observed. The first binding pass attaches mCallback1 to the button; because the callback reads
 * mHandler at click time, setHandler only has to store the handler.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.CheckoutHandler2;

public class CheckoutContinueBinding extends ViewDataBinding implements OnClickListener.Listener {

	@Nullable

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable

	private static final android.util.SparseIntArray sViewsWithIds;

	static {

		// Slots 2 to 6 are found through these ids; slots 0 and 1 are found by tag, and the
		// constructor then clears those tags.
		sViewsWithIds = new android.util.SparseIntArray();

		sViewsWithIds.put(R.id.error_tv, 2);

		sViewsWithIds.put(R.id.payment_method, 3);

		sViewsWithIds.put(R.id.comment, 4);

		sViewsWithIds.put(R.id.terms_condition, 5);

		sViewsWithIds.put(R.id.terms_txt, 6);

	}

	@NonNull

	public final android.widget.Button continueButton;

	@NonNull

	public final android.widget.EditText commentInput;

	@NonNull

	public final android.widget.TextView errorText;

	@NonNull

	public final android.widget.LinearLayout paymentMethodContainer;

	@NonNull

	public final android.widget.CheckBox termsCheckBox;

	@NonNull

	public final android.widget.TextView termsText;

	@NonNull
	private final View.OnClickListener mCallback1;
	@Nullable
	private CheckoutHandler2 mHandler;
	@NonNull
	private final android.widget.RelativeLayout rootLayout;
	/**
	 * Stays -1 until the constructor's invalidateAll sets it to 0x2.
	 */
	private long mDirtyFlags = -1;

	public CheckoutContinueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

		// The 0 means no observable fields, which is why onFieldChange has no cases.
		super(bindingComponent, root, 0);

		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

		this.continueButton = (android.widget.Button) bindings[1];

		this.continueButton.setTag(null);

		this.commentInput = (android.widget.EditText) bindings[4];

		this.errorText = (android.widget.TextView) bindings[2];

		this.rootLayout = (android.widget.RelativeLayout) bindings[0];

		this.rootLayout.setTag(null);

		this.paymentMethodContainer = (android.widget.LinearLayout) bindings[3];

		this.termsCheckBox = (android.widget.CheckBox) bindings[5];

		this.termsText = (android.widget.TextView) bindings[6];

		setRootTag(root);

		// listeners

		mCallback1 = new OnClickListener(this, 1);

		invalidateAll();

	}

	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		boolean variableSet = true;

		// 13: handler
		if (13 == variableId) {

			setHandler((com.elnono.shopping.handlers.CheckoutHandler2) variable);

		} else {

			variableSet = false;

		}

		return variableSet;

	}

	public void setHandler(@Nullable CheckoutHandler2 Handler) {

		this.mHandler = Handler;

		synchronized (this) {

			// executeBindings does not test bit 0x1. A new handler still takes effect because
			// clicks read mHandler directly.
			mDirtyFlags |= 0x1L;

		}

		notifyPropertyChanged(13);

		super.requestRebind();

	}

	@Override

	protected void executeBindings() {

		long dirtyFlags = 0;

		synchronized (this) {

			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;

		}

		com.elnono.shopping.handlers.CheckoutHandler2 Handler = mHandler;

		// Only invalidateAll sets 0x2, so the listener is attached on the first pass or after a
		// later invalidateAll.
		if ((dirtyFlags & 0x2L) != 0) {

			this.continueButton.setOnClickListener(mCallback1);

		}

	}

	@Override

	public void invalidateAll() {

		synchronized (this) {

			mDirtyFlags = 0x2L;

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

	@Override

	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		com.elnono.shopping.handlers.CheckoutHandler2 Handler = mHandler;
		// With no handler set, the click is ignored; sourceId is not checked because only callback
		// 1 exists.
		if ((Handler != null ? 1 : 0) != 0) {

			Handler.onClickedContinue(callbackArg_0);

		}
	}
}
