/*
 * Holds the whole home page answer behind getters only. status and updateStatus are boxed and may
 * be null. layoutType and userState are primitives that read 0 when absent, which for userState
 * means a guest. Navigator.isSameHomeData compares two of these through their JSON, so every field
 * here takes part in that comparison.
 */
package com.elnono.shopping.model.home;

import com.elnono.shopping.model.GetHomePage.FooterMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page as the shop server's "homepage" endpoint sends it: the sections the home screen
 * lists, and the session's cart count, login state and language.
 */
public class HomeDataModel {

    /** 0 on success; 1 when the session token is missing or invalid, so a new one is needed. */
    private Integer status;
    /** 1 when the server asks the app to keep its cached home page. */
    private Integer updateStatus;
    private ArrayList<BannerItem> banners;
    /** 1 shows the section links to a logged-in customer. */
    private int layoutType;
    private ArrayList<ProductCarousel> promos;
    private ArrayList<CategoryItem> categories;
    private RecentViewedData recentViewed;
    /**
     * The product list, kept apart from the promotion carousels and the recently viewed items.
     */
    private ArrayList<ProductItem> products;
    /**
     * sellerData wraps a list of sellers beside the flat sellers list; both lists hold SellerItem.
     */
    private SellerData sellerData;
    private List<SellerItem> sellers;
    /** 1 when the session belongs to a logged-in customer, 0 for a guest. */
    private int userState;
    /** The number of items in the session's cart. */
    private Integer cartCount;
    /**
     * Boxed, so null when absent, and unboxing it in a condition throws.
     */
    private Boolean gdprStatus;
    private Language language;
    private List<BrandItem> brands;
    /** The information pages the home screen links to at its foot. */
    private ArrayList<FooterMenu> footerMenu;

    public Integer getStatus() {
        return status;
    }

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public ArrayList<BannerItem> getBanners() {
        return banners;
    }

    /**
     * Returns 0 when the answer left it out, which is not 1, so the section links stay hidden.
     */
    public int getLayoutType() {
        return layoutType;
    }

    public ArrayList<ProductCarousel> getPromos() {
        return promos;
    }

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    public RecentViewedData getRecentViewed() {
        return recentViewed;
    }

    public ArrayList<ProductItem> getProducts() {
        return products;
    }

    public SellerData getSellerData() {
        return sellerData;
    }

    public List<SellerItem> getSellers() {
        return sellers;
    }

    public int getUserState() {
        return userState;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public Boolean getGdprStatus() {
        return gdprStatus;
    }

    public Language getLanguage() {
        return language;
    }

    public List<BrandItem> getBrands() {
        return brands;
    }

    public ArrayList<FooterMenu> getFooterMenu() {
        return footerMenu;
    }
}
