/*
 * Shows a product's attribute groups in a bottom sheet dialog, either as a vertical list or as a
 * centred "no features" message. A caller passes the product to setProductDetail, which only
 * stores it. onCreateView inflates the layout, makes the toolbar's cross icon dismiss the dialog
 * and then calls setData, which fills the container. setProductDetail must be called before the
 * view is created, or the container stays empty. onStart stretches the sheet to full screen height
 * before the dialog appears.
 */
package com.elnono.shopping.fragment

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.elnono.shopping.R
import com.elnono.shopping.adapter.FeatureAdapter
import com.elnono.shopping.data.FeatureGroup
import com.elnono.shopping.databinding.FeatureDetailBinding
import com.elnono.shopping.model.product.ProductDetail

class ProductDetailFeature : BottomSheetDialogFragment() {

    /**
     * Stays null until setProductDetail is called; onCreateView skips setData while it is null.
     */
    private var data: ProductDetail? = null
    private lateinit var mBinding: FeatureDetailBinding

    private fun setData(productDetail: ProductDetail) {
        val container = mBinding.recyclerContainer

        // attributeGroups and every attribute name and value are force-unwrapped, so a null
        // anywhere throws. An empty list takes the message branch.
        if (productDetail.attributeGroups!!.size != 0) {
            val context = activity!!

            val recyclerView = RecyclerView(context)
            val featureGroups = ArrayList<FeatureGroup>()

            // Each group becomes two parallel lists matched by index, e.g. attributes (Color, Red)
            // and (Size, M) give names [Color, Size] and values [Red, M].
            for (i in 0 until productDetail.attributeGroups!!.size) {
                val attrsNames = ArrayList<String>()
                val attrsValues = ArrayList<String>()

                for (j in 0 until productDetail.attributeGroups!![i].attributes!!.size) {
                    attrsNames.add(productDetail.attributeGroups!![i].attributes!![j].name!!)
                    attrsValues.add(productDetail.attributeGroups!![i].attributes!![j].value!!)
                }

                featureGroups.add(
                    FeatureGroup(
                        productDetail.attributeGroups!![i].name,
                        attrsNames,
                        attrsValues
                    )
                )
            }

            val adapter = FeatureAdapter(
                activity!!,
                featureGroups
            )

            recyclerView.adapter = adapter

            val manager = LinearLayoutManager(
                activity, RecyclerView.VERTICAL, false
            )

            recyclerView.layoutManager = manager
            // The RecyclerView is built in code and appended to the container, so each call to
            // setData adds one more child.
            container.addView(recyclerView)
        } else {
            val textView = TextView(activity)
            textView.text = activity!!.resources.getString(R.string.no_feature_available)
            textView.setTextColor(ContextCompat.getColor(activity!!, R.color.gray))
            textView.textSize = 16f
            // Padding values are raw pixels, not dp.
            textView.setPadding(20, 20, 20, 20)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            textView.layoutParams = params
            textView.gravity = Gravity.CENTER

            container.addView(textView)
        }
    }

    // Stores the product whose features the sheet shows
    fun setProductDetail(data: ProductDetail) {
        this.data = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FeatureDetailBinding.inflate(inflater, container, false)

        mBinding.toolbar.navigationIcon =
            AppCompatResources.getDrawable(activity!!, R.drawable.cross)
        mBinding.toolbar.setNavigationOnClickListener { dialog!!.dismiss() }
        mBinding.toolbar.title = activity?.getString(R.string.features)

        data?.let { setData(it) }

        return mBinding.root
    }

    override fun onStart() {
        val bottomSheet = dialog!!.findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout
        // Set before super.onStart, which shows the dialog, so the sheet opens at full height. The
        // cast throws if the dialog has no design_bottom_sheet view.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        super.onStart()
    }
}
