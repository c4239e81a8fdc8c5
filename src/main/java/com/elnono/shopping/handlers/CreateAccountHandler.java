/*
 * Validates a registration form and sends it to the server. The owner must call setBinding before
 * submitRegistration and records the newsletter and customer-group radio choices and the country
 * and state ids through the setters. submitRegistration reads the trimmed fields and stops at the
 * first rule that fails; if all pass, it shows a progress dialog and calls
 * NetworkManager.registerCustomer. On success, the response callback dismisses the dialog, stores
 * the login flag, customer id, name, email and customer data in preferences, and shows a redirect
 * popup. pendingFocus links validation to scrollToFocus, so at most the first call after a submit
 * scrolls.
 */
package com.elnono.shopping.handlers;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import com.elnono.shopping.CreateAccountActivity;
import com.elnono.shopping.R;
import com.elnono.shopping.databinding.RegisterBinding;
import com.elnono.shopping.dialog.AlertDialogHelper;
import com.elnono.shopping.dialog.AppPreferences;
import com.elnono.shopping.dialog.MakeToast;
import com.elnono.shopping.dialog.StringUtils;
import com.elnono.shopping.guestcheckout.Customer;
import com.elnono.shopping.helper.Constants;
import com.elnono.shopping.model.account.RegistrationResponse;
import com.elnono.shopping.networkManager.CallbackWrapper;
import com.elnono.shopping.networkManager.NetworkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAccountHandler {

    private Activity activity;
    /**
     * fullName and email are set just before the request and read back by the success callback to
     * store in preferences.
     */
    private String fullName, email, stateId, countryId;
    /**
     * selectedRadioId and selectedOptionId hold view ids from the setters; newsletter and
     * customerGroup are recomputed from them as 0 or 1 on each submit.
     */
    private int newsletter, customerGroup, selectedRadioId, selectedOptionId;
    private Callback<RegistrationResponse> registerCallback;
    private RegisterBinding binding;
    /**
     * Set true at the start of each submit and cleared by scrollToFocus, so at most one scroll
     * follows a submit.
     */
    private boolean pendingFocus;


    public CreateAccountHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run on a thread with a Looper, since it creates a Handler; scrollFrame must be a
     * ScrollView for the cast in the posted runnable.
     */
    public void scrollToFocus(final View scrollFrame, final View focusView) {
        if (pendingFocus) {
            focusView.requestFocus();
            Rect scrollBounds = new Rect();
            scrollFrame.getHitRect(scrollBounds);
            // getLocalVisibleRect overwrites scrollBounds and returns false only when no part of
            // focusView is visible, so a partly visible field does not scroll.
            if (!focusView.getLocalVisibleRect(scrollBounds)) {
                Handler handler = new Handler();
                // Keeps 120 px of space above the field: with the field at offset 900 and the
                // scroll view at 200, it scrolls to 900 - 200 - 120 = 580.
                final int topMargin = 120;
                // Posted to run after the current call returns instead of scrolling right away.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ScrollView) scrollFrame).smoothScrollTo(0, getTopOffset(focusView)
                                - getTopOffset(scrollFrame) - topMargin);
                    }
                });
            }
        }
        // Cleared whether or not a scroll ran; the next submit sets it again.
        pendingFocus = false;
    }

    // Sums the top offsets of the view and its parents up to the root view.
    public int getTopOffset(View view) {
        // Stops at the child of the root view. Example: a field with top 40 inside a container
        // with top 300 that sits directly under the root gives 40 + 300 = 340. The view must be
        // attached, because the recursion casts each parent to View.
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getTopOffset((View) view.getParent());
        }
    }


    /**
     * Records the checked newsletter radio id; submit compares it with yesRadio's id.
     */
    public void setSelectedRadioId(int selectedRadioId) {
        this.selectedRadioId = selectedRadioId;
    }

    /**
     * Records the checked customer-group radio id; submit compares it with yesGroupRadio's id.
     */
    public void setSelectedOptionId(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public void submitRegistration(View view, Customer customer) {

        // A new callback is built on each submit and reads this handler's fields when the response
        // arrives, so fullName and email must be set before the request is sent, as done below.
        registerCallback = new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                AlertDialogHelper.Companion.dismissSweetAlertBox();
                // An error value of 1 shows the server message as a toast and stores nothing; any
                // other value counts as success.
                if (response.body().getError() == 1) {
                    new MakeToast().shortToast(activity, response.body().getMessage());
                } else {
                        AppPreferences.Companion.setLoginFlag(activity, true);
                        // The customer id is stored as text; the name and email come from the
                        // fields saved before the request.
                        AppPreferences.Companion.setStringPref(activity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.customerIdKey(), String.valueOf(response.body().getCustomerId()));
                        AppPreferences.Companion.setStringPref(activity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.customerNameKey(), fullName);
                        AppPreferences.Companion.setStringPref(activity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.customerEmailKey(), email);
                        AppPreferences.Companion.saveCustomerData(activity, response.body().getCustomerData());
                        new AlertDialogHelper().showRedirectPopUp(activity, activity.getString(R.string.continue2), response.body().getMessage(), activity.getResources().getString(R.string.register), CreateAccountActivity.Companion.getRedirectFlag());
                    }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // A failure only dismisses the progress dialog; no message is shown here.
                AlertDialogHelper.Companion.dismissSweetAlertBox();
            }
        };

        // All inputs, the passwords included, are trimmed, so the length limits below apply to the
        // trimmed text.
        String firstName = binding.firstNameField.getText().toString().trim();
        String lastName = binding.lastNameField.getText().toString().trim();
        String email = binding.emailField.getText().toString().trim();
        String phone = binding.telephoneField.getText().toString().trim();
        String fax = binding.faxField.getText().toString().trim();
        String company = binding.companyField.getText().toString().trim();
        String addressOne = binding.address1Field.getText().toString().trim();
        String addressTwo = binding.address2Field.getText().toString().trim();
        String city = binding.cityField.getText().toString().trim();
        String postCode = binding.zipField.getText().toString().trim();
        String password = binding.passwordField.getText().toString().trim();
        String passwordAgain = binding.confirmPasswordField.getText().toString().trim();
        Boolean termAndCond = binding.termsCheck.isChecked();

        boolean isValidate = true;
        // The first failing check below scrolls the form to its field.
        pendingFocus = true;

        // Newsletter is 1 only when the last recorded radio selection is the yes button; otherwise
        // it is 0.
        newsletter = 0;
        if (selectedRadioId == binding.yesRadio.getId()) {
            newsletter = 1;
        }

        // Customer group follows the same rule: 1 only when the recorded option is yesGroupRadio.
        customerGroup = 0;
        if (selectedOptionId == binding.yesGroupRadio.getId()) {
            customerGroup = 1;
        }

        // The rules form one else-if chain, so only the first failing field gets an error, focus,
        // a scroll and a shake. matches("") is true only for the empty string.
        if (firstName.matches("") ||StringUtils.isBlank(firstName)) {
            binding.firstNameField.requestFocus();
            binding.firstNameField.setError(activity.getString(R.string.fname_is_required));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.firstNameField);
            // Shakes the field sideways over 1400 ms with shrinking offsets and ends at 0, so the
            // field returns to its place.
            ObjectAnimator.ofFloat(binding.firstNameField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if ( firstName.length() < 1 ||  firstName.length() > 32) {
            binding.firstNameField.requestFocus();
            binding.firstNameField.setError(activity.getString(R.string.first_name_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.firstNameField);
            ObjectAnimator.ofFloat(binding.firstNameField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (lastName.matches("") ||StringUtils.isBlank(lastName)) {
            binding.lastNameField.requestFocus();
            binding.lastNameField.setError(activity.getString(R.string.lname_is_required));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.lastNameField);
            ObjectAnimator.ofFloat(binding.lastNameField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (lastName.length() < 1 ||  lastName.length() > 32) {
            binding.lastNameField.requestFocus();
            binding.lastNameField.setError(activity.getString(R.string.last_name_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.lastNameField);
            ObjectAnimator.ofFloat(binding.lastNameField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (email.matches("")) {
            binding.emailField.requestFocus();
            binding.emailField.setError(activity.getResources().getString(R.string.email_is_required));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.emailField);
            ObjectAnimator.ofFloat(binding.emailField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (!StringUtils.isValidEmail(email)) {
            binding.emailField.requestFocus();
            binding.emailField.setError(activity.getResources().getString(R.string.enter_valid_email));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.emailField);
            ObjectAnimator.ofFloat(binding.emailField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (binding.emailField.getTag() != null && binding.emailField.getTag().toString().equals("1")) {
            binding.emailField.requestFocus();
            binding.emailField.setError(activity.getResources().getString(R.string.email_already_exit));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.emailField);
            ObjectAnimator.ofFloat(binding.emailField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (email.length() > 96) {
            binding.emailField.requestFocus();
            binding.emailField.setError(activity.getResources().getString(R.string.email_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.emailField);
            ObjectAnimator.ofFloat(binding.emailField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (phone.length() <= 3 || phone.length() >= 32) {
            binding.telephoneField.setError(activity.getResources().getString(R.string.number_error));
            binding.telephoneField.requestFocus();
            isValidate = false;
            ObjectAnimator.ofFloat(binding.telephoneField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (addressOne.matches("") || StringUtils.isBlank(addressOne)) {
            binding.address1Field.requestFocus();
            binding.address1Field.setError(activity.getResources().getString(R.string.street_address_is_required));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.address1Field);
            ObjectAnimator.ofFloat(binding.address1Field, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();


        } else if (addressOne.length() < 3 ||  addressOne.length() > 128) {
            binding.address1Field.requestFocus();
            binding.address1Field.setError(activity.getResources().getString(R.string.address_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.address1Field);
            ObjectAnimator.ofFloat(binding.address1Field, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();


        } else if (city.matches("") || StringUtils.isBlank(city)) {
            binding.cityField.requestFocus();
            binding.cityField.setError(activity.getResources().getString(R.string.city_address_is_required));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.cityField);
            ObjectAnimator.ofFloat(binding.cityField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        }  else if ( city.length() < 2 ||  city.length() > 128) {
            binding.cityField.requestFocus();
            binding.cityField.setError(activity.getResources().getString(R.string.city_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.cityField);
            ObjectAnimator.ofFloat(binding.cityField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (postCode.matches("") ||StringUtils.isBlank(postCode)) {
            binding.zipField.requestFocus();
            binding.zipField.setError(activity.getResources().getString(R.string.zip_is_required));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.zipField);

        } else if (postCode.length() < 1 ||  postCode.length() > 10) {
            binding.zipField.requestFocus();
            binding.zipField.setError(activity.getResources().getString(R.string.postcode_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.zipField);

        } else if (password.matches("")) {
            binding.passwordField.requestFocus();
            // Password errors are set on passwordLayout, not on the field itself.
            binding.passwordLayout.setError(activity.getResources().getString(R.string.password) + " " + activity.getResources().getString(R.string.is_require_text));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.passwordField);
            ObjectAnimator.ofFloat(binding.passwordField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (password.length() < 4 ) {
            binding.passwordField.requestFocus();
            binding.passwordLayout.setError(activity.getResources().getString(R.string.password_alert_password_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.passwordField);
            ObjectAnimator.ofFloat(binding.passwordField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (password.length() < 4 || password.length() > 32) {
            binding.passwordField.requestFocus();
            binding.passwordLayout.setError(activity.getResources().getString(R.string.password_length));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.passwordField);
            ObjectAnimator.ofFloat(binding.passwordField, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (passwordAgain.matches("") ||StringUtils.isBlank(passwordAgain)) {
            // Clears any earlier error on the password layout before flagging the confirmation.
            binding.passwordLayout.setErrorEnabled(false);
            binding.confirmPasswordLayout.requestFocus();
            binding.confirmPasswordLayout.setError(activity.getResources().getString(R.string.confirm_password) + " " + activity.getResources().getString(R.string.is_require_text));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.confirmPasswordField);
            ObjectAnimator.ofFloat(binding.confirmPasswordLayout, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (!password.equals(passwordAgain)) {
            binding.confirmPasswordLayout.requestFocus();
            binding.confirmPasswordLayout.setError(activity.getResources().getString(R.string.password_shud_match));
            isValidate = false;
            scrollToFocus(binding.registerScroll, binding.confirmPasswordField);
            ObjectAnimator.ofFloat(binding.confirmPasswordLayout, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();

        } else if (!termAndCond) {
            // Clears the confirmation error; the terms rule reports through a toast instead of
            // setError.
            binding.confirmPasswordLayout.setErrorEnabled(false);
            binding.termsCheck.requestFocus();
            isValidate = false;
            ObjectAnimator.ofFloat(binding.termsCheck, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1400).start();
            new MakeToast().shortToast(activity, activity.getString(R.string.select_i_have_read_and_agree_to_the_privacy_policy_));
        }

        // Only a form that passed every rule reaches the request.
        if (isValidate) {
            String companyValue = "";
            String customValue = "";
            // The store name is sent as companyValue only when the seller box is checked and the
            // field is visible; otherwise an empty string is sent.
            if (binding.becomeSellerCheck.isChecked() && binding.storeNameField.getVisibility() == View.VISIBLE) {
                companyValue = binding.storeNameField.getText().toString();
            }
            // customValue carries the seller choice as "1" or "0".
            if (binding.becomeSellerCheck.isChecked())
                customValue = "1";
            else
                customValue = "0";

            // The dialog opened here is dismissed by both callback paths.
            new AlertDialogHelper().showProgressDialog(activity);
            // Saved on the handler for the success callback; the local email shadows the field,
            // hence this.email.
            fullName = firstName + " " + lastName;
            this.email = email;

            // countryId and stateId come from the setters; if one was never set, String.valueOf
            // passes the text "null".
            NetworkManager.Companion.registerCustomer(activity, String.valueOf(customerGroup), firstName, lastName, email,
                    phone, fax, company, addressOne, addressTwo, city, postCode, String.valueOf(countryId),
                    String.valueOf(stateId), password, String.valueOf(newsletter), String.valueOf(1), customValue, companyValue, new CallbackWrapper<RegistrationResponse>(registerCallback, activity));
        }
    }

    /**
     * Must be called before submitRegistration, which reads every input through this binding.
     */
    public void setBinding(RegisterBinding binding) {
        this.binding = binding;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
