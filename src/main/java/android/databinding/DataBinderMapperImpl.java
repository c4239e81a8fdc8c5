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
            case R.layout.activity_my_orders: return new com.elnono.shopping.databinding.MyOrdersBinding(component, view);
            case R.layout.fragment_dash_board_my_orders: return new com.elnono.shopping.databinding.MyOrderBinding(component, view);
            case R.layout.product_summary: return new com.elnono.shopping.databinding.ProductSummaryBinding(component, view);
            case R.layout.activity_order_details: return new com.elnono.shopping.databinding.OrderDetailsBinding(component, view);
            case R.layout.order_item: return new com.elnono.shopping.databinding.OrderItemBinding(component, view);
            case R.layout.ordered_products_inf: return new com.elnono.shopping.databinding.OrderedProductsItemBinding(component, view);
            case R.layout.order_return_item: return new com.elnono.shopping.databinding.OrderItemBinding2(component, view);
            case R.layout.activity_return_info: return new com.elnono.shopping.databinding.ReturnDetailsBinding(component, view);
            case R.layout.activity_return_request: return new com.elnono.shopping.databinding.ReturnRequestBinding(component, view);
            case R.layout.activity_my_return: return new com.elnono.shopping.databinding.MyReturnBinding(component, view);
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
