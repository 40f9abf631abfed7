/*
 * A single static helper that loads an image URI into an ImageView with Glide.
 */
package com.welnotix.astroapp.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LoadImage {
   public static void loadImage(Activity activity, ImageView imageView, String imageUri, int resId, int errId) {
        // Shows resId while loading and errId on failure, caches on disk, skips animation and
        // scales the image to fit the view's centre.
        Glide.with(activity)
                .load(imageUri)
                .placeholder(resId)
                .error(errId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(imageView);
    }
}
