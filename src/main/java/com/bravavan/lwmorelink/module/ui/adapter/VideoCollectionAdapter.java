/*
 * Binds VideoEntry items into rows inflated from item_video_collection, showing a title, a
 * subtitle and a cover image loaded through GlideUtils. Two flags pick the play-tip icon and the
 * tvLiBo label: the user-wide VIP flag, read from UserInfoSource on every bind, and the entry's
 * own free flag. isPlay then chooses between the two play icons. Rows do not handle taps
 * themselves; each tap passes the row's position to the one listener stored by
 * setOnItemClickListener.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.VideoEntry;
import com.hjq.widget.view.RoundAngleImageView;

public class VideoCollectionAdapter extends AppAdapter<VideoEntry> {

    /**
     * One listener shared by all rows. The click lambdas read this field when the click happens,
     * so a later setOnItemClickListener call also changes the behaviour of rows that are already
     * bound.
     */
    private OnItemClickListener onItemClickListener;

    public VideoCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public VideoCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCollectionAdapter.ViewHolder();
    }

    public interface OnItemClickListener{
        void onItemClick(int position);//只暴露接口，不具体实现
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    public VideoCollectionAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
        return this;
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private RelativeLayout ryCover;
        private RoundAngleImageView imgCover;
        private ImageView imgPlayTips;
        private TextView tvTitle, tvSubTitle,tvLiBo;

        private ViewHolder() {
            super(R.layout.item_video_collection);
            initView();
        }

        @Override
        public void onBindView(int position) {
            VideoEntry mVideoEntry = getItem(position);
            // The VIP flag counts only when it equals the string "1"; any other value, including
            // null, takes the non-VIP path. For VIP users only the icon is set, and tvLiBo keeps
            // whatever text and background the reused row already had.
            if("1".equals(UserInfoSource.getIsVip())){
                if (mVideoEntry.isPlay()) {
                    imgPlayTips.setImageResource(R.mipmap.icon_play_zt);
                } else {
                    imgPlayTips.setImageResource(R.mipmap.icon_video_play);
                }
            }else {
                // A free entry gets the same isPlay-driven icon as a VIP user, plus the "立即播放"
                // label. Any other getIsFree value, null included, shows icon_play_suo with the
                // "会员免费看" label.
                if("1".equals(mVideoEntry.getIsFree())){
                    imgPlayTips.setImageResource(R.mipmap.icon_video_play);
                    tvLiBo.setBackgroundResource(R.drawable.shape_pay_bg);
                    tvLiBo.setText("立即播放");
                    if (mVideoEntry.isPlay()) {
                        imgPlayTips.setImageResource(R.mipmap.icon_play_zt);
                    } else {
                        imgPlayTips.setImageResource(R.mipmap.icon_video_play);
                    }
                }else {
                    imgPlayTips.setImageResource(R.mipmap.icon_play_suo);
                    tvLiBo.setBackgroundResource(R.drawable.shape_pay);
                    tvLiBo.setText("会员免费看");

                }
            }

            tvTitle.setText(mVideoEntry.getTitle());
            tvSubTitle.setText(mVideoEntry.getSubTitle());
            GlideUtils.setImageUrl(getContext(), imgCover, mVideoEntry.getCoverImg());

            // A new listener is set on every bind so that the captured position matches the item
            // now shown in this reused row. The listener is called without a null check, so
            // setOnItemClickListener has to be called before rows can be tapped.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }

        private void initView() {
            ryCover = findViewById(R.id.ry_cover);
            imgCover = findViewById(R.id.img_cover);
            imgPlayTips = findViewById(R.id.img_play_tips);
            tvTitle = findViewById(R.id.tv_title);
            tvSubTitle = findViewById(R.id.tv_sub_title);
            tvLiBo =findViewById(R.id.tv_li_bo);
        }
    }
}
