package com.elnono.shopping.networkManager

import com.elnono.shopping.model.information.InformationResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The shop server's REST endpoints.
 */
interface ApiInteface {

    @GET("information")
    fun fetchInformation(@Query("id") id: String): Call<InformationResponse>
}
