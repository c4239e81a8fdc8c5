/*
 * Shows a Brand's image in a card and sends card clicks to a BrandClickHandler. setHandler and
 * setBrand set dirty bits and request a rebind; executeBindings loads the brand image when the
 * brand changes or on a full refresh, and attaches the click listener only on a full refresh. The
 * listener reads the handler and brand when clicked, so swapping the handler changes no view. The
 * inflate methods create the binding from the single_layout_brands layout.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.handlers.BrandClickHandler;
import com.elnono.shopping.model.Brand;

public class SingleLayoutBrandsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        includedLayouts = null;
        // No index map: both views are found through binding tags, filling slots 0 and 1.
        viewIndexMap = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView brandImage;
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    // variables
    @Nullable
    private BrandClickHandler mHandler;
    @Nullable
    private Brand mBrand;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;

    public SingleLayoutBrandsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the card at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap);
        this.brandImage = (android.widget.ImageView) bindings[1];
        this.brandImage.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static SingleLayoutBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleLayoutBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if single_layout_brands is bound to this class.
        return (SingleLayoutBrandsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.single_layout_brands, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 image mask and the 0x4 listener mask, so the next
                // pass loads the image and attaches the listener.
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
        // 13 is the handler variable, 8 the brand variable
        if (13 == variableId) {
            setHandler((BrandClickHandler) variable);
        }
        else if (8 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable BrandClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x1 is outside both masks, so a new handler only affects later clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setBrand(@Nullable Brand Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next pass reloads the image.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a setter that runs during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        BrandClickHandler handler = mHandler;
        java.lang.String brandImage = null;
        Brand brand = mBrand;

        // For example, after setBrand alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the image
        // is reloaded.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null brand leaves the URL null, and loadBrandImage is still called with it.
                if (brand != null) {
                    // read brand.image
                    brandImage = brand.getImage();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The third argument is passed as null; only the brand's image value is supplied.
            ImageBindingAdapter.loadBrandImage(this.brandImage, brandImage, null);
        }
        // After setBrand alone, 0x2 & 0x4 = 0, so the listener is not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(cardClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                BrandClickHandler handler = mHandler;
                // brand
                Brand brand = mBrand;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With no handler the click is dropped; with one, the current brand is passed and
                // may be null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onBrandClick(brand);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
