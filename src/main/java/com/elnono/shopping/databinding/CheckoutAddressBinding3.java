/*
 * Binds a checkout address form layout to final view fields: name, company, street, city and zip
 * inputs, country and state spinners, a default-address radio group, a GDPR checkbox, buttons and
 * a progress bar. The constructor asks mapBindings to walk the inflated tree into a 28-slot array,
 * using VIEWS_WITH_IDS to put each id'd view at a fixed index, then casts each slot into its
 * field. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: the first marks the binding dirty and requests a rebind, the second reports that
 * mark, and the third clears it. No binding variables or observable fields are handled.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.widget.Button;
import android.widget.RadioButton;

public class CheckoutAddressBinding3 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots 0 and 1 (root
     * layout and app bar) have no entry here; mapBindings locates them by tag instead. Example:
     * R.id.addBookCityValue maps to 14, and the constructor casts bindings[14] to cityInput, so
     * changing a number here means changing the matching index in the constructor.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.checkoutScroll, 3);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.newAddrContainer, 4);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookheading, 5);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.fetch_address_button, 6);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addrDataContainer, 7);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookfirstnameValue, 8);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBooklastnameValue, 9);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookCompanyValue, 10);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addressHeading, 11);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookStreetAddValue, 12);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookStreetAddSecondValue, 13);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookCityValue, 14);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookZipValue, 15);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookCountryTitle, 16);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.countrySpinner, 17);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.statesSpinner, 18);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.addBookStateTitle, 19);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.defaultAddress, 20);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.defaultAddressTitle, 21);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.yes, 22);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.no, 23);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.checkbox_gdpr, 24);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.change_password_info, 25);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.button1, 26);
        VIEWS_WITH_IDS.put(com.elnono.shopping.R.id.progress, 27);
    }
    /**
     * Starts at -1 (all bits set) so the binding counts as pending before the first
     * executeBindings; each method below reads or writes it only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.EditText cityInput;
    public final android.widget.EditText companyInput;
    public final android.widget.TextView countryTitle;
    public final android.widget.TextView stateTitle;
    public final android.widget.EditText streetAddressSecondInput;
    public final android.widget.EditText streetAddressInput;
    public final android.widget.EditText zipInput;
    public final android.widget.EditText firstNameInput;
    public final android.widget.TextView addressHeadingText;
    public final android.widget.EditText lastNameInput;
    public final android.widget.LinearLayout addressDataContainer;
    public final android.widget.TextView addressHeading;
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.Button primaryButton;
    public final Button changePasswordInfoButton;
    public final android.widget.CheckBox gdprCheckbox;
    public final android.widget.ScrollView checkoutScroll;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.RadioGroup defaultAddressGroup;
    public final android.widget.TextView defaultAddressTitle;
    public final MaterialButton fetchAddressButton;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.CardView newAddressContainer;
    public final RadioButton noOption;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Spinner statesSpinner;
    public final android.view.View toolbar;
    public final RadioButton yesOption;

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step; with no variables to apply, a call
        // only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit; requestRebind then schedules executeBindings, which
                // resets the flags to 0.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and object and reports it as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // affecting the bindings.
        switch (localFieldId) {
        }
        return false;
    }

    public CheckoutAddressBinding3(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 28 slots: the root, the app bar, and indices 2 to 27 from VIEWS_WITH_IDS. Each cast
        // below must match the view type in the layout for that slot, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS);
        this.cityInput = (android.widget.EditText) bindings[14];
        this.companyInput = (android.widget.EditText) bindings[10];
        this.countryTitle = (android.widget.TextView) bindings[16];
        this.stateTitle = (android.widget.TextView) bindings[19];
        this.streetAddressSecondInput = (android.widget.EditText) bindings[13];
        this.streetAddressInput = (android.widget.EditText) bindings[12];
        this.zipInput = (android.widget.EditText) bindings[15];
        this.firstNameInput = (android.widget.EditText) bindings[8];
        this.addressHeadingText = (android.widget.TextView) bindings[5];
        this.lastNameInput = (android.widget.EditText) bindings[9];
        this.addressDataContainer = (android.widget.LinearLayout) bindings[7];
        this.addressHeading = (android.widget.TextView) bindings[11];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        // Clears the tag that was used to locate the app bar, as is done for the root layout
        // below.
        this.appBar.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[26];
        this.changePasswordInfoButton = (Button) bindings[25];
        this.gdprCheckbox = (android.widget.CheckBox) bindings[24];
        this.checkoutScroll = (android.widget.ScrollView) bindings[3];
        this.countrySpinner = (android.widget.Spinner) bindings[17];
        this.defaultAddressGroup = (android.widget.RadioGroup) bindings[20];
        this.defaultAddressTitle = (android.widget.TextView) bindings[21];
        this.fetchAddressButton = (MaterialButton) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newAddressContainer = (android.support.v7.widget.CardView) bindings[4];
        this.noOption = (RadioButton) bindings[23];
        this.progressBar = (android.widget.ProgressBar) bindings[27];
        this.statesSpinner = (android.widget.Spinner) bindings[18];
        this.toolbar = (android.view.View) bindings[2];
        this.yesOption = (RadioButton) bindings[22];
        // Tags the root view with this binding, then invalidateAll marks it pending and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

}
