package com.elnono.shopping.dagger;

import com.elnono.shopping.networkManager.ApiInteface;


public abstract interface AppComponent {
    public abstract ApiInteface getApiInterface();
}
