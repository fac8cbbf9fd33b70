/*
 * Glide listener for the splash ad image: if loading fails it opens MainActivity and finishes the
 * activity, and once the image is ready it sends message 10000 to the activity's handler, which
 * decides what happens next. Both callbacks return false, so Glide still runs its own default
 * handling.
 */
package com.ralbeto.v1.ui.activity;

import android.content.Intent;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralbeto.v1.util.Logger;

/**
 * 启动页广告图监听器
 */

class AdverImageListener implements RequestListener<String, GlideDrawable> {

    final AdverActivity activity;

    AdverImageListener(AdverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        Logger.e("onException");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        Logger.e("onResourceReady");
        activity.handler.sendEmptyMessage(10000);
        return false;
    }
}
