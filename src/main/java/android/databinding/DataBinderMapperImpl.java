/*
 * Turns a layout id and the root view inflated from that layout into the layout's data-binding
 * class, and turns a root view's tag back into a layout id. getDataBinder first requires the
 * root's tag to equal "layout/" plus the layout's resource entry name plus "_0", then picks the
 * binding class through a switch on R.layout ids. getLayoutId parses that same tag form and looks
 * the name up as a field of R.layout. convertBrIdToString knows only id 0, which BR calls _all.
 * The class keeps no state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.elnono.shopping.R;

/**
 * Maps each data-bound layout to its binding class. The root view of such a layout carries the
 * tag "layout/<layout name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Called with the root of a freshly inflated layout. It returns the matching binding, throws
     * when the root's tag doesn't fit the layout, and returns null for a layout id whose tag
     * matches but which has no case below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is kept as an Object and compared with equals, so a null tag or a tag of another
        // type fails the check below instead of causing a cast or null error.
        Object tag = view.getTag();
        // The expected tag is built from the resource's entry name, not its number: for
        // R.layout.toolbar it is "layout/toolbar_0". An id that names no resource makes
        // getResourceEntryName throw Resources.NotFoundException here, before the switch is
        // reached.
        String expected = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        // This check refuses to build a binding over the wrong view tree. A root inflated from
        // another layout, or one with no tag, is rejected here even when layoutId is listed below.
        if (!expected.equals(tag)) {
            // The message carries the numeric id and the tag that was found, which may be null.
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // Each case passes the same component and root view to one binding class. Java allows each
        // id in only one case, so every listed layout maps to exactly one class.
        switch (layoutId) {
            // Class names don't follow layout names, so read each pair here rather than deriving
            // it: activity_my_wishlist builds WishlistBinding and product_item_wishlist builds
            // ProductItemBinding3.
            case R.layout.activity_my_wishlist: return new com.elnono.shopping.databinding.WishlistBinding(component, view);
            case R.layout.product_item_wishlist: return new com.elnono.shopping.databinding.ProductItemBinding3(component, view);
            case R.layout.fragment_profile: return new com.elnono.shopping.databinding.FragmentProfileBinding(component, view);
            // activity_main builds HomeBinding, while main_activity further down builds
            // MainActivityBinding; these are two separate layouts with separate classes.
            case R.layout.activity_main: return new com.elnono.shopping.databinding.HomeBinding(component, view);
            case R.layout.bottom_navigation: return new com.elnono.shopping.databinding.BottomNavBinding(component, view);
            case R.layout.home_product_carousal: return new com.elnono.shopping.databinding.HomeProductCarouselBinding(component, view);
            case R.layout.left_nav_layout: return new com.elnono.shopping.databinding.LeftNavBinding(component, view);
            case R.layout.single_layout_brands: return new com.elnono.shopping.databinding.SingleLayoutBrandsBinding(component, view);
            case R.layout.activity_subcategory: return new com.elnono.shopping.databinding.ActivitySubcategoryBinding(component, view);
            case R.layout.camera_preview: return new com.elnono.shopping.databinding.CameraPreviewBinding(component, view);
            case R.layout.directory_picker: return new com.elnono.shopping.databinding.DirectoryPickerBinding(component, view);
            case R.layout.empty_layout: return new com.elnono.shopping.databinding.EmptyLayoutBinding(component, view);
            case R.layout.featured_product: return new com.elnono.shopping.databinding.FeaturedProductBinding(component, view);
            case R.layout.frame_container: return new com.elnono.shopping.databinding.FrameContainerBinding(component, view);
            case R.layout.image_card: return new com.elnono.shopping.databinding.ImageCardBinding(component, view);
            case R.layout.latest_products: return new com.elnono.shopping.databinding.LatestProductsBinding(component, view);
            case R.layout.link_check_box: return new com.elnono.shopping.databinding.LinkCheckBoxBinding(component, view);
            case R.layout.loading_dialog: return new com.elnono.shopping.databinding.LoadingDialogBinding(component, view);
            case R.layout.main_activity: return new com.elnono.shopping.databinding.MainActivityBinding(component, view);
            case R.layout.nav_drawer: return new com.elnono.shopping.databinding.NavDrawerBinding(component, view);
            case R.layout.notify_others: return new com.elnono.shopping.databinding.NotifyOthersBinding(component, view);
            case R.layout.ok_layout: return new com.elnono.shopping.databinding.OkLayoutBinding(component, view);
            case R.layout.relative_layout: return new com.elnono.shopping.databinding.RelativeLayoutBinding(component, view);
            case R.layout.seller_orders: return new com.elnono.shopping.databinding.SellerOrdersBinding(component, view);
            case R.layout.shop_details: return new com.elnono.shopping.databinding.ShopDetailsBinding(component, view);
            case R.layout.tab_pager: return new com.elnono.shopping.databinding.TabPagerBinding(component, view);
            case R.layout.view_product: return new com.elnono.shopping.databinding.ViewProductBinding(component, view);
            // The numbered classes belong to different layouts that share a base name:
            // ProductItemBinding2 for product_item_seller, ProductItemBinding3 for
            // product_item_wishlist and ProductItemBinding4 for product_item_card.
            case R.layout.product_item_seller: return new com.elnono.shopping.databinding.ProductItemBinding2(component, view);
            case R.layout.product_item_card: return new com.elnono.shopping.databinding.ProductItemBinding4(component, view);
            case R.layout.toolbar: return new com.elnono.shopping.databinding.ToolbarBinding(component, view);
            // There are two address book layouts: activity_addr_book builds AddressBookBinding and
            // fragment_dashboard_my_address builds AddressBookBinding2.
            case R.layout.activity_addr_book: return new com.elnono.shopping.databinding.AddressBookBinding(component, view);
            case R.layout.fragment_dashboard_my_address: return new com.elnono.shopping.databinding.AddressBookBinding2(component, view);
            case R.layout.address_items: return new com.elnono.shopping.databinding.AddressItemBinding(component, view);
            case R.layout.address_card: return new com.elnono.shopping.databinding.AddressCardBinding(component, view);
            case R.layout.address_form: return new com.elnono.shopping.databinding.AddressFormBinding(component, view);
            case R.layout.activity_login: return new com.elnono.shopping.databinding.LoginBinding(component, view);
            case R.layout.activity_create_account: return new com.elnono.shopping.databinding.RegisterBinding(component, view);
            case R.layout.activity_account_info: return new com.elnono.shopping.databinding.AccountInfoBinding(component, view);
            // activity_dashboard builds DashboardBinding2; the plain DashboardBinding belongs to
            // dashboard_tabs near the end of the switch.
            case R.layout.activity_dashboard: return new com.elnono.shopping.databinding.DashboardBinding2(component, view);
            case R.layout.activity_newsletter: return new com.elnono.shopping.databinding.NewsletterBinding(component, view);
            case R.layout.activity_my_downloads: return new com.elnono.shopping.databinding.MyDownloadsBinding(component, view);
            case R.layout.item_my_downloadable_product: return new com.elnono.shopping.databinding.MyDownloadableProductBinding(component, view);
            case R.layout.activity_wallet: return new com.elnono.shopping.databinding.WalletBinding(component, view);
            case R.layout.activity_notification: return new com.elnono.shopping.databinding.NotificationBinding(component, view);
            case R.layout.item_notification: return new com.elnono.shopping.databinding.NotificationItemBinding(component, view);
            case R.layout.custom_toast: return new com.elnono.shopping.databinding.CustomToastBinding(component, view);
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
            case R.layout.activity_category: return new com.elnono.shopping.databinding.CategoryBinding(component, view);
            case R.layout.category_list: return new com.elnono.shopping.databinding.CategoryListBinding(component, view);
            case R.layout.product_list_item: return new com.elnono.shopping.databinding.ProductListItemBinding(component, view);
            case R.layout.product_detail: return new com.elnono.shopping.databinding.ProductDetailBinding(component, view);
            case R.layout.sort_item_layout: return new com.elnono.shopping.databinding.SortItemLayoutBinding(component, view);
            case R.layout.sort_item_layout_for_manufacture: return new com.elnono.shopping.databinding.SortItemLayoutForManufactureBinding(component, view);
            case R.layout.view_more_item_layout: return new com.elnono.shopping.databinding.ViewMoreItemBinding(component, view);
            // activity_cmspage builds WebViewBinding, a class name that doesn't point back to its
            // layout.
            case R.layout.activity_cmspage: return new com.elnono.shopping.databinding.WebViewBinding(component, view);
            case R.layout.recent_search_item_layout: return new com.elnono.shopping.databinding.RecentSearchItemBinding(component, view);
            case R.layout.activity_brower_by_brands: return new com.elnono.shopping.databinding.ActivityBrowerByBrandsBinding(component, view);
            case R.layout.fragment_sub_category_v3_theme: return new com.elnono.shopping.databinding.FragmentSubCategoryV3ThemeBinding(component, view);
            case R.layout.footer_menu_layout: return new com.elnono.shopping.databinding.FooterMenuLayoutBinding(component, view);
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
            case R.layout.dashboard_tabs: return new com.elnono.shopping.databinding.DashboardBinding(component, view);
            case R.layout.filter_item: return new com.elnono.shopping.databinding.FilterItemBinding(component, view);
            case R.layout.item_filter: return new com.elnono.shopping.databinding.ItemFilterBinding(component, view);
            // This is reached only by a layout whose root tag matched but which has no case here,
            // so callers get null rather than an exception.
            default:
                return null;
        }
    }

    /**
     * This overload is for bindings spread over several root views. No layout is handled that way,
     * so it always yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * This reverses the tag check above, from a root view's tag back to the R.layout id. It gives
     * 0 when the tag isn't of the "layout/<name>_0" form or names no layout field.
     */
    @Override
    public int getLayoutId(String tag) {
        // Together, the two checks mean the tag is at least nine characters long ("layout/" plus
        // "_0"), so the substring below can't run out of bounds.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the seven-character "layout/" prefix and the two-character "_0" suffix, then
            // reads the static int field of that name. For example, "layout/toolbar_0" has length
            // 16, substring(7, 14) gives "toolbar", and the result is R.layout.toolbar.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no such field, such as the empty name left by "layout/_0", ends up here
            // and gives 0, the same answer as a malformed tag.
            return 0;
        }
    }

    /**
     * Turns a BR id back into its name; BR names only _all, whose id is 0.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Every other id yields null.
        return id == 0 ? "_all" : null;
    }
}
