/*
 * Binds a form layout to a GuestCheckoutForm and an AddressHandler3, in both directions.
 * setAddress and setHandler store their variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then copies the form's ten text properties into ten EditTexts, and on a full
 * invalidation it also attaches inverse listeners that write each edit back into the form.
 * Property changes reported by the observed form arrive through onFieldChange and onChangeAddress,
 * which set one bit per property so that only the affected input is refreshed. A click on
 * registerButton goes through mCallback1 to _internalCallbackOnClick, which hands the view and the
 * current form to the handler.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnono.shopping.handlers.AddressHandler3;

public class AddressFormBinding extends ViewDataBinding implements OnClickListener.Listener {

	/**
	 * Passed to mapBindings as null, so no included layouts are resolved.
	 */
	@Nullable

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps layout view ids to slots 12 to 44 of the bindings array filled by mapBindings.
	 * executeBindings touches none of these views; they are only looked up and exposed as fields.
	 */
	@Nullable

	private static final android.util.SparseIntArray sViewsWithIds;

	static {

		sViewsWithIds = new android.util.SparseIntArray();

		sViewsWithIds.put(com.elnono.shopping.R.id.registerScroll, 12);

		sViewsWithIds.put(com.elnono.shopping.R.id.mainContainer, 13);

		sViewsWithIds.put(com.elnono.shopping.R.id.registerHeading, 14);

		sViewsWithIds.put(com.elnono.shopping.R.id.customer_group, 15);

		sViewsWithIds.put(com.elnono.shopping.R.id.group_id, 16);

		sViewsWithIds.put(com.elnono.shopping.R.id.yes1, 17);

		sViewsWithIds.put(com.elnono.shopping.R.id.no1, 18);

		sViewsWithIds.put(com.elnono.shopping.R.id.fnameTV, 19);

		sViewsWithIds.put(com.elnono.shopping.R.id.lnameTV, 20);

		sViewsWithIds.put(com.elnono.shopping.R.id.emailAddressTV, 21);

		sViewsWithIds.put(com.elnono.shopping.R.id.telephoneTv, 22);

		sViewsWithIds.put(com.elnono.shopping.R.id.faxTV, 23);

		sViewsWithIds.put(com.elnono.shopping.R.id.addBookheading, 24);

		sViewsWithIds.put(com.elnono.shopping.R.id.addrDataContainer, 25);

		sViewsWithIds.put(com.elnono.shopping.R.id.addBookCompanyTitle, 26);

		sViewsWithIds.put(com.elnono.shopping.R.id.addBookStreetAddTitle, 27);

		sViewsWithIds.put(com.elnono.shopping.R.id.addBookStreetAddSecondTitle, 28);

		sViewsWithIds.put(com.elnono.shopping.R.id.addBookCityTitle, 29);

		sViewsWithIds.put(com.elnono.shopping.R.id.addBookZipTitle, 30);

		sViewsWithIds.put(com.elnono.shopping.R.id.countrySpinner, 31);

		sViewsWithIds.put(com.elnono.shopping.R.id.statesSpinner, 32);

		sViewsWithIds.put(com.elnono.shopping.R.id.passwordLayout, 33);

		sViewsWithIds.put(com.elnono.shopping.R.id.password_TV, 34);

		sViewsWithIds.put(com.elnono.shopping.R.id.password, 35);

		sViewsWithIds.put(com.elnono.shopping.R.id.confirm_password_tv, 36);

		sViewsWithIds.put(com.elnono.shopping.R.id.confirmation, 37);

		sViewsWithIds.put(com.elnono.shopping.R.id.is_subscribed, 38);

		sViewsWithIds.put(com.elnono.shopping.R.id.yes, 39);

		sViewsWithIds.put(com.elnono.shopping.R.id.no, 40);

		sViewsWithIds.put(com.elnono.shopping.R.id.tAndC, 41);

		sViewsWithIds.put(com.elnono.shopping.R.id.sameBillingAndDelivery, 42);

		sViewsWithIds.put(com.elnono.shopping.R.id.register, 43);

		sViewsWithIds.put(com.elnono.shopping.R.id.progress, 44);

	}

	@NonNull

	public final android.support.design.widget.TextInputLayout cityLayout;

	@NonNull

	public final android.widget.EditText cityInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout companyLayout;

	@NonNull

	public final android.widget.EditText companyInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout address2Layout;

	@NonNull

	public final android.widget.EditText address2Input;

	@NonNull

	public final android.support.design.widget.TextInputLayout address1Layout;

	@NonNull

	public final android.widget.EditText address1Input;

	@NonNull

	public final android.support.design.widget.TextInputLayout zipLayout;

	@NonNull

	public final android.widget.EditText zipInput;

	@NonNull

	public final android.widget.TextView addressHeading;

	@NonNull

	public final android.widget.LinearLayout addressContainer;

	/**
	 * Slot 11 is the only view that gets a click listener here, attached through mCallback1 in
	 * executeBindings.
	 */
	@NonNull

	public final android.support.design.button.MaterialButton registerButton;

	@NonNull

	public final android.support.design.widget.TextInputLayout confirmPasswordLayout;

	@NonNull

	public final android.widget.EditText confirmPasswordInput;

	@NonNull

	public final android.widget.Spinner countrySpinner;

	@NonNull

	public final android.widget.TextView customerGroupLabel;

	@NonNull

	public final android.widget.EditText emailInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout emailLayout;

	@NonNull

	public final android.widget.EditText faxInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout faxLayout;

	@NonNull

	public final android.widget.EditText firstNameInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout firstNameLayout;

	@NonNull

	public final android.widget.RadioGroup groupIdRadioGroup;

	@NonNull

	public final android.widget.RadioGroup subscribedRadioGroup;

	@NonNull

	public final android.widget.EditText lastNameInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout lastNameLayout;

	@NonNull

	public final android.widget.LinearLayout mainContainer;

	/**
	 * Observed as local field 0 through updateRegistration in setAddress. While it is null,
	 * executeBindings gives every input null text and the inverse listeners drop edits.
	 */
	@Nullable

	private com.elnono.shopping.guestcheckout.GuestCheckoutForm mAddress;

	@NonNull

	public final android.widget.RadioButton noRadioButton;

	@NonNull

	public final android.widget.RadioButton noRadioButton1;

	@NonNull

	public final android.widget.EditText passwordInput;

	@NonNull

	public final android.widget.LinearLayout passwordContainer;

	@NonNull

	public final android.support.design.widget.TextInputLayout passwordLabel;

	@NonNull

	public final android.widget.ProgressBar progressBar;

	/**
	 * Slot 43 is a different view from registerButton, and this class attaches no listener to it.
	 */
	@NonNull

	public final android.widget.Button registerSubmitButton;

	@NonNull

	public final android.widget.TextView registerHeading;

	@NonNull

	public final android.widget.ScrollView registerScroll;

	@NonNull

	public final android.widget.CheckBox sameBillingCheckBox;

	@NonNull

	public final android.widget.Spinner statesSpinner;

	@NonNull

	public final android.widget.CheckBox termsCheckBox;

	@NonNull

	public final android.widget.EditText telephoneInput;

	@NonNull

	public final android.support.design.widget.TextInputLayout telephoneLayout;

	@NonNull

	public final android.widget.RadioButton yesRadioButton;

	@NonNull

	public final android.widget.RadioButton yesRadioButton1;
	/**
	 * Created once in the constructor with callback id 1 and never replaced. It forwards clicks to
	 * _internalCallbackOnClick, which reads mHandler at click time, so changing the handler needs
	 * no new listener.
	 */
	@NonNull
	private final View.OnClickListener mCallback1;
	/**
	 * May be null, in which case clicks on registerButton do nothing.
	 */
	@Nullable
	private AddressHandler3 mHandler;
	/**
	 * Slot 0, the root view, is found by tag and then has its tag cleared.
	 */
	@NonNull
	private final android.widget.RelativeLayout rootLayout;
	// listeners
	@NonNull
	private InverseBindingListener cityListener = new InverseBindingListener() {
		// Runs on each text change of cityInput once executeBindings has attached it as a watcher,
		// and copies the current text into the form's city.
		@Override
		public void onChange() {
			// Inverse of mAddress.city
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp1Address = mAddress;
			java.lang.String textString;
			// getTextString turns the view's text into a String for the form setter.
			textString = TextViewBindingAdapter.getTextString(cityInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			// The local copy keeps the null check and the setter on the same object even if
			// setAddress replaces mAddress in between.
			mAddressJavaLangObjectNull = (temp1Address) != (null);
			if (mAddressJavaLangObjectNull) {
				// If the form reports this change, onChangeAddress marks city dirty and the next
				// pass sets the same text back. TextViewBindingAdapter.setText returns early when
				// the contents are unchanged, so the echo does not disturb the edit.
				temp1Address.setCity(textString);
			}
		}
	};
	/**
	 * Same pattern as cityListener, for companyInput into setCompany; edits made while no form is
	 * set are dropped, not queued.
	 */
	private InverseBindingListener companyListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.company
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp2Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(companyInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp2Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp2Address.setCompany(textString);
			}
		}
	};
	/**
	 * Same pattern, for address2Input into setAddress2.
	 */
	private InverseBindingListener address2Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.address2
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp5Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(address2Input);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp5Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp5Address.setAddress2(textString);
			}
		}
	};
	/**
	 * Same pattern, for address1Input into setAddress1.
	 */
	private InverseBindingListener address1Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.address1
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp7Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(address1Input);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp7Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp7Address.setAddress1(textString);
			}
		}
	};
	/**
	 * Same pattern, for zipInput into setZip.
	 */
	private InverseBindingListener zipListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.zip
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp9Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(zipInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp9Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp9Address.setZip(textString);
			}
		}
	};
	/**
	 * Same pattern, for emailInput into setEmail.
	 */
	private InverseBindingListener emailListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.email
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp10Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(emailInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp10Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp10Address.setEmail(textString);
			}
		}
	};
	/**
	 * Same pattern, for faxInput into setFax.
	 */
	private InverseBindingListener faxListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.fax
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp12Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(faxInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp12Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp12Address.setFax(textString);
			}
		}
	};
	/**
	 * Same pattern, for firstNameInput into setFirstName.
	 */
	private InverseBindingListener firstNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.firstName
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp13Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(firstNameInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp13Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp13Address.setFirstName(textString);
			}
		}
	};
	/**
	 * Same pattern, for lastNameInput into setLastName.
	 */
	private InverseBindingListener lastNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.lastName
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp15Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(lastNameInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp15Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp15Address.setLastName(textString);
			}
		}
	};
	/**
	 * Pending-work bits: 0x1 is the whole form (replaced, or its fieldId 0 change), 0x2 the
	 * handler, 0x4 to 0x800 one form property each as mapped in onChangeAddress, and 0x1000 a full
	 * invalidation. The initial -1 sets every bit until the constructor's invalidateAll replaces
	 * it with 0x1000. Later reads and writes all happen inside synchronized (this).
	 */
	private long mDirtyFlags = -1;
	/**
	 * Same pattern as the other listeners, for telephoneInput into setTelephone.
	 */
	private InverseBindingListener telephoneListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mAddress.telephone
			com.elnono.shopping.guestcheckout.GuestCheckoutForm temp18Address = mAddress;
			java.lang.String textString;
			textString = TextViewBindingAdapter.getTextString(telephoneInput);
			// mAddress != null
			boolean mAddressJavaLangObjectNull = false;
			mAddressJavaLangObjectNull = (temp18Address) != (null);
			if (mAddressJavaLangObjectNull) {
				temp18Address.setTelephone(textString);
			}
		}
	};

	/**
	 * Looks up all 45 views into final fields, clears the tags used for lookup, creates the click
	 * callback, and finally schedules the first full pass.
	 */
	public AddressFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

		// The 1 is the number of observable local fields; the form is local field 0.
		super(bindingComponent, root, 1);

		// Slots 0 to 11 are not listed in sViewsWithIds and are found by view tag; slots 12 to 44
		// are found by the ids mapped there.
		final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);

		this.cityLayout = (android.support.design.widget.TextInputLayout) bindings[29];

		this.cityInput = (android.widget.EditText) bindings[9];

		// Each view found by tag, slots 0 to 11, has its tag cleared after lookup.
		this.cityInput.setTag(null);

		this.companyLayout = (android.support.design.widget.TextInputLayout) bindings[26];

		this.companyInput = (android.widget.EditText) bindings[6];

		this.companyInput.setTag(null);

		this.address2Layout = (android.support.design.widget.TextInputLayout) bindings[28];

		this.address2Input = (android.widget.EditText) bindings[8];

		this.address2Input.setTag(null);

		this.address1Layout = (android.support.design.widget.TextInputLayout) bindings[27];

		this.address1Input = (android.widget.EditText) bindings[7];

		this.address1Input.setTag(null);

		this.zipLayout = (android.support.design.widget.TextInputLayout) bindings[30];

		this.zipInput = (android.widget.EditText) bindings[10];

		this.zipInput.setTag(null);

		this.addressHeading = (android.widget.TextView) bindings[24];

		this.addressContainer = (android.widget.LinearLayout) bindings[25];

		this.registerButton = (android.support.design.button.MaterialButton) bindings[11];

		this.registerButton.setTag(null);

		this.confirmPasswordLayout = (android.support.design.widget.TextInputLayout) bindings[36];

		this.confirmPasswordInput = (android.widget.EditText) bindings[37];

		this.countrySpinner = (android.widget.Spinner) bindings[31];

		this.customerGroupLabel = (android.widget.TextView) bindings[15];

		this.emailInput = (android.widget.EditText) bindings[3];

		this.emailInput.setTag(null);

		this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[21];

		this.faxInput = (android.widget.EditText) bindings[5];

		this.faxInput.setTag(null);

		this.faxLayout = (android.support.design.widget.TextInputLayout) bindings[23];

		this.firstNameInput = (android.widget.EditText) bindings[1];

		this.firstNameInput.setTag(null);

		this.firstNameLayout = (android.support.design.widget.TextInputLayout) bindings[19];

		this.groupIdRadioGroup = (android.widget.RadioGroup) bindings[16];

		this.subscribedRadioGroup = (android.widget.RadioGroup) bindings[38];

		this.lastNameInput = (android.widget.EditText) bindings[2];

		this.lastNameInput.setTag(null);

		this.lastNameLayout = (android.support.design.widget.TextInputLayout) bindings[20];

		this.mainContainer = (android.widget.LinearLayout) bindings[13];

		this.rootLayout = (android.widget.RelativeLayout) bindings[0];

		this.rootLayout.setTag(null);

		this.noRadioButton = (android.widget.RadioButton) bindings[40];

		this.noRadioButton1 = (android.widget.RadioButton) bindings[18];

		this.passwordInput = (android.widget.EditText) bindings[35];

		this.passwordContainer = (android.widget.LinearLayout) bindings[33];

		this.passwordLabel = (android.support.design.widget.TextInputLayout) bindings[34];

		this.progressBar = (android.widget.ProgressBar) bindings[44];

		this.registerSubmitButton = (android.widget.Button) bindings[43];

		this.registerHeading = (android.widget.TextView) bindings[14];

		this.registerScroll = (android.widget.ScrollView) bindings[12];

		this.sameBillingCheckBox = (android.widget.CheckBox) bindings[42];

		this.statesSpinner = (android.widget.Spinner) bindings[32];

		this.termsCheckBox = (android.widget.CheckBox) bindings[41];

		this.telephoneInput = (android.widget.EditText) bindings[4];

		this.telephoneInput.setTag(null);

		this.telephoneLayout = (android.support.design.widget.TextInputLayout) bindings[22];

		this.yesRadioButton = (android.widget.RadioButton) bindings[39];

		this.yesRadioButton1 = (android.widget.RadioButton) bindings[17];

		// Attaches this binding to the root view so that it can later be retrieved from that view.
		setRootTag(root);

		// listeners

		mCallback1 = new OnClickListener(this, 1);

		// Overwrites the -1 start value with 0x1000. The pass it schedules attaches the watchers
		// and mCallback1, which is why mCallback1 is assigned before this call.
		invalidateAll();

	}

	/**
	 * Lets callers set a variable by its numeric id. An id other than 13 or 8 leaves the state
	 * unchanged and returns false, e.g. setVariable(5, x).
	 */
	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		boolean variableSet = true;

		// 13: handler, 8: address form
		if (13 == variableId) {

			// An object of the wrong type makes this cast throw ClassCastException.
			setHandler((com.elnono.shopping.handlers.AddressHandler3) variable);

		} else if (8 == variableId) {

			setAddress((com.elnono.shopping.guestcheckout.GuestCheckoutForm) variable);

		} else {

			variableSet = false;

		}

		return variableSet;

	}

	/**
	 * Stores the handler and sets bit 0x2. Since _internalCallbackOnClick reads mHandler directly,
	 * the new handler is used from the next click on.
	 */
	public void setHandler(@Nullable AddressHandler3 Handler) {

		this.mHandler = Handler;

		synchronized (this) {

			mDirtyFlags |= 0x2L;

		}

		// Notifies observers of this binding that variable 13 changed.
		notifyPropertyChanged(13);

		super.requestRebind();

	}

	public void setAddress(@Nullable com.elnono.shopping.guestcheckout.GuestCheckoutForm Address) {

		// Registers the new form as observable local field 0 before storing it, so its property
		// changes reach onFieldChange. A previously registered form is unregistered, and passing
		// null leaves nothing registered.
		updateRegistration(0, Address);

		this.mAddress = Address;

		synchronized (this) {

			// Bit 0x1 is in every per-property read mask, so the next pass re-reads all ten
			// properties from the new form.
			mDirtyFlags |= 0x1L;

		}

		notifyPropertyChanged(8);

		// Schedules executeBindings instead of running it inline, so several setter calls collapse
		// into one pass.
		super.requestRebind();

	}

	/**
	 * Runs one pass for whatever bits were pending: it reads the dirty form properties, writes
	 * them into their inputs, and on 0x1000 attaches listeners.
	 */
	@Override

	protected void executeBindings() {

		long dirtyFlags = 0;

		synchronized (this) {

			// The flags are taken and cleared in one locked step, so a change that arrives during
			// the pass sets fresh bits and gets its own pass instead of being lost.
			dirtyFlags = mDirtyFlags;

			mDirtyFlags = 0;

		}

		// Each property local stays null unless its mask matches and a form is set.
		java.lang.String addressCity = null;

		java.lang.String addressCompany = null;

		java.lang.String addressAddress2 = null;

		java.lang.String addressAddress1 = null;

		java.lang.String addressZip = null;

		java.lang.String addressEmail = null;

		java.lang.String addressFax = null;

		java.lang.String addressFirstName = null;

		java.lang.String addressLastName = null;

		java.lang.String addressTelephone = null;

		com.elnono.shopping.handlers.AddressHandler3 Handler = mHandler;

		com.elnono.shopping.guestcheckout.GuestCheckoutForm address = mAddress;

		// 0x1ffd covers every bit except the handler's 0x2, so a pass caused only by setHandler
		// reads no properties.
		if ((dirtyFlags & 0x1ffdL) != 0) {

			// Each read mask is 0x1000 | 0x1 | one property bit. For example, a telephone change
			// sets 0x20: 0x1021 matches it but 0x1005 for first name does not, so only telephone
			// is read.
			if ((dirtyFlags & 0x1021L) != 0) {

				// With no form, the value stays null and the input is cleared below.
				if (address != null) {

					// read address.telephone

					addressTelephone = address.getTelephone();

				}
			}

			// First name: bit 0x4.
			if ((dirtyFlags & 0x1005L) != 0) {

				if (address != null) {

					// read address.firstName

					addressFirstName = address.getFirstName();

				}
			}

			if ((dirtyFlags & 0x1101L) != 0) {

				if (address != null) {

					// read address.address1

					addressAddress1 = address.getAddress1();

				}
			}

			// Fax: bit 0x40.
			if ((dirtyFlags & 0x1041L) != 0) {

				if (address != null) {

					// read address.fax

					addressFax = address.getFax();

				}
			}

			// Zip: bit 0x800.
			if ((dirtyFlags & 0x1801L) != 0) {

				if (address != null) {

					// read address.zip

					addressZip = address.getZip();

				}
			}

			if ((dirtyFlags & 0x1201L) != 0) {

				if (address != null) {

					// read address.address2

					addressAddress2 = address.getAddress2();

				}
			}

			// Email: bit 0x10.
			if ((dirtyFlags & 0x1011L) != 0) {

				if (address != null) {

					// read address.email

					addressEmail = address.getEmail();

				}
			}

			// Company: bit 0x80.
			if ((dirtyFlags & 0x1081L) != 0) {

				if (address != null) {

					// read address.company

					addressCompany = address.getCompany();

				}
			}

			// City: bit 0x400.
			if ((dirtyFlags & 0x1401L) != 0) {

				if (address != null) {

					// read address.city

					addressCity = address.getCity();

				}
			}

			// Last name: bit 0x8.
			if ((dirtyFlags & 0x1009L) != 0) {

				if (address != null) {

					// read address.lastName

					addressLastName = address.getLastName();

				}
			}
		}

		// Uses the same mask as the read of the value, so an input is written only in a pass that
		// read its value. A null value shows as empty text.
		if ((dirtyFlags & 0x1401L) != 0) {

			TextViewBindingAdapter.setText(this.cityInput, addressCity);

		}

		// Only a full invalidation attaches the ten watchers and the click callback, which means
		// the first pass or any later invalidateAll. Passes for a single property leave them in
		// place.
		if ((dirtyFlags & 0x1000L) != 0) {

			// The three plain text callbacks are null; only the inverse listener is notified,
			// which pushes each edit into the form.
			TextViewBindingAdapter.setTextWatcher(this.cityInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cityListener);

			TextViewBindingAdapter.setTextWatcher(this.companyInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, companyListener);

			TextViewBindingAdapter.setTextWatcher(this.address2Input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, address2Listener);

			TextViewBindingAdapter.setTextWatcher(this.address1Input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, address1Listener);

			TextViewBindingAdapter.setTextWatcher(this.zipInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, zipListener);

			// The same mCallback1 instance is attached on every full pass, so the handler is never
			// bound into the listener itself.
			this.registerButton.setOnClickListener(mCallback1);

			TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailListener);

			TextViewBindingAdapter.setTextWatcher(this.faxInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, faxListener);

			TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, firstNameListener);

			TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, lastNameListener);

			TextViewBindingAdapter.setTextWatcher(this.telephoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, telephoneListener);

		}

		// The remaining blocks follow the same mask-per-input rule as the city block.
		if ((dirtyFlags & 0x1081L) != 0) {

			TextViewBindingAdapter.setText(this.companyInput, addressCompany);

		}

		if ((dirtyFlags & 0x1201L) != 0) {

			TextViewBindingAdapter.setText(this.address2Input, addressAddress2);

		}

		if ((dirtyFlags & 0x1101L) != 0) {

			TextViewBindingAdapter.setText(this.address1Input, addressAddress1);

		}

		if ((dirtyFlags & 0x1801L) != 0) {

			TextViewBindingAdapter.setText(this.zipInput, addressZip);

		}

		if ((dirtyFlags & 0x1011L) != 0) {

			TextViewBindingAdapter.setText(this.emailInput, addressEmail);

		}

		if ((dirtyFlags & 0x1041L) != 0) {

			TextViewBindingAdapter.setText(this.faxInput, addressFax);

		}

		if ((dirtyFlags & 0x1005L) != 0) {

			TextViewBindingAdapter.setText(this.firstNameInput, addressFirstName);

		}

		if ((dirtyFlags & 0x1009L) != 0) {

			TextViewBindingAdapter.setText(this.lastNameInput, addressLastName);

		}

		if ((dirtyFlags & 0x1021L) != 0) {

			TextViewBindingAdapter.setText(this.telephoneInput, addressTelephone);

		}

	}

	/**
	 * Assigns rather than ORs, so only 0x1000 remains. That bit is in every mask, so the next pass
	 * re-reads everything and reattaches the listeners.
	 */
	@Override

	public void invalidateAll() {

		synchronized (this) {

			mDirtyFlags = 0x1000L;

		}

		requestRebind();

	}

	/**
	 * True from any dirtying call until the next executeBindings clears the flags, and also before
	 * the first pass because of the initial value.
	 */
	@Override

	public boolean hasPendingBindings() {

		synchronized (this) {

			if (mDirtyFlags != 0) {

				return true;

			}
		}

		return false;

	}

	/**
	 * localFieldId 0 is the form registered in setAddress; any other id returns false and
	 * schedules nothing.
	 */
	@Override

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {

			case 0:

				return onChangeAddress((com.elnono.shopping.guestcheckout.GuestCheckoutForm) object, fieldId);

		}

		return false;

	}

	// Marks the view bound to the changed form property as dirty
	private boolean onChangeAddress(com.elnono.shopping.guestcheckout.GuestCheckoutForm Address, int fieldId) {

		// fieldId 0 sets 0x1 and so refreshes all ten inputs; the other ids map one to one onto
		// bits 0x4 to 0x800.
		if (fieldId == 0) {

			// whole form changed
			synchronized (this) {

				mDirtyFlags |= 0x1L;

			}

			// Returning true makes the base class schedule a rebind for the bit just set.
			return true;

		} else if (fieldId == 12) {

			// first name
			synchronized (this) {

				mDirtyFlags |= 0x4L;

			}

			return true;

		} else if (fieldId == 17) {

			// last name
			synchronized (this) {

				mDirtyFlags |= 0x8L;

			}

			return true;

		} else if (fieldId == 10) {

			// email
			synchronized (this) {

				mDirtyFlags |= 0x10L;

			}

			return true;

		} else if (fieldId == 24) {

			// telephone
			synchronized (this) {

				mDirtyFlags |= 0x20L;

			}

			return true;

		} else if (fieldId == 11) {

			// fax
			synchronized (this) {

				mDirtyFlags |= 0x40L;

			}

			return true;

		} else if (fieldId == 5) {

			// company
			synchronized (this) {

				mDirtyFlags |= 0x80L;

			}

			return true;

		} else if (fieldId == 1) {

			// address line 1
			synchronized (this) {

				mDirtyFlags |= 0x100L;

			}

			return true;

		} else if (fieldId == 2) {

			// address line 2
			synchronized (this) {

				mDirtyFlags |= 0x200L;

			}

			return true;

		} else if (fieldId == 4) {

			// city
			synchronized (this) {

				mDirtyFlags |= 0x400L;

			}

			return true;

		} else if (fieldId == 29) {

			// zip
			synchronized (this) {

				mDirtyFlags |= 0x800L;

			}

			return true;

		}

		// An unmapped property id returns false and schedules nothing.
		return false;

	}

	/**
	 * sourceId is not checked because mCallback1, with id 1, is the only callback this class
	 * creates.
	 */
	@Override

	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		com.elnono.shopping.handlers.AddressHandler3 Handler = mHandler;
		// The form is passed as it is at click time and may be null.
		com.elnono.shopping.guestcheckout.GuestCheckoutForm address = mAddress;
		// With no handler set, the click is ignored.
		if ((Handler != null ? 1 : 0) != 0) {

			Handler.onRegisterClick(callbackArg_0, address);

		}
	}
}
