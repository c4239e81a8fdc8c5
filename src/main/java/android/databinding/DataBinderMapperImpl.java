package android.databinding;

import android.view.View;

import com.elnono.shopping.R;

/**
 * Maps each data-bound layout to its binding class. The root view of such a layout carries the
 * tag "layout/<layout name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        String expected = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_my_wishlist: return new com.elnono.shopping.databinding.WishlistBinding(component, view);
            case R.layout.product_item_wishlist: return new com.elnono.shopping.databinding.ProductItemBinding3(component, view);
            case R.layout.fragment_profile: return new com.elnono.shopping.databinding.FragmentProfileBinding(component, view);
            case R.layout.activity_main: return new com.elnono.shopping.databinding.HomeBinding(component, view);
            case R.layout.bottom_navigation: return new com.elnono.shopping.databinding.BottomNavBinding(component, view);
            case R.layout.home_product_carousal: return new com.elnono.shopping.databinding.HomeProductCarouselBinding(component, view);
            case R.layout.left_nav_layout: return new com.elnono.shopping.databinding.LeftNavBinding(component, view);
            case R.layout.single_layout_brands: return new com.elnono.shopping.databinding.SingleLayoutBrandsBinding(component, view);
            case R.layout.activity_subcategory: return new com.elnono.shopping.databinding.ActivitySubcategoryBinding(component, view);
            case R.layout.activity_cart: return new com.elnono.shopping.databinding.CartBinding(component, view);
            case R.layout.item_cart: return new com.elnono.shopping.databinding.CartItemBinding(component, view);
            case R.layout.item_cart_total: return new com.elnono.shopping.databinding.CartTotalBinding(component, view);
            case R.layout.proceed_to_checkout_dialog: return new com.elnono.shopping.databinding.ProceedCheckoutDialogBinding(component, view);
            case R.layout.activity_checkout: return new com.elnono.shopping.databinding.CheckoutBinding(component, view);
            case R.layout.checkout_address: return new com.elnono.shopping.databinding.CheckoutAddressBinding2(component, view);
            case R.layout.checkout_new_address: return new com.elnono.shopping.databinding.CheckoutAddressBinding3(component, view);
            case R.layout.fragment_shipping_address: return new com.elnono.shopping.databinding.FragmentShippingAddressBinding(component, view);
            case R.layout.fragment_guest: return new com.elnono.shopping.databinding.FragmentGuestBinding(component, view);
            case R.layout.fragment_shipping_method: return new com.elnono.shopping.databinding.FragmentShippingMethodBinding(component, view);
            case R.layout.gdpr_notification_info_layout: return new com.elnono.shopping.databinding.GdprNotificationInfoBinding(component, view);
            case R.layout.checkout_continue: return new com.elnono.shopping.databinding.CheckoutContinueBinding(component, view);
            case R.layout.confirm_order: return new com.elnono.shopping.databinding.ConfirmOrderBinding(component, view);
            case R.layout.activity_order_placed: return new com.elnono.shopping.databinding.OrderPlacedBinding(component, view);
            case R.layout.activity_payment_success: return new com.elnono.shopping.databinding.PaymentSuccessBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
