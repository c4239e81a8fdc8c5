/*
 * Shows a Category's order fields in six text views of an order summary row and sends the action
 * button's click to a DashBoardMyOrderHandler. setHandler and setModel store the value, set a
 * dirty bit under the lock and request a rebind; executeBindings later takes and clears the bits
 * and pushes the model's strings into the views. The button listener is attached only on a full
 * refresh and reads mHandler and mModel at click time, so replacing the handler needs no view
 * update.
 */
package com.elnono.shopping.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.view.View;

import com.elnono.shopping.handlers.DashBoardMyOrderHandler;
import com.elnono.shopping.model.Category;

public class ProductSummaryBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        includedLayouts = null;
        // With no index map, every view is located through its binding tag, and mapBindings fills
        // slots 0 to 7.
        viewIndexMap = null;
    }
    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView countText;
    // variables
    @Nullable
    private DashBoardMyOrderHandler mHandler;
    @Nullable
    private Category mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    public ProductSummaryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 and the seven bound children at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexMap);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        this.addressText = (android.widget.TextView) bindings[1];
        this.addressText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[6];
        this.valueText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[4];
        this.extraText.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; it falls inside both the 0x6 text mask and the 0x4
                // listener mask, so the next pass rebinds all six texts and the button listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the handler variable, 8 the model variable
        if (13 == variableId) {
            setHandler((DashBoardMyOrderHandler) variable);
        }
        else if (8 == variableId) {
            setModel((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable DashBoardMyOrderHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is outside every mask that executeBindings tests, so a new handler changes
            // no view; it is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setModel(@Nullable Category Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites all six texts from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock keeps a setter that runs during the pass
            // from being lost: its bit lands in the cleared field and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashBoardMyOrderHandler handler = mHandler;
        java.lang.String countCountText = null;
        java.lang.String modelOrderValueString = null;
        java.lang.String modelItemsNUMString = null;
        java.lang.String modelOrderLabelString = null;
        java.lang.String modelName = null;
        java.lang.String modelDiscountString = null;
        Category model = mModel;

        // 0x6 is the model bit 0x2 plus the full-refresh bit 0x4; after setModel alone the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the texts update.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every string null, and each text view is then given null
                // text.
                if (model != null) {
                    // read model.countText
                    countCountText = model.getCountText();
                    // read model.orderValue
                    modelOrderValueString = model.getOrderValue();
                    // read model.itemsNum
                    modelItemsNUMString = model.getItemsNum();
                    // read model.orderLabel
                    modelOrderLabelString = model.getOrderLabel();
                    // read model.name
                    modelName = model.getName();
                    // read model.discount
                    modelDiscountString = model.getDiscount();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelOrderLabelString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, modelItemsNUMString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelOrderValueString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, modelDiscountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countCountText);
        }
        // Only a full refresh attaches the listener: after setModel alone, 0x2 & 0x4 = 0, so this
        // step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(actionClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                DashBoardMyOrderHandler handler = mHandler;
                // model
                Category model = mModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With no handler the click is dropped; with one, the current model is passed as
                // it is and may be null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onActionClick(model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
