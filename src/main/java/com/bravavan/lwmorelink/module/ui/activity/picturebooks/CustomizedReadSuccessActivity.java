/*
 * Shows the end screen of a customized picture book and lets the user read it again. The start
 * method packs an id, a title and a cover URL into the Intent. initView reads them back and looks
 * up the views, then initData shows the title and loads the cover. A tap on "read again" reopens
 * the customized reader with the same three values and closes this screen, and the back view just
 * closes it.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.hjq.widget.view.RoundAngleImageView;

/**
 * @Description: 读绘本完成界面
 */
public class CustomizedReadSuccessActivity extends AppActivity {



    private RoundAngleImageView imgCover;
    private TextView tvTitle, tvOnceMore,tvIsCollect,tvWechatShare;

    private String title;

    private RelativeLayout ryYj;

    private String id;

    private String imgCoverStr;
    private ImageView back;

    /**
     * The extra keys "id", "title" and "imgCover" must match the keys initView reads, or those
     * fields come back null.
     */
    public static void start(Context context, String id,String title, String imgCover) {
        Intent intent = new Intent(context, CustomizedReadSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("imgCover", imgCover);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customized_finish_with;
    }


    @Override
    protected void initView() {
        // The extras are read here so that title and imgCoverStr are set before initData uses
        // them; an extra that is absent comes back as null.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        imgCoverStr = getIntent().getStringExtra("imgCover");

        imgCover = findViewById(R.id.img_cover);
        tvTitle = findViewById(R.id.tv_title);
        ryYj = findViewById(R.id.ry_yj);
        tvWechatShare = findViewById(R.id.tv_wechat_share);
        tvOnceMore = findViewById(R.id.tv_once_more);
        tvIsCollect = findViewById(R.id.tv_is_collect);
        back = findViewById(R.id.back);

        // Only these two views are routed to onClick, so taps on the other looked-up views never
        // reach it.
        setOnClickListener(tvOnceMore,back);
    }

    @Override
    protected void initData() {
        tvTitle.setText(title);
        GlideUtils.setImageUrl(getContext(), imgCover, imgCoverStr);//加载图片
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == tvOnceMore){
            //再读一次
            ReaderCustomizedActivity.start(getContext(),id,title,imgCoverStr);
            // Finishing after the reader starts keeps this screen from sitting under the new
            // reading session on the back stack.
            finish();
        }else if (v == back){
            finish();
        }
    }
}
