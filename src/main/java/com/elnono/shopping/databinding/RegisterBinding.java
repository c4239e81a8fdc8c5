/*
 * Connects a registration form to a Customer object in both directions and routes the submit
 * button to a CreateAccountHandler. setCustomer registers the customer for change events, and
 * onChangeCustomer turns each of thirteen recognised property changes into one bit of mDirtyFlags.
 * executeBindings later copies only the properties whose bit, the customer bit or the full-rebind
 * bit is set into the matching EditTexts. In the other direction, text watchers installed on a
 * full rebind run the inverse listeners, which write each edit back into the current customer. A
 * click on the submit button reaches _internalCallbackOnClick, which passes the view and the
 * customer to the handler's submitRegistration.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnono.shopping.guestcheckout.Customer;
import com.elnono.shopping.handlers.CreateAccountHandler;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds ids only for views that are exposed but never bound, in slots 15 to 51. Slots 1 to 14
     * (app bar, the twelve EditTexts and the submit button) are found by mapBindings through their
     * layout tags instead, which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must stay below 52, the array size passed to mapBindings in the
        // constructor; a new id at slot 52 or above would overflow that array.
        sViewsWithIds.put(com.elnono.shopping.R.id.toolbar, 15);
        sViewsWithIds.put(com.elnono.shopping.R.id.registerScroll, 16);
        sViewsWithIds.put(com.elnono.shopping.R.id.mainContainer, 17);
        sViewsWithIds.put(com.elnono.shopping.R.id.registerHeading, 18);
        sViewsWithIds.put(com.elnono.shopping.R.id.customer_group, 19);
        sViewsWithIds.put(com.elnono.shopping.R.id.group_id, 20);
        sViewsWithIds.put(com.elnono.shopping.R.id.yes1, 21);
        sViewsWithIds.put(com.elnono.shopping.R.id.no1, 22);
        sViewsWithIds.put(com.elnono.shopping.R.id.profile_image, 23);
        sViewsWithIds.put(com.elnono.shopping.R.id.fnameTV, 24);
        sViewsWithIds.put(com.elnono.shopping.R.id.lnameTV, 25);
        sViewsWithIds.put(com.elnono.shopping.R.id.emailAddressTV, 26);
        sViewsWithIds.put(com.elnono.shopping.R.id.telephoneTv, 27);
        sViewsWithIds.put(com.elnono.shopping.R.id.faxTV, 28);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookheading, 29);
        sViewsWithIds.put(com.elnono.shopping.R.id.addrDataContainer, 30);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookCompanyTitle, 31);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookStreetAddTitle, 32);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookStreetAddSecondTitle, 33);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookCityTitle, 34);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookZipTitle, 35);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookCountryTitle, 36);
        sViewsWithIds.put(com.elnono.shopping.R.id.countrySpinner, 37);
        sViewsWithIds.put(com.elnono.shopping.R.id.statesSpinner, 38);
        sViewsWithIds.put(com.elnono.shopping.R.id.addBookStateTitle, 39);
        sViewsWithIds.put(com.elnono.shopping.R.id.passwordLayout, 40);
        sViewsWithIds.put(com.elnono.shopping.R.id.password_TV, 41);
        sViewsWithIds.put(com.elnono.shopping.R.id.confirm_password_tv, 42);
        sViewsWithIds.put(com.elnono.shopping.R.id.become_seller, 43);
        sViewsWithIds.put(com.elnono.shopping.R.id.store_name, 44);
        sViewsWithIds.put(com.elnono.shopping.R.id.is_subscribed, 45);
        sViewsWithIds.put(com.elnono.shopping.R.id.yes, 46);
        sViewsWithIds.put(com.elnono.shopping.R.id.no, 47);
        sViewsWithIds.put(com.elnono.shopping.R.id.tAndC, 48);
        sViewsWithIds.put(com.elnono.shopping.R.id.sameBillingAndDelivery, 49);
        sViewsWithIds.put(com.elnono.shopping.R.id.progress, 50);
        sViewsWithIds.put(com.elnono.shopping.R.id.bottom_layout, 51);
    }
    // views
    public final TextInputLayout cityLayout;
    /**
     * One of the twelve EditTexts (slots 2 to 13) whose text is kept in step with a Customer
     * property both ways. The TextInputLayouts around them are only exposed.
     */
    public final EditText cityField;
    public final TextInputLayout companyLayout;
    public final EditText companyField;
    public final TextView countryTitle;
    public final TextView stateTitle;
    public final TextInputLayout address2Layout;
    public final EditText address2Field;
    public final TextInputLayout address1Layout;
    public final EditText address1Field;
    public final TextInputLayout zipLayout;
    public final EditText zipField;
    public final TextView addressHeading;
    public final LinearLayout addressContainer;
    public final AppBarLayout appBar;
    public final CheckBox becomeSellerCheck;
    public final LinearLayout bottomLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final EditText confirmPasswordField;
    public final Spinner countrySpinner;
    public final TextView customerGroupTitle;
    public final EditText emailField;
    public final TextInputLayout emailLayout;
    public final EditText faxField;
    public final TextInputLayout faxLayout;
    public final EditText firstNameField;
    public final TextInputLayout firstNameLayout;
    public final RadioGroup groupRadioGroup;
    public final RadioGroup subscriptionRadioGroup;
    public final EditText lastNameField;
    public final TextInputLayout lastNameLayout;
    public final LinearLayout mainContainer;
    /**
     * The root view is private, since callers reach it through the binding's root rather than this
     * field.
     */
    private final RelativeLayout rootLayout;
    public final RadioButton noRadio;
    public final RadioButton noGroupRadio;
    public final EditText passwordField;
    public final LinearLayout passwordContainer;
    public final TextInputLayout passwordLayout;
    public final CircleImageView profileImage;
    public final ProgressBar progressBar;
    public final MaterialButton submitButton;
    public final TextView registerHeading;
    public final ScrollView registerScroll;
    public final CheckBox sameBillingCheck;
    public final Spinner statesSpinner;
    public final EditText storeNameField;
    public final CheckBox termsCheck;
    public final EditText telephoneField;
    public final TextInputLayout telephoneLayout;
    /**
     * Typed only as View, so callers must cast it themselves to use it as a toolbar.
     */
    public final View toolbar;
    public final RadioButton yesRadio;
    public final RadioButton yesGroupRadio;
    // variables
    private Customer mCustomer;
    /**
     * Read only when the submit button is clicked, so a handler set or replaced later still
     * receives the next click.
     */
    private CreateAccountHandler mHandler;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Runs from the text watcher on cityField after each edit. It copies the field's current text
     * into the customer that is current at that moment. With no customer set, the edit is dropped
     * and stays only in the field.
     */
    private InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.city
            //         is customer.setCity(text)
            String text = TextViewBindingAdapter.getTextString(cityField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            // Reading mCustomer once into a local keeps the null check and the setter on the same
            // object even if setCustomer runs in between.
            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setCity(text);
            }
        }
    };
    /**
     * Same edit-to-customer path for companyField. If the customer then reports field id 5,
     * onChangeCustomer sets 0x80 and the next pass rewrites companyField under mask 0x4081.
     */
    private InverseBindingListener companyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.company
            //         is customer.setCompany(text)
            String text = TextViewBindingAdapter.getTextString(companyField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setCompany(text);
            }
        }
    };
    /**
     * Writes address2Field edits to the customer. A reported field id 2 maps to flag 0x200 and
     * back to this field through mask 0x4201.
     */
    private InverseBindingListener address2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.address2
            //         is customer.setAddress2(text)
            String text = TextViewBindingAdapter.getTextString(address2Field);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setAddress2(text);
            }
        }
    };
    /**
     * Writes address1Field edits to the customer. A reported field id 1 maps to flag 0x100 and
     * back through mask 0x4101.
     */
    private InverseBindingListener address1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.address1
            //         is customer.setAddress1(text)
            String text = TextViewBindingAdapter.getTextString(address1Field);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setAddress1(text);
            }
        }
    };
    /**
     * Writes zipField edits to the customer. A reported field id 29 maps to flag 0x800 and back
     * through mask 0x4801.
     */
    private InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.zip
            //         is customer.setZip(text)
            String text = TextViewBindingAdapter.getTextString(zipField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setZip(text);
            }
        }
    };
    /**
     * Writes confirmPasswordField edits to the customer. A reported field id 6 maps to flag 0x2000
     * and back through mask 0x6001.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.confirmPassword
            //         is customer.setConfirmPassword(text)
            String text = TextViewBindingAdapter.getTextString(confirmPasswordField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setConfirmPassword(text);
            }
        }
    };
    /**
     * Writes emailField edits to the customer. A reported field id 10 maps to flag 0x10 and back
     * through mask 0x4011.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.email
            //         is customer.setEmail(text)
            String text = TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setEmail(text);
            }
        }
    };
    /**
     * Writes faxField edits to the customer. A reported field id 11 maps to flag 0x40 and back
     * through mask 0x4041.
     */
    private InverseBindingListener faxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.fax
            //         is customer.setFax(text)
            String text = TextViewBindingAdapter.getTextString(faxField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setFax(text);
            }
        }
    };
    /**
     * Writes firstNameField edits to the customer. A reported field id 12 maps to flag 0x4 and
     * back through mask 0x4005.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.firstName
            //         is customer.setFirstName(text)
            String text = TextViewBindingAdapter.getTextString(firstNameField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setFirstName(text);
            }
        }
    };
    /**
     * Writes lastNameField edits to the customer. A reported field id 17 maps to flag 0x8 and back
     * through mask 0x4009.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.lastName
            //         is customer.setLastName(text)
            String text = TextViewBindingAdapter.getTextString(lastNameField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setLastName(text);
            }
        }
    };
    /**
     * Writes passwordField edits to the customer. A reported field id 19 maps to flag 0x1000 and
     * back through mask 0x5001.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.password
            //         is customer.setPassword(text)
            String text = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setPassword(text);
            }
        }
    };
    /**
     * Writes telephoneField edits to the customer. A reported field id 24 maps to flag 0x20 and
     * back through mask 0x4021.
     */
    private InverseBindingListener telephoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.telephone
            //         is customer.setTelephone(text)
            String text = TextViewBindingAdapter.getTextString(telephoneField);
            // localize variables for thread safety
            // customer != null
            boolean customerNotNull = false;
            // customer
            Customer customer = mCustomer;



            customerNotNull = (customer) != (null);
            if (customerNotNull) {




                customer.setTelephone(text);
            }
        }
    };

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-field slot. Local field id 0 is the one
        // setCustomer registers and onFieldChange switches on.
        super(bindingComponent, root, 1);
        // The array has 52 slots, one more than the highest index used (51 in the static table).
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        this.cityLayout = (TextInputLayout) bindings[34];
        this.cityField = (EditText) bindings[10];
        // Tags on bound views are cleared after lookup so the tag values do not remain on the
        // views; the same step follows each slot from 1 to 14.
        this.cityField.setTag(null);
        this.companyLayout = (TextInputLayout) bindings[31];
        this.companyField = (EditText) bindings[7];
        this.companyField.setTag(null);
        this.countryTitle = (TextView) bindings[36];
        this.stateTitle = (TextView) bindings[39];
        this.address2Layout = (TextInputLayout) bindings[33];
        this.address2Field = (EditText) bindings[9];
        this.address2Field.setTag(null);
        this.address1Layout = (TextInputLayout) bindings[32];
        this.address1Field = (EditText) bindings[8];
        this.address1Field.setTag(null);
        this.zipLayout = (TextInputLayout) bindings[35];
        this.zipField = (EditText) bindings[11];
        this.zipField.setTag(null);
        this.addressHeading = (TextView) bindings[29];
        this.addressContainer = (LinearLayout) bindings[30];
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.becomeSellerCheck = (CheckBox) bindings[43];
        this.bottomLayout = (LinearLayout) bindings[51];
        this.confirmPasswordLayout = (TextInputLayout) bindings[42];
        this.confirmPasswordField = (EditText) bindings[13];
        this.confirmPasswordField.setTag(null);
        this.countrySpinner = (Spinner) bindings[37];
        this.customerGroupTitle = (TextView) bindings[19];
        this.emailField = (EditText) bindings[4];
        this.emailField.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[26];
        this.faxField = (EditText) bindings[6];
        this.faxField.setTag(null);
        this.faxLayout = (TextInputLayout) bindings[28];
        this.firstNameField = (EditText) bindings[2];
        this.firstNameField.setTag(null);
        this.firstNameLayout = (TextInputLayout) bindings[24];
        this.groupRadioGroup = (RadioGroup) bindings[20];
        this.subscriptionRadioGroup = (RadioGroup) bindings[45];
        this.lastNameField = (EditText) bindings[3];
        this.lastNameField.setTag(null);
        this.lastNameLayout = (TextInputLayout) bindings[25];
        this.mainContainer = (LinearLayout) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRadio = (RadioButton) bindings[47];
        this.noGroupRadio = (RadioButton) bindings[22];
        this.passwordField = (EditText) bindings[12];
        this.passwordField.setTag(null);
        this.passwordContainer = (LinearLayout) bindings[40];
        this.passwordLayout = (TextInputLayout) bindings[41];
        this.profileImage = (CircleImageView) bindings[23];
        this.progressBar = (ProgressBar) bindings[50];
        this.submitButton = (MaterialButton) bindings[14];
        this.submitButton.setTag(null);
        this.registerHeading = (TextView) bindings[18];
        this.registerScroll = (ScrollView) bindings[16];
        this.sameBillingCheck = (CheckBox) bindings[49];
        this.statesSpinner = (Spinner) bindings[38];
        this.storeNameField = (EditText) bindings[44];
        this.termsCheck = (CheckBox) bindings[48];
        this.telephoneField = (EditText) bindings[5];
        this.telephoneField.setTag(null);
        this.telephoneLayout = (TextInputLayout) bindings[27];
        this.toolbar = (View) bindings[15];
        this.yesRadio = (RadioButton) bindings[46];
        this.yesGroupRadio = (RadioButton) bindings[21];
        // setRootTag runs after every field is assigned, so the root is tagged for a binding whose
        // fields are ready.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first pass with only the full-rebind bit, which by itself matches every
        // setText mask and the watcher block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 14 is set. Every per-property mask in executeBindings contains 0x4000,
                // so one full pass rereads every customer property and re-attaches all watchers
                // and the click listener.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the two variable ids in the comment below. Any other id leaves state
        // untouched and returns false so the caller can tell it was not taken.
        boolean variableSet = true;
        // 13: handler, 8: customer
        if (13 == variableId) {
            setHandler((CreateAccountHandler) variable);
        }
        else if (8 == variableId) {
            setCustomer((Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2 and requests a pass. No mask in executeBindings tests 0x2 apart from 0x7ffd,
     * which leaves it out, so a handler-only change updates no view. The new handler takes effect
     * at the next click.
     */
    public void setHandler(CreateAccountHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13); // handler
        super.requestRebind();
    }
    public void setCustomer(Customer Customer) {
        // Registering under local id 0 before the field is assigned makes change events from the
        // new customer reach onFieldChange. Passing null registers nothing new.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // Flag 0x1 is part of every per-property mask, so a new customer, including null,
            // refreshes all twelve EditTexts on the next pass. With null every read is skipped and
            // each field is set to null text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8); // customer
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the customer, is observed. Any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((Customer) object, fieldId);
        }
        return false;
    }
    // field ids are the generated binding ids of the customer's properties
    private boolean onChangeCustomer(Customer Customer, int fieldId) {
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) { // firstName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) { // lastName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) { // email
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) { // telephone
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) { // fax
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) { // company
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) { // address1
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 2) { // address2
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 4) { // city
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 29) { // zip
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) { // password
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 6) { // confirmPassword
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that lands during this
        // pass sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        CreateAccountHandler handler = mHandler;
        // customer
        Customer customer = mCustomer;
        // customer.city
        String customerCity = null;
        // customer.company
        String customerCompany = null;
        // customer.address2
        String customerAddress2 = null;
        // customer.address1
        String customerAddress1 = null;
        // customer.zip
        String customerZip = null;
        // customer.confirmPassword
        String customerConfirmPassword = null;
        // customer.email
        String customerEmail = null;
        // customer.fax
        String customerFax = null;
        // customer.firstName
        String customerFirstName = null;
        // customer.lastName
        String customerLastName = null;
        // customer.password
        String customerPassword = null;
        // customer.telephone
        String customerTelephone = null;

        // 0x7ffd is every bit from 0 to 14 except the handler bit 0x2. For example, dirtyFlags of
        // 0x2 gives 0, so no getter is called.
        if ((dirtyFlags & 0x7ffdL) != 0) {


            // Each read mask combines the property's own bit, the customer bit 0x1 and the
            // full-rebind bit 0x4000. Here 0x6001 is 0x2000 | 0x4000 | 0x1, so confirmPassword is
            // reread when it changes, the customer is swapped or a full rebind runs.
            if (((dirtyFlags & 0x6001L) != 0)) {

                    // A null customer leaves the local null, and the setText further down then
                    // writes null into the field.
                    if (customer != null) {
                        // read customer.confirmPassword
                        customerConfirmPassword = customer.getConfirmPassword();
                    }
            }
            if (((dirtyFlags & 0x4021L) != 0)) {

                    if (customer != null) {
                        // read customer.telephone
                        customerTelephone = customer.getTelephone();
                    }
            }
            if (((dirtyFlags & 0x4005L) != 0)) {

                    if (customer != null) {
                        // read customer.firstName
                        customerFirstName = customer.getFirstName();
                    }
            }
            if (((dirtyFlags & 0x4101L) != 0)) {

                    if (customer != null) {
                        // read customer.address1
                        customerAddress1 = customer.getAddress1();
                    }
            }
            if (((dirtyFlags & 0x4041L) != 0)) {

                    if (customer != null) {
                        // read customer.fax
                        customerFax = customer.getFax();
                    }
            }
            if (((dirtyFlags & 0x4801L) != 0)) {

                    if (customer != null) {
                        // read customer.zip
                        customerZip = customer.getZip();
                    }
            }
            if (((dirtyFlags & 0x5001L) != 0)) {

                    if (customer != null) {
                        // read customer.password
                        customerPassword = customer.getPassword();
                    }
            }
            if (((dirtyFlags & 0x4201L) != 0)) {

                    if (customer != null) {
                        // read customer.address2
                        customerAddress2 = customer.getAddress2();
                    }
            }
            if (((dirtyFlags & 0x4011L) != 0)) {

                    if (customer != null) {
                        // read customer.email
                        customerEmail = customer.getEmail();
                    }
            }
            if (((dirtyFlags & 0x4081L) != 0)) {

                    if (customer != null) {
                        // read customer.company
                        customerCompany = customer.getCompany();
                    }
            }
            if (((dirtyFlags & 0x4401L) != 0)) {

                    if (customer != null) {
                        // read customer.city
                        customerCity = customer.getCity();
                    }
            }
            if (((dirtyFlags & 0x4009L) != 0)) {

                    if (customer != null) {
                        // read customer.lastName
                        customerLastName = customer.getLastName();
                    }
            }
        }
        // Each setText mask matches the mask that loaded the value, so a field is written only in
        // a pass where its local was actually read. A field whose bit is clear keeps its current
        // text.
        if ((dirtyFlags & 0x4401L) != 0) {

            TextViewBindingAdapter.setText(this.cityField, customerCity);
        }
        // Only the full-rebind bit installs the watchers and the click listener, so they are
        // attached once per invalidateAll and not again on each property change.
        if ((dirtyFlags & 0x4000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.cityField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityListener);
            TextViewBindingAdapter.setTextWatcher(this.companyField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, companyListener);
            TextViewBindingAdapter.setTextWatcher(this.address2Field, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, address2Listener);
            TextViewBindingAdapter.setTextWatcher(this.address1Field, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, address1Listener);
            TextViewBindingAdapter.setTextWatcher(this.zipField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zipListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.faxField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, faxListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            // The click listener is attached in the same step as the watchers, so it is also set
            // only on a full-rebind pass.
            this.submitButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.telephoneField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, telephoneListener);
        }
        // Company is written under mask 0x4081, which is bit 7 plus customer and full rebind.
        if ((dirtyFlags & 0x4081L) != 0) {

            TextViewBindingAdapter.setText(this.companyField, customerCompany);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            TextViewBindingAdapter.setText(this.address2Field, customerAddress2);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            TextViewBindingAdapter.setText(this.address1Field, customerAddress1);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            TextViewBindingAdapter.setText(this.zipField, customerZip);
        }
        // confirmPassword uses 0x6001 because its own bit is 0x2000, the only property bit that
        // shares a hex digit with the full-rebind bit 0x4000.
        if ((dirtyFlags & 0x6001L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordField, customerConfirmPassword);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, customerEmail);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            TextViewBindingAdapter.setText(this.faxField, customerFax);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameField, customerFirstName);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameField, customerLastName);
        }
        // Password is written under 0x5001, which is bit 12 (0x1000) plus customer and full
        // rebind.
        if ((dirtyFlags & 0x5001L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, customerPassword);
        }
        // Telephone is written last, under 0x4021.
        if ((dirtyFlags & 0x4021L) != 0) {

            TextViewBindingAdapter.setText(this.telephoneField, customerTelephone);
        }
    }
    /**
     * Receives every click from mCallback1. sourceId is not checked because callback id 1 is the
     * only one. The customer and handler are read at click time, so the handler gets whatever
     * customer is set then, possibly null. With no handler the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // customer
        Customer customer = mCustomer;
        // handler
        CreateAccountHandler handler = mHandler;
        // handler != null
        boolean handlerNotNull = false;



        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {




            handler.submitRegistration(view, customer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): handler
        flag 2 (0x4L): customer.firstName
        flag 3 (0x8L): customer.lastName
        flag 4 (0x10L): customer.email
        flag 5 (0x20L): customer.telephone
        flag 6 (0x40L): customer.fax
        flag 7 (0x80L): customer.company
        flag 8 (0x100L): customer.address1
        flag 9 (0x200L): customer.address2
        flag 10 (0x400L): customer.city
        flag 11 (0x800L): customer.zip
        flag 12 (0x1000L): customer.password
        flag 13 (0x2000L): customer.confirmPassword
        flag 14 (0x4000L): full rebind
    flag mapping end*/
}
