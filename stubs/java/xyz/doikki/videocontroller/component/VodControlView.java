// Stands in for dkplayer-ui (xyz.doikki.videocontroller; the served one lacks TitleView.imgTp): the bottom bar with play/pause, seek bar, times and full screen.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VodControlView extends ComponentView {

    private final LinearLayout mBar;
    private final ImageView mPlay;
    private final TextView mCurrent;
    private final TextView mTotal;
    private final TextView mFull;
    private final SeekBar mSeek;
    private boolean mDragging;

    public VodControlView(Context context) {
        super(context);
        mBar = new LinearLayout(context);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(0x66000000);
        mBar.setPadding(dp(8), dp(4), dp(8), dp(4));
        mBar.setVisibility(GONE);
        mPlay = new ImageView(context);
        mPlay.setImageResource(android.R.drawable.ic_media_play);
        mCurrent = text("00:00", 12);
        mTotal = text("00:00", 12);
        mFull = text("全屏", 13);
        mSeek = new SeekBar(context);
        mSeek.setMax(1000);
        mBar.addView(mPlay, new LinearLayout.LayoutParams(dp(36), dp(36)));
        mBar.addView(mCurrent);
        mBar.addView(mSeek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBar.addView(mTotal);
        mFull.setPadding(dp(12), dp(8), dp(4), dp(8));
        mBar.addView(mFull);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPlay.setOnClickListener(v -> mControlWrapper.togglePlay());
        mFull.setOnClickListener(v -> mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext())));
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mCurrent.setText(PlayerUtils.stringForTime((int) (mControlWrapper.getDuration() * progress / seekBar.getMax())));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax());
                mDragging = false;
                mControlWrapper.startProgress();
                mControlWrapper.startFadeOut();
            }
        });
    }

    /** The original can show a thin progress line while the controls are hidden; the app turns it off, and this bar has none. */
    public void showBottomProgress(boolean show) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        mBar.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            mBar.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mSeek.setProgress(0);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                mPlay.setImageResource(android.R.drawable.ic_media_pause);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlay.setImageResource(android.R.drawable.ic_media_play);
                break;
            // Buffering states land here and keep the play icon as it was, whereas dkplayer's bar
            // resets it from whether the player is playing.
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFull.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    public void setProgress(int duration, int position) {
        // With no duration, this stub leaves the seek bar as it is, whereas dkplayer disables it
        // so a live stream cannot be dragged.
        if (mDragging || duration <= 0) {
            return;
        }
        mSeek.setProgress((int) (position * 1000L / duration));
        mSeek.setSecondaryProgress(mControlWrapper.getBufferedPercentage() * 10);
        mCurrent.setText(PlayerUtils.stringForTime(position));
        mTotal.setText(PlayerUtils.stringForTime(duration));
    }
}
