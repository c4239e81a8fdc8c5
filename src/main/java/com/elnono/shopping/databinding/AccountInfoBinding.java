/*
 * Holds typed references to the views of one inflated layout: text inputs with their input
 * layouts, buttons, a checkbox, a progress bar, an image and a toolbar with a divider. Callers can
 * read and fill these views without looking each one up. The constructor walks the view tree once
 * through mapBindings, which fills a 29-slot array, and casts each slot to its field. No variables
 * or expressions are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings clears it without touching any view.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInfoBinding
        extends ViewDataBinding
{
  /**
   * With no included layouts registered, mapBindings binds nothing from nested layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps a view id to its slot in the bindings array. Views without a binding tag are found
   * through this map, which the static block fills once.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  public final LinearLayout accountInfoContainer;
  public final LinearLayout accountInfoContainer2;
  public final EditText faxValueInput;
  public final EditText phoneValueInput;
  public final EditText emailValueInput;
  public final EditText firstNameValueInput;
  public final TextView headingText;
  /**
   * Starts with every bit set (-1), so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 1.
   */
  private long dirtyFlags = -1L;
  public final EditText lastNameValueInput;
  public final EditText newConfirmPasswordInput;
  public final EditText newPasswordInput;
  public final ProgressBar progressBar;
  public final AppBarLayout toolbar;
  public final LinearLayout bottomEditLayout;

  public final Button firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton cancelButton;

  public final Button changePasswordButton;

  public final CheckBox gdprCheckbox;

  public final TextInputLayout confirmPasswordLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout faxLayout;

  public final TextInputLayout firstNameLayout;

  public final TextInputLayout lastNameLayout;

  /**
   * Private, unlike the other view fields; callers reach the root through getRoot().
   */
  private final RelativeLayout rootLayout;

  public final TextInputLayout passwordLayout;

  public final LinearLayout passwordContainer;

  public final TextInputLayout phoneLayout;

  public final CircleImageView profileImage;

  public final View toolbarDivider;

  public AccountInfoBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // The count 29 covers slots 0 to 28. Slots 0 and 1 are located by their binding tags, and
    // slots 2 to 28 by id through viewIdMap. Each cast below must match the view class in the
    // layout, or construction fails with ClassCastException.
    Object[] bindings = mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap);
    accountInfoContainer = ((LinearLayout)bindings[3]);
    accountInfoContainer2 = ((LinearLayout)bindings[8]);
    faxValueInput = ((EditText)bindings[16]);
    phoneValueInput = ((EditText)bindings[14]);
    emailValueInput = ((EditText)bindings[7]);
    firstNameValueInput = ((EditText)bindings[10]);
    headingText = ((TextView)bindings[4]);
    lastNameValueInput = ((EditText)bindings[12]);
    newConfirmPasswordInput = ((EditText)bindings[21]);
    newPasswordInput = ((EditText)bindings[19]);
    progressBar = ((ProgressBar)bindings[28]);
    toolbar = ((AppBarLayout)bindings[1]);
    // Clears the tag mapBindings used to find this view; the root gets the same treatment below.
    toolbar.setTag(null);
    bottomEditLayout = ((LinearLayout)bindings[25]);
    firstButton = ((Button)bindings[23]);
    secondButton = ((MaterialButton)bindings[27]);
    cancelButton = ((MaterialButton)bindings[26]);
    changePasswordButton = ((Button)bindings[24]);
    gdprCheckbox = ((CheckBox)bindings[22]);
    confirmPasswordLayout = ((TextInputLayout)bindings[20]);
    emailLayout = ((TextInputLayout)bindings[6]);
    faxLayout = ((TextInputLayout)bindings[15]);
    firstNameLayout = ((TextInputLayout)bindings[9]);
    lastNameLayout = ((TextInputLayout)bindings[11]);
    rootLayout = ((RelativeLayout)bindings[0]);
    rootLayout.setTag(null);
    passwordLayout = ((TextInputLayout)bindings[18]);
    passwordContainer = ((LinearLayout)bindings[17]);
    phoneLayout = ((TextInputLayout)bindings[13]);
    profileImage = ((CircleImageView)bindings[5]);
    toolbarDivider = ((View)bindings[2]);
    // Links root to this binding so the binding can be looked up from the root view later.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind; with nothing bound, that pass only resets
    // the flag.
    invalidateAll();
  }

  static {
    // Each number must equal the array index the constructor reads for that view. For example,
    // R.id.accinfoPhoneValue maps to 14, and the constructor casts slot 14 to phoneValueInput.
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.accinfoContainer, 3);
    viewIdMap.put(R.id.accinfoheading, 4);
    viewIdMap.put(R.id.profile_image, 5);
    viewIdMap.put(R.id.email, 6);
    viewIdMap.put(R.id.accinfoemailValue, 7);
    viewIdMap.put(R.id.accinfoContainer1, 8);
    viewIdMap.put(R.id.firstname, 9);
    viewIdMap.put(R.id.accinfofirstnameValue, 10);
    viewIdMap.put(R.id.lastname, 11);
    viewIdMap.put(R.id.accinfolastnameValue, 12);
    viewIdMap.put(R.id.phone, 13);
    viewIdMap.put(R.id.accinfoPhoneValue, 14);
    viewIdMap.put(R.id.fax, 15);
    viewIdMap.put(R.id.accinfoFaxValue, 16);
    viewIdMap.put(R.id.passwrodLayout, 17);
    viewIdMap.put(R.id.password, 18);
    viewIdMap.put(R.id.accinfonewpasswordValue, 19);
    viewIdMap.put(R.id.confirmpassword, 20);
    viewIdMap.put(R.id.accinfonewconfirmpasswordValue, 21);
    viewIdMap.put(R.id.checkbox_gdpr, 22);
    viewIdMap.put(R.id.button1, 23);
    viewIdMap.put(R.id.change_password_info, 24);
    viewIdMap.put(R.id.bottom_edit_layout, 25);
    viewIdMap.put(R.id.cancel, 26);
    viewIdMap.put(R.id.button2, 27);
    viewIdMap.put(R.id.accountinfoprogress, 28);
  }

  /**
   * Reads and resets dirtyFlags in one locked step, so a concurrent invalidateAll cannot
   * interleave with the reset. No view changes because no expressions are bound.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long l = dirtyFlags;
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True whenever the flag is non-zero, that is, after invalidateAll and before the next
    // executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Called outside the lock, so scheduling the rebind never holds this binding's monitor.
    requestRebind();
  }

  /**
   * No observable fields are registered, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  /**
   * Returns true for any id and stores nothing, so setting a variable has no effect on the views.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
