// Stands in for dkplayer-ui (xyz.doikki.videocontroller; the served one lacks TitleView.imgTp): the cover shown before playback, with a start button.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravavan.lwmorelink.R;

import xyz.doikki.videoplayer.player.VideoView;

public class PrepareView extends ComponentView {

    private final ImageView mStartPlay;
    private final ProgressBar mLoading;

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartPlay = new ImageView(context);
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        mStartPlay.setBackgroundColor(0x66000000);
        mStartPlay.setPadding(dp(12), dp(12), dp(12), dp(12));
        addView(mStartPlay, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        mStartPlay.setOnClickListener(v -> start());
    }

    private void start() {
        if (mControlWrapper != null) {
            mControlWrapper.start();
        }
    }

    /** A tap anywhere on the cover starts playback. */
    public void setClickStart() {
        setOnClickListener(v -> start());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE) {
            setVisibility(VISIBLE);
            bringToFront();
            mStartPlay.setVisibility(VISIBLE);
            mLoading.setVisibility(GONE);
        } else if (playState == VideoView.STATE_PREPARING) {
            setVisibility(VISIBLE);
            mStartPlay.setVisibility(GONE);
            mLoading.setVisibility(VISIBLE);
        } else {
            // Any other state hides this cover, including the aborted start that dkplayer's cover
            // answers with a mobile-network warning.
            setVisibility(GONE);
        }
    }
}
