// Stands in for dkplayer-ui (xyz.doikki.videocontroller; the served one lacks TitleView.imgTp): shown when a video has ended, offers replay.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import xyz.doikki.videoplayer.player.VideoView;

public class CompleteView extends ComponentView {

    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(0x99000000);
        TextView replay = text("重新播放", 15);
        replay.setPadding(dp(16), dp(8), dp(16), dp(8));
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        replay.setOnClickListener(v -> mControlWrapper.replay(true));
        // Swallows taps so they do not reach the controller below.
        setClickable(true);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }
}
