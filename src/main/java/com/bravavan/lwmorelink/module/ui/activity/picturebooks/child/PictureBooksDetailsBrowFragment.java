/*
 * Shows a detail's remark either as a full-width image scaled to its aspect ratio or as plain
 * text. One request to ConfluenceDetailsApi runs when data is initialised, and its result picks
 * the view. If both remark text and remark image are set, the remark image is shown; otherwise the
 * remark text, and failing that the main image url. If none is set, both views keep their layout
 * defaults. Images are decoded at original size so the height can be worked out from their real
 * width.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks.child;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TitleBarFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.module.api.picturedetails.ConfluenceDetailsApi;
import com.bravavan.lwmorelink.module.entry.PictureBooksDetailsEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.tools.ScreenUtils;

public class PictureBooksDetailsBrowFragment extends TitleBarFragment {

    /**
     * Holds either the remark image or the main image; its layout height and width are set from
     * the loaded bitmap.
     */
    private AppCompatImageView imageView;
    private TextView tvContent;

    /**
     * Read from the "position" argument and sent as the detail id.
     */
    private int id;


    /**
     * Stores id under "position"; initView reads the arguments without a check, so they must be
     * present.
     */
    public static PictureBooksDetailsBrowFragment getInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", id);
        PictureBooksDetailsBrowFragment fragment = new PictureBooksDetailsBrowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_details_brow;
    }

    @Override
    protected void initView() {
        id = getArguments().getInt("position");
        tvContent = findViewById(R.id.tv_content);
        imageView = findViewById(R.id.img_cover);
    }

    @Override
    protected void initData() {
        getDetails();
    }

    /**
     * 查询详情
     */
    private void getDetails() {
        EasyHttp.get(this).
                api(new ConfluenceDetailsApi().setParam(String.valueOf(id))).
                request(new HttpCallback<HttpData<PictureBooksDetailsEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<PictureBooksDetailsEntry> data) {
                        PictureBooksDetailsEntry entry = data.getData();
                        // The remark image is used only when remark text is also present; an image
                        // with empty text falls through to the imgUrl branch.
                        if (!TextUtils.isEmpty(entry.getRemarkText()) && !TextUtils.isEmpty(entry.getRemarkImg())) {
                            imageView.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.GONE);
                            // Target.SIZE_ORIGINAL keeps the bitmap at its real pixel size, which
                            // the ratio below depends on.
                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(entry.getRemarkImg())
                                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            // bitmap 是源图片， 接下来进行等比缩放即可
                                            int bmpWidth = bitmap.getWidth();
                                            int bmpHeight = bitmap.getHeight();
                                            // Height scales with the screen width: a 600x900
                                            // bitmap on a 1080-wide screen gives 900 * 1080 / 600
                                            // = 1620. Multiplying before dividing keeps integer
                                            // precision.
                                            int dstHeight = bmpHeight * ScreenUtils.getScreenWidth(getContext()) / bmpWidth;
                                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                            params.height = dstHeight;
                                            params.width = ScreenUtils.getScreenWidth(getContext());
                                            imageView.setImageBitmap(bitmap);
                                        }
                                    });

                        } else if (!TextUtils.isEmpty(entry.getRemarkText())) {
                            imageView.setVisibility(View.GONE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvContent.setText(entry.getRemarkText());

                        } else if (!TextUtils.isEmpty(entry.getImgUrl())) {
                            tvContent.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(entry.getImgUrl())
                                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            // bitmap 是源图片， 接下来进行等比缩放即可
                                            int bmpWidth = bitmap.getWidth();
                                            int bmpHeight = bitmap.getHeight();
                                            int dstHeight = bmpHeight * ScreenUtils.getScreenWidth(getContext()) / bmpWidth;
                                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                            params.height = dstHeight;
                                            params.width = ScreenUtils.getScreenWidth(getContext());
                                            imageView.setImageBitmap(bitmap);
                                        }
                                    });
                        }
                    }
                });
    }
}
