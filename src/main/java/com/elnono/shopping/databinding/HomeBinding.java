/*
 * Binds the home screen's drawer layout to a HomeDataModel and a set of click handlers, and drives
 * an included bottom navigation binding. The constructor maps the inflated view tree into 34
 * slots, keeps references to the views and calls invalidateAll. After that, setters and
 * observed-field callbacks OR bits into dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, recomputes section visibilities and list contents from the
 * model when bit 0x20 or 0x4 is set, attaches click listeners only on a full invalidation, and
 * then runs the included binding. Clicks come back through _internalCallbackOnClick, which reads
 * the current handlers and model at click time.
 */
package com.elnono.shopping.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnono.shopping.R;
import com.elnono.shopping.ScreenPresenter;
import com.elnono.shopping.dialog.BindingAdapters;
import com.elnono.shopping.handlers.HomeHandlers;
import com.elnono.shopping.model.home.BannerItem;
import com.elnono.shopping.model.home.CategoryItem;
import com.elnono.shopping.model.home.FilterItem;
import com.elnono.shopping.model.home.HomeDataModel;
import com.elnono.shopping.model.home.ProductCarousel;
import com.elnono.shopping.model.home.ProductItem;
import com.elnono.shopping.model.home.RecentViewedData;
import com.elnono.shopping.model.home.SellerData;
import com.elnono.shopping.model.home.SellerItem;
import com.elnono.shopping.session.LoginState;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interface so the three OnClickListener instances built in the
 * constructor all route to _internalCallbackOnClick, each carrying its own source id.
 */
