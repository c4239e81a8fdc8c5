/*
 * Declares the single entry point through which callers obtain the ApiInteface.
 */
package com.elnono.shopping.dagger;

import com.elnono.shopping.networkManager.ApiInteface;


public interface AppComponent {
    ApiInteface getApiInterface();
}
