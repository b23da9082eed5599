/*
 * Shows the end screen of a picture book read in ReaderActivity, where the user can toggle its
 * favourite state, read it again or open sharing. The start overloads pack the page list, title,
 * cover and the optional extras. onCreate binds the views, initView unpacks the extras, and
 * initData asks the server whether the book is collected. The isCollect field holds the server's
 * answer (1 means collected) and decides whether a tap adds or cancels. Each successful add or
 * cancel queries the server again and posts a RefreshBooksWrap event with code 200 on the global
 * event bus.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.DrawableUtils;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.wrap.RefreshBooksWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.AddCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.CancelCollectApi;
import com.bravavan.lwmorelink.module.api.picturedetails.IsCollectApi;
import com.bravavan.lwmorelink.module.entry.IsCollectEntry;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.ui.activity.share.ShareActivity;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.RoundAngleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 读绘本完成界面
 */
public class FinishWithActivity extends AppActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wechat_share)
    TextView tvWechatShare;
    @BindView(R.id.tv_once_more)
    TextView tvOnceMore;
    @BindView(R.id.tv_is_collect)
    TextView tvIsCollect;

    private String title;

    @BindView(R.id.ry_yj)
    RelativeLayout ryYj;

    /**
     * Starts at 0, so a tap on collect before the first server answer counts as "not collected"
     * and calls addCollect.
     */
    private int isCollect;

    private String imgCoverStr;

    private List<PictureListItemEntry> list;

    private String projectionVideoUrl;

    private String id,tips,qrCode;

    /**
     * The short overload sets no projectionVideoUrl, tips, qrCode or id, so initView reads all
     * four as null.
     */
    public static void start(Context context, List<PictureListItemEntry> list, String title,String imageCover) {
        Intent intent = new Intent(context, FinishWithActivity.class);
        // The cast is needed because putExtra has no List overload, and the list's actual class
        // must implement Serializable for the extra to be written.
        intent.putExtra("dataSource", (Serializable) list);
        intent.putExtra("title", title);
        intent.putExtra("imageCover", imageCover);
        context.startActivity(intent);
    }

    public static void start(Context context, List<PictureListItemEntry> list, String title, String imageCover, String projectionVideoUrl,
                             String tips, String qrCode, String id) {
        Intent intent = new Intent(context, FinishWithActivity.class);
        intent.putExtra("dataSource", (Serializable) list);
        intent.putExtra("title", title);
        intent.putExtra("imageCover", imageCover);
        intent.putExtra("projectionVideoUrl", projectionVideoUrl);
        intent.putExtra("tips", tips);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_with;
    }


    @Override
    protected void initView() {
        // The unchecked cast relies on "dataSource" holding the List of PictureListItemEntry that
        // start put in.
        list = (List<PictureListItemEntry>) getIntent().getSerializableExtra("dataSource");
        title = getIntent().getStringExtra("title");
        tips = getIntent().getStringExtra("tips");
        qrCode = getIntent().getStringExtra("qrCode");
        id = getIntent().getStringExtra("id");

        imgCoverStr = getIntent().getStringExtra("imageCover");
        projectionVideoUrl = getIntent().getStringExtra("projectionVideoUrl") ;
        tvTitle.setText(title);
        GlideUtils.setImageUrl(this, imgCover, imgCoverStr);//加载图片

    }

    @Override
    protected void initData() {
        // The collect icon comes from the server. Until the answer arrives, it shows whatever
        // drawable the layout sets.
        isCollect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick method to this activity's views; the
        // fields stay null until this call.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back, R.id.tv_is_collect, R.id.tv_once_more, R.id.tv_wechat_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://关闭
                finish();
                break;
            case R.id.tv_is_collect://收藏
                // A value of 1 means the book is collected, so the tap cancels it; any other
                // value, including the initial 0, adds it.
                if (isCollect == 1){
                    cancelCollect();
                }else {
                    addCollect();
                }

                break;

            case R.id.tv_once_more://再读一次
                // Every value this screen received goes back to ReaderActivity, so the second read
                // has the same pages and extras. Finishing keeps this screen from staying behind
                // the reader.
                ReaderActivity.start(this, list, title,imgCoverStr,1,projectionVideoUrl, tips, qrCode, id);
                finish();
                break;
            case R.id.tv_wechat_share://微信分享
                // ShareActivity receives the cover, the title, an empty string, tips, qrCode, id
                // and "1", and this screen stays open under it.
                ShareActivity.start(this, imgCoverStr, title, "", tips, qrCode, id,"1");
                break;
        }
    }

    /**
     * 收藏
     */
    private void addCollect(){
        EasyHttp.post(this).api(new AddCollectApi().setPicture(id)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                super.onSucceed(result);
                // The state is queried again instead of being flipped locally, so isCollect and
                // the icon follow what the server now reports.
                isCollect();
                // Code 200 goes out in a RefreshBooksWrap on the global bus so any subscriber can
                // react to the change.
                EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));

            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(){
        EasyHttp.post(this).api(new CancelCollectApi().setPicture(id)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                super.onSucceed(result);
                isCollect();
                EventBusManager.getInstance().getGlobalEventBus().post(RefreshBooksWrap.getInstance(200));

            }
        });
    }

    /**
     * Asks the server for the collected flag of id, stores it in isCollect and swaps the top
     * drawable of tvIsCollect: the "select" icon when the flag is 1, the other icon otherwise.
     * Unless onSucceed runs with non-null data, isCollect and the icon keep their previous values.
     */
    private void isCollect(){
        EasyHttp.post(this).api(new IsCollectApi().setPicture(id)).request(new HttpCallback<HttpData<IsCollectEntry>>(this) {
            @Override
            public void onSucceed(HttpData<IsCollectEntry> result) {
                // A null result or null data leaves both the field and the icon unchanged.
                if (result != null && result.getData() != null) {
                    IsCollectEntry entry = result.getData();
                    if (entry != null) {
                        isCollect = entry.getIsCollect();
                        if (isCollect == 1){
                            DrawableUtils.setDrawableTop(FinishWithActivity.this.getContext(), tvIsCollect, R.mipmap.icon_collect_select);

                        }else {
                            DrawableUtils.setDrawableTop(FinishWithActivity.this.getContext(), tvIsCollect, R.mipmap.icon_share_collect);

                        }
                    }
                }
            }
        });
    }
}
