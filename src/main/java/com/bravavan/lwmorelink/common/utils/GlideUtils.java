/*
 * Every setter asks with() for a RequestManager and skips the load when it gets null. So a null
 * view, or a finishing or destroyed Activity, results in no load at all.
 */
package com.bravavan.lwmorelink.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载；上下文为空时用控件的上下文，页面已销毁时不加载
 */
public class GlideUtils {

    public static void setImageUrl(Context context, ImageView view, String url) {
        RequestManager manager = with(context, view);
        if (manager != null) {
            manager.load(url).into(view);
        }
    }

    public static void setImageUrl(Context context, ImageView view, @DrawableRes int res) {
        RequestManager manager = with(context, view);
        if (manager != null) {
            manager.load(res).into(view);
        }
    }

    /**
     * 阅读页：原尺寸加载，由控件按宽度缩放
     */
    public static void setImageBooksUrl(Context context, ImageView view, String url) {
        RequestManager manager = with(context, view);
        if (manager != null) {
            // SIZE_ORIGINAL skips downsampling to the view's size. DiskCacheStrategy.ALL keeps
            // both the source and the decoded result on disk.
            manager.load(url).override(Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }

    /**
     * 定制绘本页：不带过渡动画，缓存原图
     */
    public static void setImageBooksUrls(Context context, ImageView view, String url) {
        RequestManager manager = with(context, view);
        if (manager != null) {
            // dontAnimate drops Glide's transition when the new image replaces the old one.
            manager.load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        }
    }

    private static RequestManager with(Context context, ImageView view) {
        if (view == null) {
            return null;
        }
        Context ctx = context != null ? context : view.getContext();
        // Glide rejects loads for a destroyed Activity, so such contexts are filtered out here.
        // Contexts that are not an Activity go straight to Glide.
        if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
            return null;
        }
        return Glide.with(ctx);
    }
}
