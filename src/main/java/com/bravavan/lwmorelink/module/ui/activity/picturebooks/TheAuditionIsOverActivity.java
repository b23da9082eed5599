/*
 * Shows the screen reached when a preview ends, with the book's title and cover taken from the
 * "title" and "imgCover" extras that start puts in the intent. The back button closes this screen.
 * The member button opens OpenMemberActivity and also closes this screen, so going back from there
 * does not return here.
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
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.hjq.widget.view.RoundAngleImageView;

/**
 * 试听结束
 */
public class TheAuditionIsOverActivity extends AppActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    @BindView(R.id.ry_yj)
    RelativeLayout ryYj;
    private String title;
    private String imgCoverStr;
    @BindView(R.id.img_cover)
    RoundAngleImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Uses the key "imgCover", so callers must pass the cover through this method for initView to
     * find it.
     */
    public static void start(Context context,String title,String imgCover) {
        Intent intent = new Intent(context, TheAuditionIsOverActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("imgCover",imgCover);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_audition_is_over;
    }

    @Override
    protected void initView() {
        title=getIntent().getStringExtra("title");
        imgCoverStr=getIntent().getStringExtra("imgCover");
        tvTitle.setText(title);
        // GlideUtils draws the cover URL into the rounded image view.
        GlideUtils.setImageUrl(this,imgCover,imgCoverStr);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.tv_open_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Finishing after opening the member screen takes this screen off the back stack.
            case R.id.tv_open_member:
                startActivity(OpenMemberActivity.class);
                finish();
                break;
        }
    }
}
