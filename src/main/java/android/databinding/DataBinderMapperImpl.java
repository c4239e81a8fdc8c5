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
            case R.layout.activity_category: return new com.elnono.shopping.databinding.CategoryBinding(component, view);
            case R.layout.category_list: return new com.elnono.shopping.databinding.CategoryListBinding(component, view);
            case R.layout.product_list_item: return new com.elnono.shopping.databinding.ProductListItemBinding(component, view);
            case R.layout.product_detail: return new com.elnono.shopping.databinding.ProductDetailBinding(component, view);
            case R.layout.sort_item_layout: return new com.elnono.shopping.databinding.SortItemLayoutBinding(component, view);
            case R.layout.sort_item_layout_for_manufacture: return new com.elnono.shopping.databinding.SortItemLayoutForManufactureBinding(component, view);
            case R.layout.view_more_item_layout: return new com.elnono.shopping.databinding.ViewMoreItemBinding(component, view);
            case R.layout.activity_cmspage: return new com.elnono.shopping.databinding.WebViewBinding(component, view);
            case R.layout.recent_search_item_layout: return new com.elnono.shopping.databinding.RecentSearchItemBinding(component, view);
            case R.layout.activity_brower_by_brands: return new com.elnono.shopping.databinding.ActivityBrowerByBrandsBinding(component, view);
            case R.layout.fragment_sub_category_v3_theme: return new com.elnono.shopping.databinding.FragmentSubCategoryV3ThemeBinding(component, view);
            case R.layout.footer_menu_layout: return new com.elnono.shopping.databinding.FooterMenuLayoutBinding(component, view);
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
