/*
 * Binds the home_product_carousal layout to a ProductCarousel. The carousel's title goes to a
 * TextView, its product list is handed to BindingAdapters.setProducts for the RecyclerView, and
 * the root is hidden when the list is empty or missing. setCarouselData sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings runs on either bit (mask 0x3), and inflation goes
 * through DataBindingUtil, which creates this binding for the layout.
 */
package com.elnono.shopping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.data.home.CarouselProduct;
import com.elnono.shopping.data.home.ProductCarousel;
import com.elnono.shopping.dialog.BindingAdapters;

@SuppressWarnings("unchecked")
public class HomeProductCarouselBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view_all view is found only by id, in slot 3. It has no bound expression, so the
        // constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.view_all, 3);
    }
    // views
    @Nullable
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView carouselRecyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView viewAllText;
    // variables
    @Nullable
    private ProductCarousel carouselData;

    public HomeProductCarouselBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 the root layout, 1 the title, 2 the RecyclerView, and 3
        // view_all.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carouselRecyclerView = (RecyclerView) bindings[2];
        this.carouselRecyclerView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.viewAllText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * root and attachToRoot follow LayoutInflater's rules: root supplies the layout params, and
     * the view is added to root only when attachToRoot is true.
     */
    public static HomeProductCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeProductCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_product_carousal, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, as the carousel data; any other id returns false.
        if (8 == variableId) {
            setCarouselData((ProductCarousel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which falls inside mask 0x3, so the next pass re-reads the title and products
     * and recomputes the root's visibility.
     */
    public void setCarouselData(@Nullable ProductCarousel CarouselData) {
        this.carouselData = CarouselData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<CarouselProduct> carouselDataProducts = null;
        int productsLength = 0;
        ProductCarousel carouselData = this.carouselData;
        java.lang.String carouselDataTitleString = null;
        boolean productsNullableSize = false;
        int carouselDataProductsVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (carouselData != null) {
                    // read carouselData.products
                    carouselDataProducts = carouselData.getProducts();
                    // read carouselData.title
                    carouselDataTitleString = carouselData.getTitle();
                }


                    // A null carousel or a null product list leaves productsLength at 0, so the
                    // root becomes GONE. Example: a list of 3 products gives 3 > 0, and the root
                    // becomes VISIBLE.
                    if (carouselDataProducts != null) {
                        // read carouselData.products.size()
                        productsLength = carouselDataProducts.size();
                    }
                // read carouselData.products.size() > 0
                productsNullableSize = productsLength > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(productsNullableSize) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read carouselData.products.size() > 0 ? View.VISIBLE : View.GONE
                carouselDataProductsVisibility = (productsNullableSize) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(carouselDataProductsVisibility);
            // The product list is passed on even when it is null, and the project's setProducts
            // adapter receives it as is.
            BindingAdapters.setProducts(this.carouselRecyclerView, carouselDataProducts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, carouselDataTitleString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselData
        flag 1 (0x2L): null
        flag 2 (0x4L): carouselData.products.size() > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): carouselData.products.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
