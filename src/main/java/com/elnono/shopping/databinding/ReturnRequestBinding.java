/*
 * Binds a form layout to two variables. A ReturnRequest.ReturnRequestViewModel supplies the text
 * for eight views, and a ReturnHandler receives submit-button clicks. Each setter stores its
 * variable, sets a dirty bit (1 for the handler, 2 for the view model) and requests a rebind;
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock, rewrites the
 * texts when bit 2 or 4 is set, and attaches the click listener only on bit 4.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.ReturnHandler;
import com.elnono.shopping.models.ReturnRequest;

public class ReturnRequestBinding
        extends ViewDataBinding
        implements OnClickListener.Listener
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 4, so the first pass
   * fills the texts and attaches the listener.
   */
  private long dirtyFlags = -1L;

  public final AppBarLayout toolbar;

  /**
   * Its clicks call back into _internalCallbackOnClick with source id 1.
   */
  private final View.OnClickListener clickListener;

  public final EditText commentInput;

  private ReturnHandler handler;

  public final TextView selectDateText;

  public final EditText addressInput;

  public final EditText phoneInput;

  public final EditText emailInput;

  private final LinearLayout rootLayout;

  public final RadioButton noButton;

  public final EditText shippingInput;

  public final EditText cityInput;

  public final EditText zipInput;

  public final EditText quantityInput;

  public final Spinner reasonSpinner;

  public final ScrollView scrollView;

  public final ImageView imageView;

  public final Button submitButton;

  private ReturnRequest.ReturnRequestViewModel viewModel;

  public final EditText orderInput;

  public final View toolbarDivider;

  public final RadioButton yesButton;

  public ReturnRequestBinding(DataBindingComponent bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
    // Slots 0 to 10 are located by binding tag, and each of those tags is cleared below. Slots 11
    // to 18 come from viewIdMap by id.
    Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap);
    toolbar = ((AppBarLayout)bindings[1]);
    toolbar.setTag(null);
    commentInput = ((EditText)bindings[18]);
    selectDateText = ((TextView)bindings[7]);
    selectDateText.setTag(null);
    addressInput = ((EditText)bindings[4]);
    addressInput.setTag(null);
    phoneInput = ((EditText)bindings[2]);
    phoneInput.setTag(null);
    emailInput = ((EditText)bindings[3]);
    emailInput.setTag(null);
    rootLayout = ((LinearLayout)bindings[0]);
    rootLayout.setTag(null);
    noButton = ((RadioButton)bindings[17]);
    shippingInput = ((EditText)bindings[6]);
    shippingInput.setTag(null);
    cityInput = ((EditText)bindings[9]);
    cityInput.setTag(null);
    zipInput = ((EditText)bindings[8]);
    zipInput.setTag(null);
    quantityInput = ((EditText)bindings[14]);
    reasonSpinner = ((Spinner)bindings[15]);
    scrollView = ((ScrollView)bindings[12]);
    imageView = ((ImageView)bindings[13]);
    submitButton = ((Button)bindings[10]);
    submitButton.setTag(null);
    orderInput = ((EditText)bindings[5]);
    orderInput.setTag(null);
    toolbarDivider = ((View)bindings[11]);
    yesButton = ((RadioButton)bindings[16]);
    setRootTag(root);
    // Must exist before the first executeBindings, which attaches it to submitButton when bit 4 is
    // set.
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  static {
    viewIdMap.put(R.id.toolbar, 11);
    viewIdMap.put(R.id.scrollView, 12);
    viewIdMap.put(R.id.select_date, 13);
    viewIdMap.put(R.id.product_qty, 14);
    viewIdMap.put(R.id.reason, 15);
    viewIdMap.put(R.id.yes, 16);
    viewIdMap.put(R.id.no, 17);
    viewIdMap.put(R.id.comment, 18);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View clickedView) {
    // Copies the field into a local so the null check and the call see the same handler. With no
    // handler set, the click is dropped. sourceId is ignored because only one listener, id 1,
    // exists.
    ReturnHandler handler = this.handler;
    if (handler != null)
      handler.onSubmitClicked();
  }

  /**
   * Bit 1 alone neither refreshes texts nor reattaches the listener. None is needed, because the
   * listener reads the current handler at click time.
   */
  public void setHandler(ReturnHandler handler)
  {
    this.handler = handler;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  /**
   * Bit 2 makes the next executeBindings copy every getter into its view. A null view model sets
   * them all to null.
   */
  public void setViewModel(ReturnRequest.ReturnRequestViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    ReturnHandler localReturnHandler = handler;
    ReturnRequest.ReturnRequestViewModel localViewModel = viewModel;
    // Mask 0x6 keeps bits 2 and 4. For example, flags 1 (handler only) gives 0 and skips the
    // texts, while flags 2 or 4 gives a non-zero value.
    long viewModelFlags = flags & 0x6;
    String phone = null;
    String address;
    String order;
    String zip;
    String email;
    String shipping;
    String date;
    String city;
    if (viewModelFlags != 0L && localViewModel != null) {
      phone = localViewModel.getPhone();
      order = localViewModel.getOrder();
      zip = localViewModel.getZip();
      email = localViewModel.getEmail();
      shipping = localViewModel.getShipping();
      date = localViewModel.getDate();
      city = localViewModel.getCity();
      address = localViewModel.getAddress();
    } else {
      // Reached when no view model is set or no text update is due; in the second case these nulls
      // are never used.
      address = null;
      order = null;
      zip = null;
      email = null;
      shipping = null;
      date = null;
      city = null;
    }
    if (viewModelFlags != 0L) {
      TextViewBindingAdapter.setText(selectDateText, date);
      TextViewBindingAdapter.setText(addressInput, address);
      TextViewBindingAdapter.setText(phoneInput, phone);
      TextViewBindingAdapter.setText(emailInput, email);
      TextViewBindingAdapter.setText(shippingInput, shipping);
      TextViewBindingAdapter.setText(cityInput, city);
      TextViewBindingAdapter.setText(zipInput, zip);
      TextViewBindingAdapter.setText(orderInput, order);
    }
    // Bit 4 comes only from invalidateAll, so the listener is attached on the first pass and after
    // each full invalidation.
    if ((flags & 0x4) != 0L)
      submitButton.setOnClickListener(clickListener);
  }

  @Override
  public boolean hasPendingBindings()
  {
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
      // Assigns rather than ORs, dropping bits 1 and 2. Bit 4 alone still refreshes the texts and
      // the listener, so nothing is lost.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  /**
   * Ids 13 and 8 route to setHandler and setViewModel, and a value of the wrong type throws
   * ClassCastException. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    if (13 == variableId) {
      setHandler((ReturnHandler)variable);
    } else if (8 == variableId) {
      setViewModel((ReturnRequest.ReturnRequestViewModel)variable);
    } else {
      handled = false;
    }
    return handled;
  }
}
