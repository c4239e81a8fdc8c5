/*
 * Binds a product detail screen's views to a ProductDetail model and an ItemHandler, and forwards
 * clicks on its action views to that handler. The constructor resolves the views of the inflated
 * layout into final fields, creates one click wrapper per action and calls invalidateAll, so the
 * first pass binds everything. The setters store a variable, set a dirty bit under the instance
 * lock and request a rebind. executeBindings later takes a snapshot of those bits and refreshes
 * only the groups of views they affect. An included binding receives the same product and handler
 * and is run at the end of each pass, and clicks read the current handler and product at the
 * moment they happen.
 */
package com.elnono.shopping.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnono.shopping.R;
import com.elnono.shopping.dialog.ImageBindingAdapter;
import com.elnono.shopping.dialog.StringUtils;

/**
 * Implements the listener interface so that each wrapped OnClickListener created in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class SimpleProductBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include in the layout: the view at binding index 13 hosts the included
     * layout, whose binding object is stored at index 28 of the 91-slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices 27 to 90 for views that are found by id rather than by
     * binding tag; this class sets no value or listener on any of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 91 must match the array length passed to mapBindings, so that every index from
        // 0 to 90 has a slot.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(91);
        sIncludes.setIncludes(13, 
            new String[] {"view_product_simple_option_layout"},
            new int[] {28},
            new int[] {com.elnono.shopping.R.layout.view_product_simple_option_layout});
        // Each entry pairs an R.id with the slot its view is written to, and the constructor reads
        // these slots back by the same index; for example, the toolbar id lands in slot 27, which
        // becomes toolbarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnono.shopping.R.id.toolbar, 27);
        sViewsWithIds.put(com.elnono.shopping.R.id.layoutContainer, 29);
        sViewsWithIds.put(com.elnono.shopping.R.id.add_to_cart_LL, 30);
        sViewsWithIds.put(com.elnono.shopping.R.id.view_product_scroll_view, 31);
        sViewsWithIds.put(com.elnono.shopping.R.id.view_product_simple_detail_layout, 32);
        sViewsWithIds.put(com.elnono.shopping.R.id.banner_image, 33);
        sViewsWithIds.put(com.elnono.shopping.R.id.pagerLayout, 34);
        sViewsWithIds.put(com.elnono.shopping.R.id.pager_layout, 35);
        sViewsWithIds.put(com.elnono.shopping.R.id.banner_pager, 36);
        sViewsWithIds.put(com.elnono.shopping.R.id.dot_group, 37);
        sViewsWithIds.put(com.elnono.shopping.R.id.arbtn, 38);
        sViewsWithIds.put(com.elnono.shopping.R.id.featured_product_hsv, 39);
        sViewsWithIds.put(com.elnono.shopping.R.id.smallImageBtnlayout, 40);
        sViewsWithIds.put(com.elnono.shopping.R.id.productRatinglayout, 41);
        sViewsWithIds.put(com.elnono.shopping.R.id.product_shortDescription, 42);
        sViewsWithIds.put(com.elnono.shopping.R.id.product_code, 43);
        sViewsWithIds.put(com.elnono.shopping.R.id.seller_details, 44);
        sViewsWithIds.put(com.elnono.shopping.R.id.seller_name, 45);
        sViewsWithIds.put(com.elnono.shopping.R.id.review_guest, 46);
        sViewsWithIds.put(com.elnono.shopping.R.id.add_your_review_txt, 47);
        sViewsWithIds.put(com.elnono.shopping.R.id.tierPricesLinearLayoutPrice, 48);
        sViewsWithIds.put(com.elnono.shopping.R.id.special_product_price_save, 49);
        sViewsWithIds.put(com.elnono.shopping.R.id.price_in_reward_points, 50);
        sViewsWithIds.put(com.elnono.shopping.R.id.noOfReviewTV, 51);
        sViewsWithIds.put(com.elnono.shopping.R.id.minimum_container, 52);
        sViewsWithIds.put(com.elnono.shopping.R.id.minimum_text, 53);
        sViewsWithIds.put(com.elnono.shopping.R.id.customOptionLLOuter, 54);
        sViewsWithIds.put(com.elnono.shopping.R.id.requiredFieldTV, 55);
        sViewsWithIds.put(com.elnono.shopping.R.id.customOptionLL, 56);
        sViewsWithIds.put(com.elnono.shopping.R.id.tierPricesLinearLayoutStyle, 57);
        sViewsWithIds.put(com.elnono.shopping.R.id.tierPricesLinearLayout, 58);
        sViewsWithIds.put(com.elnono.shopping.R.id.sold_by_layout, 59);
        sViewsWithIds.put(com.elnono.shopping.R.id.sold_by_container, 60);
        sViewsWithIds.put(com.elnono.shopping.R.id.sold_by_label, 61);
        sViewsWithIds.put(com.elnono.shopping.R.id.sold_by_title, 62);
        sViewsWithIds.put(com.elnono.shopping.R.id.sellerratingTV, 63);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRatingTitle, 64);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRating_label1, 65);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRating_rating1, 66);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRating_label2, 67);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRating_rating2, 68);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRating_label3, 69);
        sViewsWithIds.put(com.elnono.shopping.R.id.averageRating_rating3, 70);
        sViewsWithIds.put(com.elnono.shopping.R.id.contact_us, 71);
        sViewsWithIds.put(com.elnono.shopping.R.id.assignProductLayout, 72);
        sViewsWithIds.put(com.elnono.shopping.R.id.newAssignProduct, 73);
        sViewsWithIds.put(com.elnono.shopping.R.id.newProduct, 74);
        sViewsWithIds.put(com.elnono.shopping.R.id.newProductCount, 75);
        sViewsWithIds.put(com.elnono.shopping.R.id.usedAssignProduct, 76);
        sViewsWithIds.put(com.elnono.shopping.R.id.usedProduct, 77);
        sViewsWithIds.put(com.elnono.shopping.R.id.usedProductCount, 78);
        sViewsWithIds.put(com.elnono.shopping.R.id.assignSellerNewList, 79);
        sViewsWithIds.put(com.elnono.shopping.R.id.assignSellerUsedList, 80);
        sViewsWithIds.put(com.elnono.shopping.R.id.spaces, 81);
        sViewsWithIds.put(com.elnono.shopping.R.id.sellerInfo, 82);
        sViewsWithIds.put(com.elnono.shopping.R.id.description_layotu, 83);
        sViewsWithIds.put(com.elnono.shopping.R.id.feature_layout, 84);
        sViewsWithIds.put(com.elnono.shopping.R.id.review_container, 85);
        sViewsWithIds.put(com.elnono.shopping.R.id.review_tv, 86);
        sViewsWithIds.put(com.elnono.shopping.R.id.review_layout, 87);
        sViewsWithIds.put(com.elnono.shopping.R.id.related_product_tv, 88);
        sViewsWithIds.put(com.elnono.shopping.R.id.related_Product_ll, 89);
        sViewsWithIds.put(com.elnono.shopping.R.id.view_product_progress_bar, 90);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout addToCartLL;
    @NonNull
    public final android.widget.TextView addToWishlistText;
    @NonNull
    public final android.widget.TextView addReviewPromptText;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView actionButton;
    @NonNull
    public final android.widget.LinearLayout assignProductLayout;
    @NonNull
    public final android.widget.LinearLayout assignSellerNewList;
    @NonNull
    public final android.widget.LinearLayout assignSellerUsedList;
    @NonNull
    public final android.widget.TextView averageRatingLabel1;
    @NonNull
    public final android.widget.TextView averageRatingLabel2;
    @NonNull
    public final android.widget.TextView averageRatingLabel3;
    @NonNull
    public final android.widget.RatingBar averageRatingRating1;
    @NonNull
    public final android.widget.RatingBar averageRatingRating2;
    @NonNull
    public final android.widget.RatingBar averageRatingRating3;
    @NonNull
    public final android.widget.TextView averageRatingTitle;
    @NonNull
    public final android.widget.RelativeLayout bannerImage;
    @NonNull
    public final android.support.v4.view.ViewPager bannerPager;
    @NonNull
    public final android.widget.TextView manufacturerText;
    @NonNull
    public final android.widget.TextView compareText;
    @NonNull
    public final android.widget.TextView contactUsText;
    @NonNull
    public final android.widget.RelativeLayout productRootLayout;
    @NonNull
    public final android.widget.LinearLayout customOptionLL;
    @NonNull
    public final android.widget.LinearLayout customOptionLLOuter;
    @NonNull
    public final android.widget.LinearLayout descriptionLayout;
    @NonNull
    public final android.widget.TextView contactSellerText;
    @NonNull
    public final android.widget.LinearLayout dotGroup;
    @NonNull
    public final android.widget.LinearLayout featureLayout;
    @NonNull
    public final android.widget.TextView viewAllReviewsText;
    @NonNull
    public final android.widget.HorizontalScrollView featuredProductScroll;
    @NonNull
    public final android.widget.RelativeLayout layoutContainer;
    /**
     * Index 13 is the view that hosts the include registered in sIncludes; the included content
     * itself is bound through actionOptionsBinding.
     */
    @NonNull
    private final android.widget.LinearLayout includedSellerLayout;
    @NonNull
    private final android.widget.TextView stockStatusText;
    @NonNull
    private final android.widget.TextView discountText;
    @NonNull
    private final android.widget.TextView askQuestionText;
    @NonNull
    private final android.widget.TextView addReviewText;
    @NonNull
    private final android.support.design.card.MaterialCardView sellerCard;
    @NonNull
    public final android.widget.LinearLayout minimumContainer;
    @NonNull
    public final android.widget.TextView minimumText;
    @NonNull
    public final android.widget.LinearLayout newAssignProduct;
    @NonNull
    public final android.widget.TextView newProduct;
    @NonNull
    public final android.widget.TextView newProductCount;
    @NonNull
    public final android.widget.TextView emailSellerText;
    @NonNull
    public final android.widget.TextView noOfReviewsText;
    /**
     * Holds the included layout's binding; executeBindings hands it the product and the handler,
     * and invalidateAll, hasPendingBindings and setLifecycleOwner forward to it.
     */
    @Nullable
    public final com.elnono.shopping.databinding.ThemeQtyItemBinding actionOptionsBinding;
    @NonNull
    public final android.widget.LinearLayout pagerLayout;
    @NonNull
    public final android.widget.LinearLayout pagerInnerLayout;
    @NonNull
    public final android.widget.TextView shareText;
    @NonNull
    public final android.widget.TextView rewardPointsPriceText;
    @NonNull
    public final android.widget.TextView productTitleText;
    @NonNull
    public final android.widget.LinearLayout productCode;
    @NonNull
    public final android.widget.ImageView productBrandLogo;
    @NonNull
    public final android.widget.TextView modelText;
    @NonNull
    public final android.widget.TextView productWeightText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.RatingBar productRatingBar;
    @NonNull
    public final android.widget.RatingBar sellerRatingBar;
    @NonNull
    public final android.widget.LinearLayout productRatingLayout;
    @NonNull
    public final android.widget.TextView shortDescriptionText;
    @NonNull
    public final android.widget.LinearLayout relatedProductLayout;
    @NonNull
    public final android.widget.TextView relatedProductText;
    @NonNull
    public final android.widget.TextView requiredFieldText;
    @NonNull
    public final android.widget.LinearLayout reviewContainer;
    @NonNull
    public final android.widget.LinearLayout reviewGuestLayout;
    @NonNull
    public final android.widget.LinearLayout reviewLayout;
    @NonNull
    public final android.widget.TextView reviewText;
    @NonNull
    public final android.widget.TextView rewardPointsText;
    @NonNull
    public final android.widget.LinearLayout sellerDetailsLayout;
    @NonNull
    public final android.widget.LinearLayout sellerInfoLayout;
    @NonNull
    public final android.widget.TextView sellerNameText;
    @NonNull
    public final android.widget.TextView sellerRatingText;
    @NonNull
    public final android.widget.ImageView wishlistIcon;
    @NonNull
    public final android.widget.LinearLayout smallImageButtonLayout;
    @NonNull
    public final android.widget.LinearLayout soldByContainer;
    @NonNull
    public final android.widget.TextView soldByLabel;
    @NonNull
    public final android.widget.LinearLayout soldByLayout;
    @NonNull
    public final android.widget.TextView soldByTitle;
    @NonNull
    public final android.widget.LinearLayout spacesLayout;
    @NonNull
    public final android.widget.TextView priceDetailText;
    @NonNull
    public final android.widget.TextView specialPriceSaveText;
    @NonNull
    public final android.widget.TextView taxText;
    @NonNull
    public final android.widget.LinearLayout tierPricesLayout;
    @NonNull
    public final android.widget.RelativeLayout tierPricesPriceLayout;
    @NonNull
    public final android.widget.LinearLayout tierPricesStyleLayout;
    @NonNull
    public final android.view.View toolbarView;
    @NonNull
    public final android.widget.LinearLayout usedAssignProduct;
    @NonNull
    public final android.widget.TextView usedProduct;
    @NonNull
    public final android.widget.TextView usedProductCount;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.TextView writeReviewText;
    // variables
    @Nullable
    private com.elnono.shopping.handlers.ItemHandler mActionHandler;
    /**
     * Both variables are read only on the main binding paths: executeBindings copies them into
     * locals and _internalCallbackOnClick reads them again at click time.
     */
    @Nullable
    private com.elnono.shopping.model.product.ProductDetail mProductDetails;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Each listener field wraps the same callback target, this binding, and differs only in the
     * source id it reports; the ids run from 1 to 11.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Resolves every view once at construction; the listener wrappers are created before
     * invalidateAll requests the first pass, which is the pass that attaches them to the views.
     */
    public SimpleProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, the included binding, which reports its
        // changes through onFieldChange with local field id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the root's view tree and fills the 91-element array: tagged views give
        // indices 0 to 26, the sIncludes entry gives index 28 and the id table gives the rest, and
        // each cast below must match the type found at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds);
        this.addToCartLL = (android.widget.LinearLayout) bindings[30];
        this.addToWishlistText = (android.widget.TextView) bindings[2];
        // Clearing the tag removes the binding marker that let mapBindings find this view; only
        // the views found by tag, indices 0 to 26, get this call.
        this.addToWishlistText.setTag(null);
        this.addReviewPromptText = (android.widget.TextView) bindings[47];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[38];
        this.assignProductLayout = (android.widget.LinearLayout) bindings[72];
        this.assignSellerNewList = (android.widget.LinearLayout) bindings[79];
        this.assignSellerUsedList = (android.widget.LinearLayout) bindings[80];
        this.averageRatingLabel1 = (android.widget.TextView) bindings[65];
        this.averageRatingLabel2 = (android.widget.TextView) bindings[67];
        this.averageRatingLabel3 = (android.widget.TextView) bindings[69];
        this.averageRatingRating1 = (android.widget.RatingBar) bindings[66];
        this.averageRatingRating2 = (android.widget.RatingBar) bindings[68];
        this.averageRatingRating3 = (android.widget.RatingBar) bindings[70];
        this.averageRatingTitle = (android.widget.TextView) bindings[64];
        this.bannerImage = (android.widget.RelativeLayout) bindings[33];
        this.bannerPager = (android.support.v4.view.ViewPager) bindings[36];
        this.manufacturerText = (android.widget.TextView) bindings[14];
        this.manufacturerText.setTag(null);
        this.compareText = (android.widget.TextView) bindings[3];
        this.compareText.setTag(null);
        this.contactUsText = (android.widget.TextView) bindings[71];
        this.productRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.productRootLayout.setTag(null);
        this.customOptionLL = (android.widget.LinearLayout) bindings[56];
        this.customOptionLLOuter = (android.widget.LinearLayout) bindings[54];
        this.descriptionLayout = (android.widget.LinearLayout) bindings[83];
        this.contactSellerText = (android.widget.TextView) bindings[24];
        this.contactSellerText.setTag(null);
        this.dotGroup = (android.widget.LinearLayout) bindings[37];
        this.featureLayout = (android.widget.LinearLayout) bindings[84];
        this.viewAllReviewsText = (android.widget.TextView) bindings[25];
        this.viewAllReviewsText.setTag(null);
        this.featuredProductScroll = (android.widget.HorizontalScrollView) bindings[39];
        this.layoutContainer = (android.widget.RelativeLayout) bindings[29];
        this.includedSellerLayout = (android.widget.LinearLayout) bindings[13];
        this.includedSellerLayout.setTag(null);
        this.stockStatusText = (android.widget.TextView) bindings[16];
        this.stockStatusText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[19];
        this.discountText.setTag(null);
        this.askQuestionText = (android.widget.TextView) bindings[22];
        this.askQuestionText.setTag(null);
        this.addReviewText = (android.widget.TextView) bindings[26];
        this.addReviewText.setTag(null);
        this.sellerCard = (android.support.design.card.MaterialCardView) bindings[5];
        this.sellerCard.setTag(null);
        this.minimumContainer = (android.widget.LinearLayout) bindings[52];
        this.minimumText = (android.widget.TextView) bindings[53];
        this.newAssignProduct = (android.widget.LinearLayout) bindings[73];
        this.newProduct = (android.widget.TextView) bindings[74];
        this.newProductCount = (android.widget.TextView) bindings[75];
        this.emailSellerText = (android.widget.TextView) bindings[7];
        this.emailSellerText.setTag(null);
        this.noOfReviewsText = (android.widget.TextView) bindings[51];
        // Slot 28 holds the binding object of the included layout rather than a view, so it is
        // cast to ThemeQtyItemBinding.
        this.actionOptionsBinding = (com.elnono.shopping.databinding.ThemeQtyItemBinding) bindings[28];
        // Registers the included binding as a child of this one, so that its changes reach
        // onFieldChange with local field id 0.
        setContainedBinding(this.actionOptionsBinding);
        this.pagerLayout = (android.widget.LinearLayout) bindings[34];
        this.pagerInnerLayout = (android.widget.LinearLayout) bindings[35];
        this.shareText = (android.widget.TextView) bindings[6];
        this.shareText.setTag(null);
        this.rewardPointsPriceText = (android.widget.TextView) bindings[50];
        this.productTitleText = (android.widget.TextView) bindings[9];
        this.productTitleText.setTag(null);
        this.productCode = (android.widget.LinearLayout) bindings[43];
        this.productBrandLogo = (android.widget.ImageView) bindings[4];
        this.productBrandLogo.setTag(null);
        this.modelText = (android.widget.TextView) bindings[15];
        this.modelText.setTag(null);
        this.productWeightText = (android.widget.TextView) bindings[8];
        this.productWeightText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[11];
        this.priceText.setTag(null);
        this.productRatingBar = (android.widget.RatingBar) bindings[12];
        this.productRatingBar.setTag(null);
        this.sellerRatingBar = (android.widget.RatingBar) bindings[18];
        this.sellerRatingBar.setTag(null);
        this.productRatingLayout = (android.widget.LinearLayout) bindings[41];
        this.shortDescriptionText = (android.widget.TextView) bindings[42];
        this.relatedProductLayout = (android.widget.LinearLayout) bindings[89];
        this.relatedProductText = (android.widget.TextView) bindings[88];
        this.requiredFieldText = (android.widget.TextView) bindings[55];
        this.reviewContainer = (android.widget.LinearLayout) bindings[85];
        this.reviewGuestLayout = (android.widget.LinearLayout) bindings[46];
        this.reviewLayout = (android.widget.LinearLayout) bindings[87];
        this.reviewText = (android.widget.TextView) bindings[86];
        this.rewardPointsText = (android.widget.TextView) bindings[17];
        this.rewardPointsText.setTag(null);
        this.sellerDetailsLayout = (android.widget.LinearLayout) bindings[44];
        this.sellerInfoLayout = (android.widget.LinearLayout) bindings[82];
        this.sellerNameText = (android.widget.TextView) bindings[45];
        this.sellerRatingText = (android.widget.TextView) bindings[63];
        this.wishlistIcon = (android.widget.ImageView) bindings[21];
        this.wishlistIcon.setTag(null);
        this.smallImageButtonLayout = (android.widget.LinearLayout) bindings[40];
        this.soldByContainer = (android.widget.LinearLayout) bindings[60];
        this.soldByLabel = (android.widget.TextView) bindings[61];
        this.soldByLayout = (android.widget.LinearLayout) bindings[59];
        this.soldByTitle = (android.widget.TextView) bindings[62];
        this.spacesLayout = (android.widget.LinearLayout) bindings[81];
        this.priceDetailText = (android.widget.TextView) bindings[10];
        this.priceDetailText.setTag(null);
        this.specialPriceSaveText = (android.widget.TextView) bindings[49];
        this.taxText = (android.widget.TextView) bindings[20];
        this.taxText.setTag(null);
        this.tierPricesLayout = (android.widget.LinearLayout) bindings[58];
        this.tierPricesPriceLayout = (android.widget.RelativeLayout) bindings[48];
        this.tierPricesStyleLayout = (android.widget.LinearLayout) bindings[57];
        // toolbarView comes from slot 27, which is filled through the toolbar id in sViewsWithIds,
        // and is typed only as a plain View.
        this.toolbarView = (android.view.View) bindings[27];
        this.usedAssignProduct = (android.widget.LinearLayout) bindings[76];
        this.usedProduct = (android.widget.TextView) bindings[77];
        this.usedProductCount = (android.widget.TextView) bindings[78];
        this.progressBar = (android.widget.ProgressBar) bindings[90];
        this.scrollView = (android.widget.ScrollView) bindings[31];
        this.detailLayout = (android.widget.LinearLayout) bindings[32];
        this.writeReviewText = (android.widget.TextView) bindings[23];
        this.writeReviewText.setTag(null);
        // Stores this binding on the root view so that it can be recovered from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        // The source id, not the field name, decides which handler method runs; for example, id 6
        // on wishlistIcon and id 1 on addToWishlistText both end in onClickAddToWishlist.
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Requests the first full pass even though no variable has been set yet; with both
        // variables still null, the product views are bound from null values and clicks do
        // nothing.
        invalidateAll();
    }

    /**
     * Sets flag 3 (0x8); every block in executeBindings tests a mask that contains 0x8 (0x8, 0xc
     * and 0xa), so this one bit forces a complete rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards any bits already set, which loses nothing
                // because 0x8 already covers every block.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so its own next pass rebinds all of its
        // views too.
        actionOptionsBinding.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here, so several calls
        // before the pass collapse into one.
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included binding still has
     * pending bindings; the local check uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the included binding guards its own flags.
        if (actionOptionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 13 selects the handler and 8 the product, matching the ids the
     * setters pass to notifyPropertyChanged; any other id returns false, so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 13, and the same holds for id 8 below.
            setActionHandler((com.elnono.shopping.handlers.ItemHandler) variable);
        }
        else if (8 == variableId) {
            setProductDetails((com.elnono.shopping.model.product.ProductDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets flag 1 (0x2) under the lock, notifies observers of property 13 and
     * schedules a rebind; repeated calls before the pass runs only OR in the same bit, so the last
     * handler set is the one that gets bound.
     */
    public void setActionHandler(@Nullable com.elnono.shopping.handlers.ItemHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Follows the same sequence as setActionHandler but with flag 2 (0x4) and property 8; a null
     * product is accepted and later binds null texts and a rating of 0.
     */
    public void setProductDetails(@Nullable com.elnono.shopping.model.product.ProductDetail ProductDetails) {
        this.mProductDetails = ProductDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        // Because the bit is set before the rebind is requested, the scheduled pass always sees
        // this change.
        super.requestRebind();
    }

    /**
     * Only local field 0, the included binding, is observed; any other id returns false, meaning
     * nothing here needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionOptions((com.elnono.shopping.databinding.ThemeQtyItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets flag 0 (0x1) and returns true so that a rebind is
     * requested; changes with any other field id are ignored.
     */
    private boolean onChangeActionOptions(com.elnono.shopping.databinding.ThemeQtyItemBinding ActionOptions, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the owner on this binding first and then forwards it, so both bindings observe against
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionOptionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the dirty bits under the lock, so that a setter called during the pass
     * sets fresh bits for the next pass instead of being lost; it then updates only the groups of
     * views whose mask matches the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both fields into locals once keeps the whole pass consistent if a setter
        // replaces them while the views are being updated.
        com.elnono.shopping.handlers.ItemHandler actionHandler = mActionHandler;
        com.elnono.shopping.model.product.ProductDetail productDetails = mProductDetails;
        // These defaults are what the product block binds when productDetails is null: the text
        // views receive null and both rating bars receive 0.
        java.lang.String productDetailsStockStatus = null;
        java.lang.String productDetailsShowReview = null;
        int ratingVisibility = 0;
        int sellerCardVisibility = 0;
        java.lang.String manufacturerString = null;
        java.lang.String productDetailsName = null;
        int customOptionsVisibility = 0;
        java.lang.String productDetailsImage = null;
        int tierPricesVisibility = 0;
        java.lang.String productDetailsWeight = null;
        int manufacturerVisibility = 0;
        java.lang.String productDetailsPrice = null;
        int priceTextColor = 0;
        int productDetailsRating = 0;
        java.lang.String rewardString = null;
        int rewardVisibility = 0;
        java.lang.String specialPriceString = null;
        int specialPriceVisibility = 0;
        java.lang.String taxString = null;

        // The product block runs when flag 2 (product changed) or flag 3 (full invalidate) is set;
        // the mask 0xc is 0x4 OR 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.String productDetailsRewardPoints = null;
            java.lang.String productDetailsSpecialPrice = null;
            java.lang.String productDetailsTax = null;
            java.lang.Boolean productDetailsShowSellerCard = null;
            java.lang.String productDetailsSpecialPriceInfo = null;
            java.util.List<com.elnono.shopping.model.product.CustomOption> productDetailsCustomOptions = null;
            java.lang.String productDetailsManufacturer = null;
            java.util.List<com.elnono.shopping.model.product.TierPrice> productDetailsTierPrices = null;

                // With a null product none of the getters run, so every check below sees null
                // strings, null lists, a null Boolean and a rating of 0.
                if (productDetails != null) {
                    productDetailsRewardPoints = productDetails.getRewardPoints();
                    productDetailsSpecialPrice = productDetails.getSpecialPrice();
                    productDetailsName = productDetails.getName();
                    productDetailsImage = productDetails.getImage();
                    productDetailsTax = productDetails.getTax();
                    productDetailsShowSellerCard = productDetails.getShowSellerCard();
                    productDetailsSpecialPriceInfo = productDetails.getSpecialPriceInfo();
                    productDetailsShowReview = productDetails.showReview();
                    productDetailsCustomOptions = productDetails.getCustomOptions();
                    productDetailsStockStatus = productDetails.getStockStatus();
                    productDetailsManufacturer = productDetails.getManufacturer();
                    productDetailsPrice = productDetails.getPrice();
                    productDetailsWeight = productDetails.getWeight();
                    productDetailsTierPrices = productDetails.getTierPrices();
                    productDetailsRating = productDetails.getRating();
                }

                // read @string/reward
                rewardString = rewardPointsText.getResources().getString(R.string.reward, productDetailsRewardPoints);
                // The resource strings are formatted even when their argument is null; only the
                // visibility values computed from these checks decide whether the texts are shown.
                boolean rewardPointsNotEmpty = StringUtils.isNotEmpty(productDetailsRewardPoints);
                boolean validSpecialPrice = StringUtils.isValidSpecialPrice(productDetailsSpecialPrice);
                // hasSpecialPrice, not validSpecialPrice, decides the price-detail visibility and
                // the price color further down.
                boolean hasSpecialPrice = StringUtils.hasSpecialPrice(productDetailsSpecialPrice);
                // read @string/tax
                taxString = taxText.getResources().getString(R.string.tax, productDetailsTax);
                // safeUnbox turns a null Boolean into false, so a product without that value hides
                // the seller card.
                boolean showSellerCard = ViewDataBinding.safeUnbox(productDetailsShowSellerCard);
                // This check sets the visibility later applied to emailSellerText, and the
                // tier-price check below sets the one applied to shareText.
                boolean hasCustomOptions = StringUtils.hasItems(productDetailsCustomOptions);
                boolean manufacturerNotEmpty = StringUtils.isNotEmpty(productDetailsManufacturer);
                // read @string/manufacturer
                manufacturerString = manufacturerText.getResources().getString(R.string.manufacturer, productDetailsManufacturer);
                // Combines the special price, its info text and the regular price into the single
                // string shown in priceDetailText.
                specialPriceString = StringUtils.formatSpecialPrice(productDetailsSpecialPrice, productDetailsSpecialPriceInfo, productDetailsPrice);
                boolean hasTierPrices = StringUtils.hasItems(productDetailsTierPrices);
                // One rating check produces a single visibility value, which is applied to
                // discountText and to both rating bars.
                boolean hasRating = StringUtils.hasRating(productDetailsRating);
            // Each of these branches sets one of two bits above flag 3 in the local copy,
            // recording which side of the check was taken; mDirtyFlags is not touched because it
            // was cleared at the start of the pass.
            if((dirtyFlags & 0xcL) != 0) {
                if(rewardPointsNotEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(validSpecialPrice) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // A special price sets two bits, 0x800 and 0x20000, and its absence sets the two bits
            // just below them, one pair for the visibility and one for the color that depend on
            // it.
            if((dirtyFlags & 0xcL) != 0) {
                if(hasSpecialPrice) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(showSellerCard) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasCustomOptions) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(manufacturerNotEmpty) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasTierPrices) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasRating) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // GONE removes an empty reward line from the layout instead of leaving a blank gap.
            rewardVisibility = rewardPointsNotEmpty ? View.VISIBLE : View.GONE;
            specialPriceVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
            // the regular price turns gray while a special price is shown
            priceTextColor = hasSpecialPrice ? getColorFromResource(priceText, R.color.light_gray) : getColorFromResource(priceText, R.color.v3_price_color);
            // GONE collapses the seller card entirely when it is hidden, so the views around it
            // close up.
            sellerCardVisibility = showSellerCard ? View.VISIBLE : View.GONE;
            // INVISIBLE, unlike GONE, keeps the space of emailSellerText when there are no custom
            // options, so the neighbouring views do not shift.
            customOptionsVisibility = hasCustomOptions ? View.VISIBLE : View.INVISIBLE;
            manufacturerVisibility = manufacturerNotEmpty ? View.VISIBLE : View.GONE;
            // shareText is likewise made INVISIBLE rather than GONE when the tier-price list has
            // no items.
            tierPricesVisibility = hasTierPrices ? View.VISIBLE : View.INVISIBLE;
            // Example: when hasRating is true the three rating-driven views get VISIBLE (0); when
            // it is false they get GONE (8).
            ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
        }
        // Only flag 3 triggers this block, so the listeners and the model label are set only on a
        // full invalidate; the wrapper objects never change, so a change of variable needs no
        // reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each click goes through a wrapper whose id selects the handler call, so replacing
            // the handler later does not require new listeners.
            this.addToWishlistText.setOnClickListener(mCallback1);
            this.compareText.setOnClickListener(mCallback2);
            this.contactSellerText.setOnClickListener(mCallback9);
            this.viewAllReviewsText.setOnClickListener(mCallback10);
            this.askQuestionText.setOnClickListener(mCallback7);
            this.addReviewText.setOnClickListener(mCallback11);
            // sellerCard also gets a visibility in the product block, and while it is GONE it
            // cannot be clicked.
            this.sellerCard.setOnClickListener(mCallback3);
            this.emailSellerText.setOnClickListener(mCallback5);
            this.shareText.setOnClickListener(mCallback4);
            // read @string/model
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, modelText.getResources().getString(R.string.model));
            // wishlistIcon and addToWishlistText use different wrapper ids, 6 and 1, that reach
            // the same handler method.
            this.wishlistIcon.setOnClickListener(mCallback6);
            this.writeReviewText.setOnClickListener(mCallback8);
        }
        // Pushes the values computed above into the views; outside this mask the locals still hold
        // their defaults, so the two blocks share the same condition.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.manufacturerText, manufacturerString);
            this.manufacturerText.setVisibility(manufacturerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockStatusText, productDetailsStockStatus);
            // discountText shows the product's showReview value and shares ratingVisibility with
            // the rating bars.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, productDetailsShowReview);
            this.discountText.setVisibility(ratingVisibility);
            this.sellerCard.setVisibility(sellerCardVisibility);
            // emailSellerText's visibility follows the custom-option check, and shareText's below
            // follows the tier-price check, as computed above.
            this.emailSellerText.setVisibility(customOptionsVisibility);
            // The included binding receives the same product object, which may be null; its views
            // update when executeBindingsOn runs at the end of this pass.
            this.actionOptionsBinding.setItem(productDetails);
            this.shareText.setVisibility(tierPricesVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productTitleText, productDetailsName);
            // The image is loaded through the app's ImageBindingAdapter with null as the third
            // argument; a null image URL is passed through unchanged.
            ImageBindingAdapter.loadImage(this.productBrandLogo, productDetailsImage, (String)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productWeightText, productDetailsWeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productDetailsPrice);
            // Example: with a special price present, priceText is drawn in light_gray and
            // priceDetailText becomes visible with the formatted special price; without one,
            // priceText uses v3_price_color and priceDetailText is GONE.
            this.priceText.setTextColor(priceTextColor);
            // priceText is made visible on every product pass, whatever the data.
            this.priceText.setVisibility(View.VISIBLE);
            // The integer rating is widened to float, so a rating of 4 shows as 4.0 stars; the
            // seller bar below is bound to this same product rating.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.productRatingBar, (float) productDetailsRating);
            this.productRatingBar.setVisibility(ratingVisibility);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.sellerRatingBar, (float) productDetailsRating);
            this.sellerRatingBar.setVisibility(ratingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPointsText, rewardString);
            this.rewardPointsText.setVisibility(rewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceDetailText, specialPriceString);
            this.priceDetailText.setVisibility(specialPriceVisibility);
            // taxText's visibility is never changed in this class, so it keeps its layout
            // visibility whatever the tax value is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, taxString);
        }
        // Mask 0xa is flag 1 (handler changed) OR flag 3 (full invalidate), so a change of handler
        // reaches the included binding without rebinding the product views.
        if ((dirtyFlags & 0xaL) != 0) {

            // The handler may be null here; the included binding is given it as is.
            this.actionOptionsBinding.setHandler(actionHandler);
        }
        // Runs the included binding's pending work in this same pass, after setItem and
        // setHandler, so it binds the values set just above.
        executeBindingsOn(actionOptionsBinding);
    }

    /**
     * The wrapped listeners call this with their source id; it reads the handler and the product
     * at click time, so a click uses the latest values even before a scheduled rebind has run.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // actionHandler
        com.elnono.shopping.handlers.ItemHandler actionHandler = mActionHandler;
        // productDetails
        com.elnono.shopping.model.product.ProductDetail productDetails = mProductDetails;
        // actionHandler != null
        boolean actionHandlerNotNull = false;


        // Each case checks the handler for null first, so clicks made before setActionHandler, or
        // after it is set to null, call nothing; the product is passed on even when it is null.
        switch(sourceId) {
            case 10: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 10 comes from viewAllReviewsText and passes the clicked view along with
                    // the product.
                    actionHandler.onClickViewAllReviews(callbackArg_0, productDetails);
                }
                break;
            }
            case 11: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 11 comes from addReviewText and calls onClickAddReview with the product
                    // only, without the view.
                    actionHandler.onClickAddReview(productDetails);
                }
                break;
            }
            case 2: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 2 comes from compareText.
                    actionHandler.onClickCompare(callbackArg_0, productDetails);
                }
                break;
            }
            case 3: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 3 comes from sellerCard and also passes only the product.
                    actionHandler.onClickSellerCard(productDetails);
                }
                break;
            }
            case 1: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 1 comes from addToWishlistText; id 6 below, from wishlistIcon, calls this
                    // same method.
                    actionHandler.onClickAddToWishlist(callbackArg_0, productDetails);
                }
                break;
            }
            case 9: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 9 is attached to contactSellerText.
                    actionHandler.onClickContactSeller(callbackArg_0, productDetails);
                }
                break;
            }
            case 7: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 7 is attached to askQuestionText.
                    actionHandler.onClickAskQuestion(callbackArg_0, productDetails);
                }
                break;
            }
            case 6: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 6 from wishlistIcon passes its own view, so the handler can tell the two
                    // wishlist sources apart by the view argument.
                    actionHandler.onClickAddToWishlist(callbackArg_0, productDetails);
                }
                break;
            }
            case 8: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 8 is attached to writeReviewText.
                    actionHandler.onClickWriteReview(callbackArg_0, productDetails);
                }
                break;
            }
            case 4: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 4 is attached to shareText, which receives no clicks while it is
                    // INVISIBLE because the tier-price list is empty.
                    actionHandler.onClickShare(callbackArg_0, productDetails);
                }
                break;
            }
            case 5: {
                // actionHandler != null
                actionHandlerNotNull = actionHandler != null;
                if (actionHandlerNotNull) {

                    // Id 5 is attached to emailSellerText, which is INVISIBLE and so not clickable
                    // when the product has no custom options.
                    actionHandler.onClickEmailSeller(callbackArg_0, productDetails);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionOptions
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): productDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
