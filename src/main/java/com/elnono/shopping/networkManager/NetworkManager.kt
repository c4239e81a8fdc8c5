package com.elnono.shopping.networkManager

import android.content.Context
import com.elnono.shopping.dagger.ContextModule
import com.elnono.shopping.dagger.DaggerAppComponent
import com.elnono.shopping.model.information.InformationResponse

/**
 * Every request the screens make, sent through the ApiInteface that the app's component gives.
 */
class NetworkManager {

    companion object {
        fun api(context: Context): ApiInteface =
                DaggerAppComponent.builder().setContextModule(ContextModule(context)).build().apiInterface
    }

    object WishlistApi {
        fun fetchInformation(context: Context, id: String, callback: CallbackWrapper<InformationResponse>) {
            api(context).fetchInformation(id).enqueue(callback)
        }
    }
}
