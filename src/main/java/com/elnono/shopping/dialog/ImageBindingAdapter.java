/*
 * Loads images into ImageViews with Glide, in some methods with a thumbnail, an accessibility
 * description or a background colour as well. Glide.with(view) ties each request to the view's
 * lifecycle. into replaces any request the view already had, so a reused view shows only its
 * latest image.
 */
package com.elnono.shopping.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads the pictures the bindings show, with Glide. Each method has its own name or arity, so a
 * call with a bare null stays unambiguous.
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Shows the thumbnail, when given, until the full picture has loaded. */
    public static void loadImage(ImageView view, String url, String thumbnail) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        // A null or empty thumbnail adds no second request.
        if (thumbnail != null && !thumbnail.isEmpty()) {
            request = request.thumbnail(Glide.with(view).load(thumbnail));
        }
        request.into(view);
    }

    /**
     * The parameter order differs: description comes before url here but after it in
     * loadProductImage.
     */
    public static void loadBannerImage(ImageView view, String description, String url) {
        view.setContentDescription(description);
        Glide.with(view).load(url).into(view);
    }

    public static void loadGlideImage(ImageView view, String image, String thumbnail) {
        loadImage(view, image, thumbnail);
    }

    public static void loadProductImage(ImageView view, String url, String description) {
        view.setContentDescription(description);
        Glide.with(view).load(url).into(view);
    }

    /** Paints the brand's dominant colour ("#RRGGBB"), when given, behind its logo. */
    public static void loadBrandImage(ImageView view, String url, String dominantColor) {
        if (dominantColor != null) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse; a null
            // colour leaves the current background as it is.
            view.setBackgroundColor(Color.parseColor(dominantColor));
        }
        Glide.with(view).load(url).into(view);
    }
}
