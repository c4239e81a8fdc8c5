/*
 * Shows the sellers from the home data as a vertical list. The home data is taken from
 * MainActivity.mHomeDataModel when it is already set; otherwise it is fetched from the homepage
 * endpoint and the list is filled when the answer arrives. setCategoryImage turns each seller into
 * a SubcategoryV3Item and hands the list to a SubcategoryV3Adapter.
 */
package com.elnono.shopping.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnono.shopping.MainActivity
import com.elnono.shopping.adapter.SubcategoryV3Adapter
import com.elnono.shopping.data.SubcategoryV3Item
import com.elnono.shopping.databinding.FragmentSubCategoryV3ThemeBinding
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubCategoryV3Theme : Fragment() {

    private var homeDataModel: HomeDataModel?= null
    private var categoryRecyclerview: RecyclerView? = null

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSubCategoryV3ThemeBinding.inflate(inflater, container, false)
        // Kept so the list can be filled later from the network callback, after onCreateView has
        // returned.
        categoryRecyclerview = binding.recyclerview

        homeDataModel = MainActivity.mHomeDataModel

        // isAdded means the fragment is attached, so activity is non-null when setCategoryImage
        // uses activity!!.
        if(homeDataModel!=null && (isAdded)){
            setCategoryImage()
        } else {
            val callback = object : Callback<HomeDataModel> {
                override
                // A failed request leaves the list empty; nothing is retried or shown.
                fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                }

                override
                fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
                    homeDataModel = response.body()
                    // An answer with no sellers, or one that comes after the fragment has left its
                    // activity, shows nothing.
                    if (homeDataModel?.sellers != null && isAdded) setCategoryImage()
                }
            }
            NetworkManager.getHomepage(activity!!, CallbackWrapper(callback, activity))
        }
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setCategoryImage(){

        val categoryList=ArrayList<SubcategoryV3Item>()

        for (i in 0..homeDataModel!!.sellers!!.size-1){
            val title=homeDataModel!!.sellers!!.get(i).title
            // Every seller must have an imageUrl, while title, subtitle, categoryId and isActive
            // are passed on as they come.
            val imageUrl=homeDataModel!!.sellers!!.get(i).imageUrl!!
            val subtitle=homeDataModel!!.sellers!!.get(i).subtitle
            // The item's sellerId is the seller's position in the list, starting at 0, not a field
            // of the seller.
            val sellerId=i
            val category_id=homeDataModel!!.sellers!!.get(i).categoryId
            val isActive=homeDataModel!!.sellers!!.get(i).isActive

            categoryList.add(SubcategoryV3Item(title,imageUrl,subtitle,sellerId,category_id,isActive))
        }


        val categoryAdapter = SubcategoryV3Adapter(categoryList,activity!!)
        categoryRecyclerview?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        categoryRecyclerview?.adapter = categoryAdapter
    }

}
