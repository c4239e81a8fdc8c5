/*
 * Two-way binds the username and password fields of a login screen to a LoginViewModel and exposes
 * the other views as fields. From model to view, setViewModel registers the model as observed
 * field 0, and its notifications reach onChangeViewModel, which sets one dirty bit per property.
 * executeBindings then calls only the getters whose bits are set and writes their text. From view
 * to model, the text watchers installed on a full rebind run the two InverseBindingListeners,
 * which push each edit back through the setters. All dirty bits share one long guarded by this
 * object's lock.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.handlers.LoginHandler;
import com.elnono.shopping.model.LoginViewModel;

public class LoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    /**
     * Runs on each edit of the password field once executeBindings has attached it; it copies the
     * text into the current model and drops it when no model is set.
     */
    private InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordInput);
            LoginViewModel viewModel = LoginBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(text);
            }
        }
    };
    /**
     * Same as passwordAttrChanged, for the username field and setUsername.
     */
    private InverseBindingListener usernameAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(LoginBinding.this.usernameInput);
            LoginViewModel viewModel = LoginBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.setUsername(text);
            }
        }
    };
    public final TextInputEditText passwordInput;
    public final TextInputEditText usernameInput;
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x4 username, 0x8 password, 0x10 full
     * invalidate; -1 marks everything dirty until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    private LoginHandler mHandler;
    private LoginViewModel mViewModel;
    private final ScrollView rootLayout;
    public final TextView forgotPassword;
    public final MaterialButton login;
    public final ImageView loginThroughFp;
    public final TextInputLayout passLayout;
    public final TextView register;
    public final View toolbar;
    public final TextInputLayout userLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.userlayout11, 5);
        sViewsWithIds.put(R.id.passLayout11, 6);
        sViewsWithIds.put(R.id.forgot_password, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.register, 9);
        sViewsWithIds.put(R.id.login_through_fp, 10);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
        // view model.
        super(bindingComponent, root, 1);
        // Slots 0 to 3 (root, app bar, username, password) are found by tag and 4 to 10 by the id
        // table, 11 in all.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.usernameInput = (TextInputEditText) bindings[2];
        this.usernameInput.setTag(null);
        this.forgotPassword = (TextView) bindings[7];
        this.login = (MaterialButton) bindings[8];
        this.loginThroughFp = (ImageView) bindings[10];
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.passLayout = (TextInputLayout) bindings[6];
        this.register = (TextView) bindings[9];
        this.toolbar = (View) bindings[4];
        this.userLayout = (TextInputLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet it lies inside masks 21, 25 and 16, so the next pass
                // rereads both fields and reattaches the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 13 goes to setHandler and id 8 to setViewModel; any other id returns false, meaning the
     * variable was not taken. A wrong object type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setHandler((LoginHandler) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setViewModel((LoginViewModel) variable);
        }
        return true;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        // Moves observation from any previous model to this one before storing it, so the old
        // model's change callbacks no longer drive this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setHandler(LoginHandler Handler) {
        this.mHandler = Handler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model changed and sets 0x1, which refreshes both fields.
        // Example: field 26 sets 0x4, and in executeBindings 21 & 0x4 is non-zero while 25 & 0x4
        // is zero, so only the username is reread. Field 19 sets 0x8 and reaches only the
        // password.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelUsername = null;
        String viewModelPassword = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps bits set during the pass for
            // a later pass instead of losing them.
            this.mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.mViewModel;
        // 29 is 0x1|0x4|0x8|0x10, every bit that needs a model read; with a null model both
        // strings stay null and are written as null.
        if ((29 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
            }
            if ((21 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelUsername = viewModel.getUsername();
                }
            }
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((16 & dirtyFlags) != 0) {
            // Watchers are attached only after invalidateAll (0x10), not on each property change.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.usernameAttrChanged);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, viewModelUsername);
        }
    }
}
