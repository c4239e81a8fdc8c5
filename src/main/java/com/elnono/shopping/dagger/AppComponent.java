package com.elnono.shopping.dagger;

import com.elnono.shopping.networkManager.ApiInteface;

import kotlin.g;

@g(a = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001J\n\u0010\u0002\u001a\u0004\u0018\u00010\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\bH&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\nH&J\u0010\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\fH&\u00a8\u0006\r", b = {"Lcom/elnono/shopping/dagger/AppComponent;", "", "getApiInterface", "Lcom/elnono/shopping/networkManager/ApiInteface;", "inject", "", "productPage", "Lcom/elnono/shopping/CategoryActivity;", "Lcom/elnono/shopping/MainActivity;", "b", "Lcom/elnono/shopping/ViewProductSimple;", "retro", "Lcom/elnono/shopping/networkManager/RetrofitCallback;", "shopping_shoppingRelease"})
public abstract interface AppComponent {
    public abstract ApiInteface getApiInterface();
}
