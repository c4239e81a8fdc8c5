/*
 * Shows a product's HTML description in a WebView inside a bottom sheet dialog. setProductDetail
 * must be called before the view is created, because onCreateView calls showDescription, which
 * reads productDetail once. onStart then stretches the sheet to the dialog's full height.
 */
package com.elnono.shopping.fragment

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.databinding.BottomSheetBinding
import com.elnono.shopping.model.product.ProductDetail

class ProductDescriptionSheet : BottomSheetDialogFragment() {
    private lateinit var mBinding: BottomSheetBinding
    private var productDetail: ProductDetail? = null

    // Expands the bottom sheet to the full height of the dialog
    override fun onStart() {
        // The cast throws if the dialog has no FrameLayout with this id.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        super.onStart()
    }

    private fun showDescription() {
        val len = if (productDetail?.description != null) productDetail?.description?.length!! else 0
        // Needs at least two characters. A null description, or a one-character one such as "x",
        // shows the error text instead.
        if (len > 1)
            // Loaded as UTF-8 HTML with no base URL.
            mBinding.webView.loadDataWithBaseURL(null, productDetail?.description!!, "text/html", "utf-8", null)
        else {
            mBinding.errorText.visibility = View.VISIBLE
        }
    }

    fun setProductDetail(data: ProductDetail) {
        productDetail = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host gets onBottomSheetShown only when it is a ViewProductSimple.
        if (isAdded && activity is ViewProductSimple)
        (activity as BaseActivity).onBottomSheetShown()

        mBinding = BottomSheetBinding.inflate(LayoutInflater.from(activity), container, false)
        // activity!! throws if the sheet is not attached to an activity.
        mBinding.toolbar.navigationIcon = AppCompatResources.getDrawable(activity!!, R.drawable.cross)
        mBinding.toolbar.setNavigationOnClickListener { dialog.dismiss() }
        mBinding.toolbar.title = activity?.getString(R.string.description)
        showDescription()
        return mBinding.root
    }
}
