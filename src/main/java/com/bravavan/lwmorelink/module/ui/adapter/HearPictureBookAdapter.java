/*
 * Shows a list of MusicEntry tracks, each row with a cover, title, duration text and play button.
 * The holder hides the content of non-free tracks from users without VIP. It draws the stop icon
 * on the row whose title matches the one given through setTitle, and the play icon on every other
 * row. Play-button taps are passed with the row position to the OnItemListener. durationToString
 * turns millisecond durations into minute:second text.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppAdapter;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.hjq.widget.view.RoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HearPictureBookAdapter extends AppAdapter<MusicEntry> {
    /**
     * Receives the adapter position of a tapped play button. It must be set before a tap, since
     * the handler calls it directly.
     */
    private OnItemListener onItemListener;
    /**
     * Title of the track marked as current; each row compares its title with it to choose the stop
     * or play icon. It must be set before rows bind, because onBindView calls equals on it.
     */
    private String title;

    public HearPictureBookAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the adapter so calls can be chained. Changing the title does not redraw rows on its
     * own.
     */
    public HearPictureBookAdapter setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public HearPictureBookAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HearPictureBookAdapter.ViewHolder();
    }

    /**
     * Formats through SimpleDateFormat as minutes and seconds of the hour in the default time
     * zone, so anything past an hour wraps.
     */
    private String parseTime(int time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @BindView(R.id.img_cover)
        RoundAngleImageView imgCover;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        private LinearLayout llItem;


        /**
         * Inflates item_hear_picture_book and binds the annotated fields through ButterKnife.
         * llItem has no annotation, so initView then finds it by hand.
         */
        private ViewHolder() {
            super(R.layout.item_hear_picture_book);
            ButterKnife.bind(this, getItemView());
            initView();
        }

        @Override
        public void onBindView(int position) {
            MusicEntry itemData = getItem(position);
            String isVip = UserInfoSource.getIsVip();
            // VIP users see every item, others only the free ones
            if (!TextUtils.isEmpty(isVip) && "1".equals(isVip)) {
                llItem.setVisibility(View.VISIBLE);
            } else {
                if (itemData.getIsFree() == 0) {
                    // Hiding llItem collapses the row's visible content. The entry stays in the
                    // adapter and keeps its position.
                    llItem.setVisibility(View.GONE);
                } else {
                    llItem.setVisibility(View.VISIBLE);
                }
            }
            tvTitle.setText(itemData.getTitle());
            // The duration is narrowed to int before being formatted as milliseconds.
            tvTime.setText(durationToString((int) itemData.getDuration()));
            GlideUtils.setImageUrl(getContext(), imgCover, itemData.getCoverImg());
            // The lambda captures the position passed to this bind.
            imgPlay.setOnClickListener(view -> {
                onItemListener.onClick(position);
            });
            //刷新UI
            if (title.equals(itemData.getTitle())) {
                imgPlay.setImageResource(R.mipmap.icon_customer_stop);
            } else {
                imgPlay.setImageResource(R.mipmap.icon_customer_play);
            }


        }

        private void initView() {
            llItem = findViewById(R.id.ll_item);

        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Treats duration as milliseconds and drops any remainder below a second. Example: 125000
     * gives 125 seconds, that is minute 2 and second 5, printed as 02:05. Minutes have no upper
     * limit, so 6000000 prints 100:00.
     */
    public String durationToString(int duration) {
        int totalSeconds = duration / 1000;
        int minute = totalSeconds / 60;
        int second = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append(0);
        }
        sb.append(minute).append(':');
        if (second < 10) {
            sb.append(0);
        }
        sb.append(second);
        return sb.toString();
    }
}