public class HomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included in this one; it is built once in the static block and shared
     * by every instance.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are located by id instead of by binding tag;
     * slot 20 is absent because it belongs to the included layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fields hold views by slot in the bindings array: slots 0 to 18 carry binding tags that the
     * constructor clears, and slots 19 and 21 to 33 are found through sViewsWithIds.
     */
    public final RecyclerView productList;
    public final ViewPager bannerPager;
    public final TextView browseByBrandsLabel;
    public final LinearLayout brandsLayout;
    public final TextView viewAllLabel;
    public final RecyclerView categoryList;
    public final FrameLayout containerFrame;
    public final FrameLayout contentFrame;
    public final LinearLayout topSellersLayout;
    public final LinearLayout dotGroup;
    public final DrawerLayout drawer;
    public final LinearLayout headerLayout;
    public final LinearLayout recentViewedLayout;
    public final RelativeLayout progressLayout;
    public final ProgressBar mainProgressBar;
    /**
     * The two dividers and recentTitle are private and are changed only by executeBindings.
     */
    private final View browseDivider;
    private final View recentDivider;
    private final TextView recentTitle;
    private final LinearLayout footer;
    public final RecyclerView brandsRecycler;
    public final RecyclerView sellersRecycler;
    public final RecyclerView recentRecycler;
    /**
     * Binding of the included bottom_navigation layout in slot 20; setLifecycleOwner,
     * invalidateAll, hasPendingBindings and executeBindings all forward to it.
     */
    public final BottomNavBinding bottomNavigation;
    public final NavigationView navigationView;
    public final TextView viewAllLink;
    public final LinearLayout pagerLayout;
    public final RecyclerView promoList;
    public final RecyclerView recentViewedList;
    public final LinearLayout recentViewedContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView productGrid;
    public final MaterialButton browseButton;
    public final View toolbarView;
    @Nullable
    private ScreenPresenter presenter;

    /**
     * Source of every list and every visibility in executeBindings; setting it marks bit 0x4, and
     * it is also handed to onSectionClick.
     */
    @Nullable
    private HomeDataModel model;
    /**
     * Read when a click arrives rather than during binding, so a new value takes effect on the
     * next click; setting it marks bit 0x8.
     */
    @Nullable
    private HomeHandlers handlers;
    /**
     * Created once with source ids 3, 1 and 2; the id, not the field, selects the branch in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener sectionClickListener;
    private final View.OnClickListener viewAllClickListener;
    private final View.OnClickListener browseClickListener;

    private LoginState viewModel;
    /**
     * Pending-change bitmask guarded by this: 0x1 bottom navigation, 0x2 view model, 0x4 model,
     * 0x8 handlers, 0x20 full invalidation. It starts with all bits set, so a pass is reported as
     * pending before the first one runs.
     */
    private long dirtyFlags = -1L;

    static {
        // There are 34 slots: 0 to 19 and 21 to 33 for views of this layout, and 20 for the
        // included bottom navigation, whose root sits inside the view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, new String[]{"bottom_navigation"}, new int[]{20}, new int[]{R.layout.bottom_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.header, 21);
        sViewsWithIds.put(R.id.container, 22);
        sViewsWithIds.put(R.id.refresh, 23);
        sViewsWithIds.put(R.id.content_frame, 24);
        sViewsWithIds.put(R.id.scroll_view, 25);
        sViewsWithIds.put(R.id.pagerLayout, 26);
        sViewsWithIds.put(R.id.dot_group, 27);
        sViewsWithIds.put(R.id.browseByBrands_layout, 28);
        sViewsWithIds.put(R.id.browseByBrands, 29);
        sViewsWithIds.put(R.id.recent_viewed_container, 30);
        sViewsWithIds.put(R.id.recent_viewed, 31);
        sViewsWithIds.put(R.id.main_progress_bar, 32);
        sViewsWithIds.put(R.id.navigation_view, 33);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed local fields, ids 0 and 1, which onFieldChange dispatches.
        super(bindingComponent, root, 2);
        // Walks root once and fills an array indexed by slot; each cast below depends on that
        // slot's view type matching the layout.
        final Object[] bindings = HomeBinding.mapBindings(bindingComponent, root, 34, sIncludes,
                sViewsWithIds);
        this.productList = (RecyclerView) bindings[18];
        // Tagged views get their tag reset to null once they have been mapped; views located by id
        // keep theirs.
        this.productList.setTag(null);
        this.bannerPager = (ViewPager) bindings[3];
        this.bannerPager.setTag(null);
        this.browseByBrandsLabel = (TextView) bindings[29];
        this.brandsLayout = (LinearLayout) bindings[28];
        this.viewAllLabel = (TextView) bindings[6];
        this.viewAllLabel.setTag(null);
        this.categoryList = (RecyclerView) bindings[7];
        this.categoryList.setTag(null);
        this.containerFrame = (FrameLayout) bindings[22];
        this.contentFrame = (FrameLayout) bindings[24];
        this.topSellersLayout = (LinearLayout) bindings[12];
        this.topSellersLayout.setTag(null);
        this.dotGroup = (LinearLayout) bindings[27];
        this.drawer = (DrawerLayout) bindings[0];
        this.drawer.setTag(null);
        this.headerLayout = (LinearLayout) bindings[21];
        this.recentViewedLayout = (LinearLayout) bindings[10];
        this.recentViewedLayout.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.mainProgressBar = (ProgressBar) bindings[32];
        this.browseDivider = (View) bindings[14];
        this.browseDivider.setTag(null);
        this.recentDivider = (View) bindings[16];
        this.recentDivider.setTag(null);
        this.recentTitle = (TextView) bindings[17];
        this.recentTitle.setTag(null);
        this.footer = (LinearLayout) bindings[2];
        this.footer.setTag(null);
        this.brandsRecycler = (RecyclerView) bindings[9];
        this.brandsRecycler.setTag(null);
        this.sellersRecycler = (RecyclerView) bindings[13];
        this.sellersRecycler.setTag(null);
        this.recentRecycler = (RecyclerView) bindings[11];
        this.recentRecycler.setTag(null);
        this.bottomNavigation = (BottomNavBinding) bindings[20];
        setContainedBinding(this.bottomNavigation);
        this.navigationView = (NavigationView) bindings[33];
        this.viewAllLink = (TextView) bindings[15];
        this.viewAllLink.setTag(null);
        this.pagerLayout = (LinearLayout) bindings[26];
        this.promoList = (RecyclerView) bindings[5];
        this.promoList.setTag(null);
        this.recentViewedList = (RecyclerView) bindings[31];
        this.recentViewedContainer = (LinearLayout) bindings[30];
        this.refreshLayout = (SwipeRefreshLayout) bindings[23];
        this.scrollView = (NestedScrollView) bindings[25];
        this.productGrid = (RecyclerView) bindings[4];
        this.productGrid.setTag(null);
        this.browseButton = (MaterialButton) bindings[8];
        this.browseButton.setTag(null);
        this.toolbarView = (View) bindings[19];
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.sectionClickListener = new OnClickListener(this, 3);
        this.viewAllClickListener = new OnClickListener(this, 1);
        this.browseClickListener = new OnClickListener(this, 2);
        // Replaces the initial all-ones mask with 0x20 and schedules the first pass, which is also
        // the pass that attaches the click listeners.
        invalidateAll();
    }

    public LoginState getViewModel() {
        return this.viewModel;
    }

    /**
     * Local id 1 is the LoginState and 0 the bottom navigation binding; any other id reports no
     * change.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1:
                return onViewModelChanged((LoginState) object, fieldId);
            case 0:
                return onBottomNavChanged((BottomNavBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(LoginState ViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks bit 0x2; a change to a single
        // property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomNavChanged(BottomNavBinding BottomNav, int fieldId) {
        // Same rule as onViewModelChanged, but it marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both bind under one lifecycle.
        this.bottomNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Routes a variable id to its setter: 15 model, 8 view model, 14 handlers, 3 presenter.
        // Any other id returns false so the caller knows it was not taken, and a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setModel((HomeDataModel) value);
        } else if (8 == variableId) {
            setViewModel((LoginState) value);
        } else if (14 == variableId) {
            setHandlers((HomeHandlers) value);
        } else if (3 == variableId) {
            setPresenter((ScreenPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Nullable
    public HomeHandlers getHandlers() {
        return handlers;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeDataModel model = this.model;
        final HomeHandlers handlers = this.handlers;
        // 0x24 combines 0x20 (full invalidation) and 0x4 (model changed); only these two bits
        // cause the model-driven values to be recomputed.
        long dirtyFlagsModel = dirtyFlags & 0x24L;
        boolean showSectionLinks = true;
        ArrayList<BannerItem> modelBanners;
        ArrayList<ProductCarousel> modelPromos;
        ArrayList<CategoryItem> modelCategories;
        ArrayList<ProductItem> modelProducts;
        RecentViewedData modelRecentViewed;
        SellerData modelSellerData;
        int topSellersVisibility;
        int productsVisibility;
        boolean modelLayoutType1;
        int recentViewedVisibility;
        List<SellerItem> modelSellers;
        if (dirtyFlagsModel != 0) {
            int modelLayoutType;
            if (model != null) {
                // read model.banners
                modelBanners = model.getBanners();
                // read model.layoutType
                modelLayoutType = model.getLayoutType();
                // read model.promos
                modelPromos = model.getPromos();
                // read model.categories
                modelCategories = model.getCategories();
                // read model.recentViewed
                modelRecentViewed = model.getRecentViewed();
                // read model.products
                modelProducts = model.getProducts();
                // read model.sellerData
                modelSellerData = model.getSellerData();
                // read model.sellers
                modelSellers = model.getSellers();
            } else {
                // With no model every list is null, layout type is 0 and every count is 0, so the
                // adapters receive null and the products, recently viewed, top sellers and
                // section-link views all come out GONE.
                modelProducts = null;
                modelSellerData = null;
                modelRecentViewed = null;
                modelBanners = null;
                modelPromos = null;
                modelCategories = null;
                modelSellers = null;
                modelLayoutType = 0;
            }
            // Layout type 1 is the only case in which the section links can show; the chosen bit,
            // 0x200 or 0x100, is read again further down.
            modelLayoutType1 = modelLayoutType == 1;
            if (dirtyFlagsModel != 0) {
                if (modelLayoutType1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Null-safe sizes: a missing container or list counts as zero items.
            List<FilterItem> recentViewedItems = modelRecentViewed != null ? modelRecentViewed.getItems() : null;
            int productsSize = modelProducts != null ? modelProducts.size() : 0;
            List<?> sellerItems = modelSellerData != null ? modelSellerData.getItems() : null;
            int recentViewedSize = recentViewedItems != null ? recentViewedItems.size() : 0;
            boolean hasProducts = productsSize != 0;
            if ((dirtyFlags & 0x24L) != 0) {
                // These branch bits, like the ones set further down, go into the local copy only
                // and never back to the field; the view updates use the booleans directly.
                dirtyFlags |= hasProducts ? 0x80L : 0x40L;
            }
            int sellerItemsSize = sellerItems != null ? sellerItems.size() : 0;
            // sections with at most one item are hidden
            boolean fewRecentViewed = recentViewedSize <= 1;
            // Applied to recentTitle.
            productsVisibility = hasProducts ? View.VISIBLE : View.GONE;
            boolean fewSellerItems = sellerItemsSize <= 1;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= fewRecentViewed ? 0x8000L : 0x4000L;
            }
            // One recently viewed item is hidden; two or more show.
            recentViewedVisibility = fewRecentViewed ? View.GONE : View.VISIBLE;
            // Example: sellerData with 1 item gives fewSellerItems true, so topSellersLayout is
            // GONE; with 5 items it is VISIBLE.
            topSellersVisibility = fewSellerItems ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= fewSellerItems ? 0x800L : 0x400L;
            }
        } else {
            modelBanners = null;
            modelPromos = null;
            modelCategories = null;
            modelProducts = null;
            modelRecentViewed = null;
            modelSellerData = null;
            modelSellers = null;
            // These defaults are never applied, because every view update below also requires
            // 0x24.
            topSellersVisibility = View.VISIBLE;
            productsVisibility = View.VISIBLE;
            modelLayoutType1 = false;
            recentViewedVisibility = View.VISIBLE;
        }
        // showSectionLinks stays true only when layout type 1 set bit 0x200 and the model's user
        // state is 1. Example: layout type 1 with user state 0 gives false, so both dividers and
        // viewAllLink are GONE.
        if ((dirtyFlags & 0x200L) == 0 || (model != null ? model.getUserState() : 0) != 1) {
            showSectionLinks = false;
        }
        long dirtyFlagsLayout = dirtyFlags & 0x24L;
        int sectionLinkVisibility;
        if (dirtyFlagsLayout != 0) {
            // A layout type other than 1 hides the links whatever the user state is.
            if (!modelLayoutType1) {
                showSectionLinks = false;
            }
            if (dirtyFlagsLayout != 0) {
                dirtyFlags |= showSectionLinks ? 0x2000L : 0x1000L;
            }
            sectionLinkVisibility = showSectionLinks ? View.VISIBLE : View.GONE;
        } else {
            sectionLinkVisibility = View.VISIBLE;
        }
        // All model-driven views update together, and the adapters receive the raw lists, possibly
        // null. The sellers list feeds both brandsRecycler and productGrid, while sellerData feeds
        // sellersRecycler and also decides topSellersLayout's visibility.
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.bindProducts(this.productList, modelProducts);
            BindingAdapters.bindBanners(this.bannerPager, modelBanners);
            BindingAdapters.bindCategories(this.categoryList, modelCategories);
            this.topSellersLayout.setVisibility(topSellersVisibility);
            this.recentViewedLayout.setVisibility(recentViewedVisibility);
            this.browseDivider.setVisibility(sectionLinkVisibility);
            this.recentDivider.setVisibility(sectionLinkVisibility);
            this.recentTitle.setVisibility(productsVisibility);
            BindingAdapters.bindSellers(this.brandsRecycler, modelSellers);
            BindingAdapters.bindSellerData(this.sellersRecycler, modelSellerData);
            BindingAdapters.bindRecentViewed(this.recentRecycler, modelRecentViewed);
            this.viewAllLink.setVisibility(sectionLinkVisibility);
            BindingAdapters.bindPromos(this.promoList, modelPromos);
            BindingAdapters.bindSellerGrid(this.productGrid, modelSellers);
        }
        // Listeners are attached only on a full invalidation; a change to the model or handlers
        // alone does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.viewAllLabel.setOnClickListener(this.viewAllClickListener);
            this.viewAllLink.setOnClickListener(this.sectionClickListener);
            this.browseButton.setOnClickListener(this.browseClickListener);
        }
        // Runs the included binding's pending work on every pass, after this layout's views are
        // updated.
        executeBindingsOn(this.bottomNavigation);
    }

    /**
     * Dispatches by source id: 1 (viewAllLabel) goes to onClickViewAll, 2 (browseButton) to
     * onBrowseClick, and 3 (viewAllLink) to onSectionClick with the current model. Fields are
     * copied to locals first, and a click is dropped when handlers is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // model
                final HomeDataModel model = this.model;
                // handlers
                final HomeHandlers handlers = this.handlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);

                if (handlersJavaLangObjectNull) {
                    // model may be null here; it is passed through without a check.
                    handlers.onSectionClick(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handlers
                final HomeHandlers handlers = this.handlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);

                if (handlersJavaLangObjectNull) {
                    handlers.onClickViewAll(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers
                final HomeHandlers handlers = this.handlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);

                if (handlersJavaLangObjectNull) {
                    handlers.onBrowseClick();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebuild covers every other bit; the included
            // binding is invalidated too so its views are rebuilt in the same pass.
            this.dirtyFlags = 0x20L;
        }
        bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(LoginState ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Marks bit 0x4, notifies observers of property 15 and requests a rebind; setting the same
     * object again still causes a full model pass.
     */
    public void setModel(HomeDataModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setPresenter(ScreenPresenter Presenter) {
        this.presenter = Presenter;
    }

    /**
     * Marks bit 0x8 and notifies property 14; the rebind it requests changes no view, because
     * handlers is read only when a click arrives.
     */
    public void setHandlers(HomeHandlers Handlers) {
        this.handlers = Handlers;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
