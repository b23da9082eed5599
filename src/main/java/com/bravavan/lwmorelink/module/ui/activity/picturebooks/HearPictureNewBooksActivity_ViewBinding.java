/*
 * Wires HearPictureNewBooksActivity's nine @BindView fields to views found under a source view and
 * sends clicks on five of them to onViewClicked. The constructor fills the fields, and the
 * activity can read them only after it returns. unbind sets every field to null and removes each
 * listener. It may run only once per binding.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravavan.lwmorelink.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.RoundAngleImageView;

public class HearPictureNewBooksActivity_ViewBinding implements Unbinder {
    private HearPictureNewBooksActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove the listeners after nulling
     * those fields.
     */
    private View imgXhClickView;
    private View imgLeftKjClickView;
    private View imgPlayPauseClickView;
    private View imgRightKjClickView;
    private View imgListClickView;

    public HearPictureNewBooksActivity_ViewBinding(HearPictureNewBooksActivity target) {
        // The window's decor view is the lookup root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HearPictureNewBooksActivity_ViewBinding(final HearPictureNewBooksActivity target, View source) {
        this.target = target;

        View view;
        target.imgBooksCover = Utils.findRequiredViewAsType(source, R.id.img_books_cover, "field 'imgBooksCover'", RoundAngleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_xh, "field 'imgXh' and method 'onViewClicked'");
        target.imgXh = Utils.castView(view, R.id.img_xh, "field 'imgXh'", ImageView.class);
        imgXhClickView = view;
        // DebouncingOnClickListener drops a click that comes before the main thread re-enables
        // clicks, and that flag is shared by every such listener, so near-simultaneous taps on two
        // buttons count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_left_kj, "field 'imgLeftKj' and method 'onViewClicked'");
        target.imgLeftKj = Utils.castView(view, R.id.img_left_kj, "field 'imgLeftKj'", ImageView.class);
        imgLeftKjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_play_pause, "field 'imgPlayPause' and method 'onViewClicked'");
        target.imgPlayPause = Utils.castView(view, R.id.img_play_pause, "field 'imgPlayPause'", ImageView.class);
        imgPlayPauseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right_kj, "field 'imgRightKj' and method 'onViewClicked'");
        target.imgRightKj = Utils.castView(view, R.id.img_right_kj, "field 'imgRightKj'", ImageView.class);
        imgRightKjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_list, "field 'imgList' and method 'onViewClicked'");
        target.imgList = Utils.castView(view, R.id.img_list, "field 'imgList'", ImageView.class);
        imgListClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title and tvSubTitle get no listener, so unbind only nulls their fields.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HearPictureNewBooksActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBooksCover = null;
        target.tvTitle = null;
        target.imgXh = null;
        target.imgLeftKj = null;
        target.imgPlayPause = null;
        target.imgRightKj = null;
        target.imgList = null;
        target.title = null;
        target.tvSubTitle = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        imgXhClickView.setOnClickListener(null);
        imgXhClickView = null;
        imgLeftKjClickView.setOnClickListener(null);
        imgLeftKjClickView = null;
        imgPlayPauseClickView.setOnClickListener(null);
        imgPlayPauseClickView = null;
        imgRightKjClickView.setOnClickListener(null);
        imgRightKjClickView = null;
        imgListClickView.setOnClickListener(null);
        imgListClickView = null;
    }
}
