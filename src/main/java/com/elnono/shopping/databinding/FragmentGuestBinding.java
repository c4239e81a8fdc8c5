/*
 * Binds the guest checkout layout to a GuestCheckoutForm and a GuestClickHandler, in both
 * directions. The constructor maps the inflated views into fields and calls invalidateAll. That
 * queues one full pass of executeBindings, which copies form values into ten EditTexts and
 * attaches text watchers that write user edits back into the form. Property changes on the
 * registered form set per-field bits in dirtyFlags, so later passes refresh only the affected
 * inputs. A register-button tap reads the handler and form at click time and forwards both to
 * onSubmitClick.
 */
package com.elnono.shopping.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elnono.shopping.R;
import com.elnono.shopping.guestcheckout.GuestCheckoutForm;
import com.elnono.shopping.handlers.GuestClickHandler;

public class FragmentGuestBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null for the includes argument.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps layout view ids to their slot in the bindings array built by mapBindings. Only views
     * with no binding expression are listed here, in slots 12–44; the bound views occupy slots
     * 0–11 and are found by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each slot number here must match the index the constructor casts from, e.g.
        // R.id.registerScroll → 12 → registerScrollView = bindings[12]; changing one without the
        // other casts the wrong view.
        VIEW_IDS.put(R.id.registerScroll, 12);
        VIEW_IDS.put(R.id.mainContainer, 13);
        VIEW_IDS.put(R.id.registerHeading, 14);
        VIEW_IDS.put(R.id.customer_group, 15);
        VIEW_IDS.put(R.id.group_id, 16);
        VIEW_IDS.put(R.id.yes1, 17);
        VIEW_IDS.put(R.id.no1, 18);
        VIEW_IDS.put(R.id.fnameTV, 19);
        VIEW_IDS.put(R.id.lnameTV, 20);
        VIEW_IDS.put(R.id.emailAddressTV, 21);
        VIEW_IDS.put(R.id.telephoneTv, 22);
        VIEW_IDS.put(R.id.faxTV, 23);
        VIEW_IDS.put(R.id.addBookheading, 24);
        VIEW_IDS.put(R.id.addrDataContainer, 25);
        VIEW_IDS.put(R.id.addBookCompanyTitle, 26);
        VIEW_IDS.put(R.id.addBookStreetAddTitle, 27);
        VIEW_IDS.put(R.id.addBookStreetAddSecondTitle, 28);
        VIEW_IDS.put(R.id.addBookCityTitle, 29);
        VIEW_IDS.put(R.id.addBookZipTitle, 30);
        VIEW_IDS.put(R.id.countrySpinner, 31);
        VIEW_IDS.put(R.id.statesSpinner, 32);
        VIEW_IDS.put(R.id.passwordLayout, 33);
        VIEW_IDS.put(R.id.password_TV, 34);
        VIEW_IDS.put(R.id.password, 35);
        VIEW_IDS.put(R.id.confirm_password_tv, 36);
        VIEW_IDS.put(R.id.confirmation, 37);
        VIEW_IDS.put(R.id.is_subscribed, 38);
        VIEW_IDS.put(R.id.yes, 39);
        VIEW_IDS.put(R.id.no, 40);
        VIEW_IDS.put(R.id.tAndC, 41);
        VIEW_IDS.put(R.id.sameBillingAndDelivery, 42);
        VIEW_IDS.put(R.id.register, 43);
        VIEW_IDS.put(R.id.progress, 44);
    }

    // views
    public final android.support.design.widget.TextInputLayout address1Layout;
    public final android.support.design.widget.TextInputLayout address2Layout;
    public final android.widget.EditText address2Input;
    public final android.widget.EditText address1Input;
    public final android.support.design.widget.TextInputLayout cityLayout;
    public final android.widget.EditText cityInput;
    public final android.support.design.widget.TextInputLayout companyLayout;
    public final android.widget.EditText companyInput;
    public final android.support.design.widget.TextInputLayout zipLayout;
    public final android.widget.EditText zipInput;
    public final android.support.design.widget.TextInputLayout confirmPasswordLayout;
    public final android.widget.EditText confirmPasswordInput;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.TextView customerGroupLabel;
    public final android.support.design.widget.TextInputLayout emailLayout;
    public final android.widget.EditText emailInput;
    public final android.support.design.widget.TextInputLayout faxLayout;
    public final android.widget.EditText faxInput;
    public final android.support.design.widget.TextInputLayout firstNameLayout;
    public final android.widget.EditText firstNameInput;
    public final android.widget.RadioGroup groupRadioGroup;
    public final android.widget.RadioGroup subscribedRadioGroup;
    public final android.support.design.widget.TextInputLayout lastNameLayout;
    public final android.widget.EditText lastNameInput;
    public final android.widget.LinearLayout mainContainer;
    public final android.widget.RadioButton noGroupRadioButton;
    public final android.widget.RadioButton noRadioButton;
    public final android.widget.LinearLayout passwordContainer;
    public final android.support.design.widget.TextInputLayout passwordLayout;
    public final android.widget.EditText passwordInput;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button submitButton;
    public final android.widget.ScrollView registerScrollView;
    public final android.widget.Spinner stateSpinner;
    public final android.widget.CheckBox termsCheckBox;
    public final android.support.design.widget.TextInputLayout telephoneLayout;
    public final android.widget.EditText telephoneInput;
    public final android.widget.RadioButton yesRadioButton;
    public final android.widget.RadioButton yesGroupRadioButton;
    public final android.widget.LinearLayout addressContainer;
    public final android.widget.CheckBox sameBillingCheckBox;
    public final android.support.design.button.MaterialButton registerButton;
    public final android.widget.TextView addressHeading;
    public final android.widget.TextView headingText;
    /**
     * Slot 0 of the bindings array, the layout root; unlike the other views it is not exposed
     * publicly.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Not used by executeBindings; it is read afresh on each click, so replacing it takes effect
     * on the next tap without a rebind.
     */
    @Nullable
    private GuestClickHandler mClickHandler;
    /**
     * The form is both the source of the input texts and the target of the inverse listeners
     * below; it is registered as local observable field 0 in setAddress.
     */
    @Nullable
    private GuestCheckoutForm mAddress;
    /**
     * Inverse binding for cityInput: when the user edits the text, the current string is pushed
     * into the form through setCity. If no form is set the edit stays only in the view. The nine
     * listeners that follow work the same way, each for its own input and setter.
     */
    private android.databinding.InverseBindingListener cityinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            // The name is misleading: this is true when a form is present, and only then is the
            // setter called.
            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setCity(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener companyinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(companyInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setCompany(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener address2inputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(address2Input);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setAddress2(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener address1inputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(address1Input);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setAddress1(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener zipinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setZip(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener emailinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setEmail(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener faxinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(faxInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setFax(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener fname1inputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setFirstName(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener lname1inputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setLastName(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener telephoneinputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telephoneInput);

            GuestCheckoutForm address = FragmentGuestBinding.this.mAddress;

            boolean referenceEquals = address != null;

            if (referenceEquals) {
                address.setTelephone(callbackArg_0);
            }
        }
    };
    // registerButton
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit layout: 0x1 form replaced or whole form changed, 0x2 click handler, 0x4–0x800 one bit
     * per form property (firstName 0x4 up to zip 0x800, in the order of onChangeAddress), 0x1000
     * full invalidation. Starts as all ones but the constructor's invalidateAll overwrites it with
     * 0x1000 before any binding pass.
     */
    private long dirtyFlags = -1;

    public FragmentGuestBinding(android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The last argument is the number of observable local fields this binding tracks; here
        // one, the form at local id 0 handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Builds a 45-entry array: tagged views fill slots 0–11, VIEW_IDS entries fill 12–44.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, INCLUDES, VIEW_IDS);

        this.cityLayout = (android.support.design.widget.TextInputLayout) bindings[29];
        this.cityInput = (android.widget.EditText) bindings[9];
        // Views found through a binding tag have that tag cleared once mapped; views looked up
        // only by id keep their tags.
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
        this.emailLayout = (android.support.design.widget.TextInputLayout) bindings[21];
        this.emailInput = (android.widget.EditText) bindings[3];
        this.emailInput.setTag(null);
        this.faxLayout = (android.support.design.widget.TextInputLayout) bindings[23];
        this.faxInput = (android.widget.EditText) bindings[5];
        this.faxInput.setTag(null);
        this.firstNameLayout = (android.support.design.widget.TextInputLayout) bindings[19];
        this.firstNameInput = (android.widget.EditText) bindings[1];
        this.firstNameInput.setTag(null);
        this.groupRadioGroup = (android.widget.RadioGroup) bindings[16];
        this.subscribedRadioGroup = (android.widget.RadioGroup) bindings[38];
        this.lastNameLayout = (android.support.design.widget.TextInputLayout) bindings[20];
        this.lastNameInput = (android.widget.EditText) bindings[2];
        this.lastNameInput.setTag(null);
        this.mainContainer = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRadioButton = (android.widget.RadioButton) bindings[40];
        this.noGroupRadioButton = (android.widget.RadioButton) bindings[18];
        this.passwordInput = (android.widget.EditText) bindings[35];
        this.passwordContainer = (android.widget.LinearLayout) bindings[33];
        this.passwordLayout = (android.support.design.widget.TextInputLayout) bindings[34];
        this.progressBar = (android.widget.ProgressBar) bindings[44];
        this.submitButton = (android.widget.Button) bindings[43];
        this.headingText = (android.widget.TextView) bindings[14];
        this.registerScrollView = (android.widget.ScrollView) bindings[12];
        this.sameBillingCheckBox = (android.widget.CheckBox) bindings[42];
        this.stateSpinner = (android.widget.Spinner) bindings[32];
        this.termsCheckBox = (android.widget.CheckBox) bindings[41];
        this.telephoneLayout = (android.support.design.widget.TextInputLayout) bindings[22];
        this.telephoneInput = (android.widget.EditText) bindings[4];
        this.telephoneInput.setTag(null);
        this.yesRadioButton = (android.widget.RadioButton) bindings[39];
        this.yesGroupRadioButton = (android.widget.RadioButton) bindings[17];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come last, after every field and mCallback1 are set, because the pass it schedules
        // uses all of them.
        invalidateAll();
    }

    /**
     * Uses the default binding component; otherwise identical to the four-argument overload.
     */
    public static FragmentGuestBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGuestBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_guest, and the library creates this class for that layout, so
        // the constructor's slot casts assume that layout's structure.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_guest, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Every tap comes from mCallback1, so sourceId is not examined. The handler and form are read
     * at tap time. Without a handler the tap does nothing. Without a form, onSubmitClick still
     * runs and receives null as the address.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler
        GuestClickHandler clickHandler = mClickHandler;
        // address
        GuestCheckoutForm address = mAddress;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull1 = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandlerJavaLangObjectNull1 = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull1) {




                clickHandler.onSubmitClick(callbackArg_0, address);
            }
        }
    }

    /**
     * Sets bit 0x2 and requests a rebind, but executeBindings has no step keyed to that bit alone;
     * the new handler matters only because clicks read mClickHandler directly.
     */
    public void setClickHandler(@Nullable GuestClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 13 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * updateRegistration listens for property changes on the new form under local field id 0 and
     * stops listening to the previous one; a null form just drops the registration.
     */
    public void setAddress(@Nullable GuestCheckoutForm Address) {
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            // Bit 0x1 is part of every field mask in executeBindings, so replacing the form
            // refreshes all ten inputs on the next pass. Bit 0x1000 stays clear, so the watchers
            // are not reattached.
            dirtyFlags |= 0x1L;
        }
        // 8 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String guestAddressaddress2 = null;
        String guestAddressaddress1 = null;
        String guestAddressemailaddress = null;
        String guestAddressfax = null;
        String guestAddresstelephone = null;
        String guestAddresslastName = null;
        String guestAddresscity = null;
        String guestAddresscompany = null;
        String guestAddresszip = null;
        String guestAddressfirstName = null;
        // clickHandler
        GuestClickHandler clickHandler = mClickHandler;
        // address
        GuestCheckoutForm address = mAddress;

        // 0x1ffd covers every bit except 0x2, so a pass triggered only by a new click handler
        // skips all getter calls.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            // Each mask combines 0x1000 (full invalidation), 0x1 (form replaced) and the field's
            // own bit. Example: a firstName change sets 0x4. 0x1005 & 0x4 is non-zero, but 0x1201
            // & 0x4 is zero, so only getFirstName is called and only firstNameInput is updated.
            if ((dirtyFlags & 0x1201L) != 0) {

                // read address.address2
                guestAddressaddress2 = (address != null) ? address.getAddress2() : null;
            }

            if ((dirtyFlags & 0x1101L) != 0) {

                // read address.address1
                guestAddressaddress1 = (address != null) ? address.getAddress1() : null;
            }

            if ((dirtyFlags & 0x1011L) != 0) {

                // read address.email
                guestAddressemailaddress = (address != null) ? address.getEmail() : null;
            }

            if ((dirtyFlags & 0x1041L) != 0) {

                // read address.fax
                guestAddressfax = (address != null) ? address.getFax() : null;
            }

            if ((dirtyFlags & 0x1021L) != 0) {

                // read address.telephone
                guestAddresstelephone = (address != null) ? address.getTelephone() : null;
            }

            if ((dirtyFlags & 0x1009L) != 0) {

                // read address.lastName
                guestAddresslastName = (address != null) ? address.getLastName() : null;
            }

            if ((dirtyFlags & 0x1401L) != 0) {

                // read address.city
                guestAddresscity = (address != null) ? address.getCity() : null;
            }

            if ((dirtyFlags & 0x1081L) != 0) {

                // read address.company
                guestAddresscompany = (address != null) ? address.getCompany() : null;
            }

            if ((dirtyFlags & 0x1801L) != 0) {

                // read address.zip
                guestAddresszip = (address != null) ? address.getZip() : null;
            }

            if ((dirtyFlags & 0x1005L) != 0) {

                // read address.firstName
                guestAddressfirstName = (address != null) ? address.getFirstName() : null;
            }
        }


        if ((dirtyFlags & 0x1401L) != 0) {


            TextViewBindingAdapter.setText(this.cityInput, (guestAddresscity));
        }
        // Only a full invalidation, which the constructor triggers once, attaches the ten text
        // watchers and the register button's click listener. Form or property changes never reach
        // this block, so the listeners are not replaced on each pass.
        if ((dirtyFlags & 0x1000L) != 0) {


            // The three nulls mean no before, on or after text-change callbacks; only the inverse
            // listener is attached, feeding edits back into the form.
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityinputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, companyinputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.address2Input, null, null, null, address2inputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.address1Input, null, null, null, address1inputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, zipinputandroidTextAttrChanged);
            this.registerButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailinputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.faxInput, null, null, null, faxinputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, fname1inputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lname1inputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.telephoneInput, null, null, null, telephoneinputandroidTextAttrChanged);
        }
        // Each setText below uses the same mask as its getter above, so an input is written only
        // when its value was freshly read in this pass.
        if ((dirtyFlags & 0x1081L) != 0) {


            TextViewBindingAdapter.setText(this.companyInput, (guestAddresscompany));
        }
        if ((dirtyFlags & 0x1201L) != 0) {


            TextViewBindingAdapter.setText(this.address2Input, (guestAddressaddress2));
        }
        if ((dirtyFlags & 0x1101L) != 0) {


            TextViewBindingAdapter.setText(this.address1Input, (guestAddressaddress1));
        }
        if ((dirtyFlags & 0x1801L) != 0) {


            TextViewBindingAdapter.setText(this.zipInput, (guestAddresszip));
        }
        if ((dirtyFlags & 0x1011L) != 0) {


            TextViewBindingAdapter.setText(this.emailInput, (guestAddressemailaddress));
        }
        if ((dirtyFlags & 0x1041L) != 0) {


            TextViewBindingAdapter.setText(this.faxInput, (guestAddressfax));
        }
        if ((dirtyFlags & 0x1005L) != 0) {


            TextViewBindingAdapter.setText(this.firstNameInput, (guestAddressfirstName));
        }
        if ((dirtyFlags & 0x1009L) != 0) {


            TextViewBindingAdapter.setText(this.lastNameInput, (guestAddresslastName));
        }
        if ((dirtyFlags & 0x1021L) != 0) {


            TextViewBindingAdapter.setText(this.telephoneInput, (guestAddresstelephone));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the single
            // full-invalidation bit. That bit is in every mask, so the next pass rereads all
            // fields and reattaches every listener.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the click-handler bit 0x2, even though
            // executeBindings does nothing for it alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setClickHandler((GuestClickHandler) variable);
        }
        else if (8 == variableId) {
            setAddress((GuestCheckoutForm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the form registered in setAddress, is observed; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((GuestCheckoutForm) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property-change id from the form into its dirty bit. Returning true tells the base
     * class this binding is affected and should be rebound. Example: fieldId 29 sets 0x800, which
     * the 0x1801 mask turns into a zip reread. An unknown fieldId returns false and sets no bit.
     */
    private boolean onChangeAddress(GuestCheckoutForm Address, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // firstName
        else if (fieldId == 12) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // lastName
        else if (fieldId == 17) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // email
        else if (fieldId == 10) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // telephone
        else if (fieldId == 24) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // fax
        else if (fieldId == 11) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // company
        else if (fieldId == 5) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // address1
        else if (fieldId == 1) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        // address2
        else if (fieldId == 2) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        // city
        else if (fieldId == 4) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        // zip
        else if (fieldId == 29) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

}
