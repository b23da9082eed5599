/*
 * Displays a drawable resource through Glide and, when the decoded result is an animated GIF,
 * makes it loop forever or play once according to a flag. The flag is applied when a load finishes
 * and again whenever it changes, so the order of setLoop and setSource does not matter.
 */
package com.bravavan.lwmorelink.common.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays a GIF resource (Glide decodes it); a still image resource just shows.
 */
public class GIFView extends AppCompatImageView {

    /**
     * Defaults to endless looping; read again each time a GIF finishes loading.
     */
    private boolean mLoop = true;

    public GIFView(Context context) {
        super(context);
    }

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(@DrawableRes int resId) {
        // Returning false from both callbacks lets Glide still put the result into this view
        // itself.
        Glide.with(getContext()).load(resId).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Sets the loop count on the GIF before Glide shows it.
                applyLoop(resource);
                return false;
            }
        }).into(this);
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        // Affects the drawable already on screen; a load still in flight picks up the new flag in
        // onResourceReady.
        applyLoop(getDrawable());
    }

    public void pause() {
        Drawable d = getDrawable();
        // Only animated drawables are stopped; a still image is left alone.
        if (d instanceof Animatable) {
            ((Animatable) d).stop();
        }
    }

    private void applyLoop(Drawable d) {
        // A value of false gives a loop count of 1, so the GIF plays once and stops; drawables
        // that are not GIFs are ignored.
        if (d instanceof GifDrawable) {
            ((GifDrawable) d).setLoopCount(mLoop ? GifDrawable.LOOP_FOREVER : 1);
        }
    }
}
