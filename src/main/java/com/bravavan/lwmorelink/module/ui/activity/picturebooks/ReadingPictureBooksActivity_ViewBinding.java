/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout, then
 * disconnects them in unbind. Construction looks up each view by id in the source tree, writes it
 * into the target's field, and wires five image views to call onViewClicked. Those five views are
 * also kept in fields of their own, so unbind can remove their listeners after clearing the
 * target's fields. unbind nulls target first, which makes a second call throw.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;

public class ReadingPictureBooksActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ReadingPictureBooksActivity target;

    /**
     * Views holding click listeners, kept so unbind can detach them.
     */
    private View imgPlayView;
    private View backClickView;
    private View imgShareView;
    private View imgHearView;
    private View imgEyeProtectionView;

    /**
     * Searches the whole window through the decor view.
     */
    public ReadingPictureBooksActivity_ViewBinding(ReadingPictureBooksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadingPictureBooksActivity_ViewBinding(ReadingPictureBooksActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view found has a different type.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        View view;
        // Looked up as a plain View and then cast; the description string is used in the error
        // message when the lookup fails.
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before the view is passed
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_hear, "field 'imgHear' and method 'onViewClicked'");
        target.imgHear = Utils.castView(view, R.id.img_hear, "field 'imgHear'", ImageView.class);
        imgHearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only, with no click handler.
        target.lyControl = Utils.findRequiredViewAsType(source, R.id.ly_control, "field 'lyControl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_eye_protection, "field 'imgEyeProtection' and method 'onViewClicked'");
        target.imgEyeProtection = Utils.castView(view, R.id.img_eye_protection, "field 'imgEyeProtection'", ImageView.class);
        imgEyeProtectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ryLeftControl = Utils.findRequiredViewAsType(source, R.id.ry_left_control, "field 'ryLeftControl'", RelativeLayout.class);
        target.ryContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'ryContent'", RelativeLayout.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.imgTp = Utils.findRequiredViewAsType(source, R.id.img_tp, "field 'imgTp'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReadingPictureBooksActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor so the activity no longer holds those
        // views.
        target.frameLayout = null;
        target.imgPlay = null;
        target.back = null;
        target.imgShare = null;
        target.imgHear = null;
        target.lyControl = null;
        target.imgEyeProtection = null;
        target.ryLeftControl = null;
        target.ryContent = null;
        target.tvPage = null;
        target.imgTp = null;

        // Detaches each stored listener before dropping the view reference.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        imgHearView.setOnClickListener(null);
        imgHearView = null;
        imgEyeProtectionView.setOnClickListener(null);
        imgEyeProtectionView = null;
    }
}
