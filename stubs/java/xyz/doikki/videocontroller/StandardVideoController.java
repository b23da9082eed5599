// Stands in for dkplayer-ui (xyz.doikki.videocontroller; the served one lacks TitleView.imgTp): the controller over the served dkplayer-java, with a loading spinner.
package xyz.doikki.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class StandardVideoController extends GestureVideoController {

    private ProgressBar mLoading;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        mLoading = new ProgressBar(getContext());
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        mLoading.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            mLoading.bringToFront();
        }
    }

    /**
     * dkplayer's controller first consumes back while the controls are locked, but this stub has
     * no lock and only leaves full screen or defers to the base class.
     */
    @Override
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
