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
            case R.layout.activity_view_product_simple: return new com.elnono.shopping.databinding.SimpleProductBinding(component, view);
            case R.layout.view_product_simple_option_layout: return new com.elnono.shopping.databinding.ThemeQtyItemBinding(component, view);
            case R.layout.layout_view_product_small_image_view: return new com.elnono.shopping.databinding.ProductSmallImageBinding(component, view);
            case R.layout.activity_image_gallery: return new com.elnono.shopping.databinding.ImageGalleryBinding(component, view);
            case R.layout.image_item: return new com.elnono.shopping.databinding.ImageItemBinding(component, view);
            case R.layout.similar_products: return new com.elnono.shopping.databinding.SimilarProductsBinding(component, view);
            case R.layout.fragment_bottom_sheet: return new com.elnono.shopping.databinding.BottomSheetBinding(component, view);
            case R.layout.fragment_detail_feature: return new com.elnono.shopping.databinding.FeatureDetailBinding(component, view);
            case R.layout.single_feature: return new com.elnono.shopping.databinding.SingleFeatureBinding(component, view);
            case R.layout.language_layout: return new com.elnono.shopping.databinding.LanguageLayoutBinding(component, view);
            case R.layout.activity_review__list: return new com.elnono.shopping.databinding.ActivityReviewListBinding(component, view);
            case R.layout.custom_toast: return new com.elnono.shopping.databinding.CustomToastBinding(component, view);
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
