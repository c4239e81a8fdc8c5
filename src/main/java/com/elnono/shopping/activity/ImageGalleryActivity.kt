/*
 * Shows the pictures passed in the intent in a pager, with a row of thumbnails below it. Both the
 * pager and the thumbnails are built from the same list, so thumbnail i always matches page i, and
 * tapping a thumbnail moves the pager to that index.
 */
package com.elnono.shopping.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.elnono.shopping.BaseActivity
import com.elnono.shopping.R
import com.elnono.shopping.adapter.ProductImageAdapter
import com.elnono.shopping.databinding.ImageGalleryBinding
import com.elnono.shopping.databinding.ProductSmallImageBinding
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.Banner

/**
 * A product's pictures full size (ImageGalleryBinding): extras "images" (ArrayList of Banner),
 * "position" (the one shown first) and "title"; the small pictures below turn the pager.
 */
class ImageGalleryActivity : BaseActivity() {

    lateinit var binding: ImageGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery)
        Navigator.setupToolbar(this, binding.toolbarView as Toolbar, intent.getStringExtra("title") ?: "", true)
        @Suppress("UNCHECKED_CAST")
        val images = intent.getSerializableExtra("images") as ArrayList<Banner>
        binding.viewPager.adapter = ProductImageAdapter(images, null)
        for (i in images.indices) {
            val small = ProductSmallImageBinding.inflate(layoutInflater)
            ImageBindingAdapter.loadImage(small.smallImage, images[i].imageUrl)
            // Each listener captures its own i, so the third thumbnail always opens page 2.
            small.root.setOnClickListener { binding.viewPager.currentItem = i }
            binding.smallImageLayout.addView(small.root)
        }
        // Set after the adapter exists so the pager has pages to move to. ViewPager clamps a
        // position past the last picture.
        binding.viewPager.currentItem = intent.getIntExtra("position", 0)
    }
}
