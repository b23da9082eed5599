/*
 * Runs a preview read-through of a picture book whose pages arrive as an intent list, each page
 * with an image URL and an audio URL. Page images are drawn into two screen-sized bitmaps that the
 * Pager view animates between. The touch listener picks the target page when a finger goes down
 * and rolls the change back on release if the turn cannot complete. One shared MediaPlayer plays
 * each page's audio, and with auto-play on, its completion callback moves to the next page. Going
 * past the last page opens TheAuditionIsOverActivity and closes this screen; an eye-care overlay,
 * mute and sliding side controls complete the UI.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.utils.EyeCareColorUtil;
import com.bravavan.lwmorelink.common.widget.Pager;
import com.bravavan.lwmorelink.common.widget.PagerFactory;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReadingTryPictureBooksActivity extends AppActivity {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_hear)
    ImageView imgHear;
    @BindView(R.id.ly_control)
    LinearLayout lyControl;
    @BindView(R.id.img_eye_protection)
    ImageView imgEyeProtection;
    @BindView(R.id.ry_left_control)
    RelativeLayout ryLeftControl;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.ry_content)
    RelativeLayout ryContent;

    private int screenWidth;
    private int screenHeight;
    /**
     * Screen-sized buffers for the page being turned away and the page turned to; images reach
     * them through the two canvases below, and the same pair is handed to the pager.
     */
    private Bitmap mCurPageBitmap, mNextPageBitmap;
    private Canvas mCurPageCanvas, mNextPageCanvas;
    /**
     * Scaled image of the page now shown; it is redrawn onto the current-page canvas at each touch
     * down so the turn starts from it.
     */
    private Bitmap currentBitmap;
    private PagerFactory pagerFactory;
    /**
     * currentIndex is the zero-based page shown; lastIndex keeps the page from before the latest
     * touch down so a cancelled turn can be undone.
     */
    private int currentIndex = 0;
    private int lastIndex = 0;
    private Pager pager;
    private boolean IS_EYE_CARE_OPEN;
    private FrameLayout eyeCareView;
    /**
     * True while the player is muted, as set by silentSwitchOn.
     */
    private boolean IS_VOICE_CLOSE_OR_OPEN;
    private List<PictureListItemEntry> list;
    private List<String> musics;
    /**
     * Filled in the same order as list, so index i gives page i's image in pages and its audio in
     * musics.
     */
    private List<String> pages;
    private int selectIndex = 0;
    private String title;
    private String imgCoverStr;

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 2000);
        }
    };

    /**
     * The list travels as a Serializable extra, so dataSource must be a List type that implements
     * Serializable, such as ArrayList, or the cast throws.
     */
    public static void start(Context context, List<PictureListItemEntry> dataSource, String title, String imageCover) {
        Intent intent = new Intent(context, ReadingTryPictureBooksActivity.class);
        intent.putExtra("dataSource", (Serializable) dataSource);
        intent.putExtra("title", title);
        intent.putExtra("imageCover", imageCover);
        context.startActivity(intent);
    }

   /**
    * 1 while auto-play is on, 0 otherwise; it is read only when a track finishes.
    */
   private int isAutoPlay=0;
    @Override
    protected void initView() {
     // The page label starts at page 1 of the list size, for example "1/5" for five pages.
     list = (List<PictureListItemEntry>) getIntent().getSerializableExtra("dataSource");
        tvPage.setText("1" + "/" + list.size());
        title=getIntent().getStringExtra("title");
        imgCoverStr=getIntent().getStringExtra("imageCover");
        Log.d("传递的数据",list.toString());
        initEye();
        pages = new ArrayList<>();
        musics = new ArrayList<>();
        for (PictureListItemEntry pictureEntry : list) {
            pages.add(pictureEntry.getImgUrl());
            musics.add(pictureEntry.getMusicUrl());
        }
        mPlayer = new MediaPlayer();

        DisplayMetrics metric = getResources().getDisplayMetrics();
        screenWidth = metric.widthPixels;
        screenHeight = metric.heightPixels;
        // The pager and both bitmaps take the full display size, so every page image is later
        // scaled to exactly these dimensions.
        pager = new Pager(this, screenWidth, screenHeight);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.addView(pager);
        Log.d("布局高度",""+frameLayout.getWidth());
        mCurPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

        mCurPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);

        pagerFactory = new PagerFactory(getApplicationContext());
        // Both buffers are handed over before any image has loaded; loadImage fills them later and
        // sets them again.
        pager.setBitmaps(mCurPageBitmap, mNextPageBitmap);
        // Page 0 is drawn into the current-page canvas and its audio starts; an empty audio URL
        // plays nothing.
        loadImage(mCurPageCanvas,0);
        try {
            if(!TextUtils.isEmpty(musics.get(0))) {
                playMusic(musics.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The side controls hide themselves CONTROLLER_TIME ms after the screen opens.
        postDelayed(mHideControllerRunnable,CONTROLLER_TIME);
    }

    private void initEye() {
        if (IS_EYE_CARE_OPEN) {
            openEye();
        } else {
            closeEye();
        }
        // The overlay is added as an extra full-window content view with not-focusable and
        // not-touchable flags, so touches pass through to the pager while its background tints the
        // whole screen.
        eyeCareView = new FrameLayout(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().addContentView(eyeCareView, params);
    }

    /**
     * 开启护眼模式
     */
    public void openEye() {
        // Tints the overlay with the color EyeCareColorUtil returns for 30 and switches the toggle
        // icon; nothing changes until the overlay exists.
        if(eyeCareView!=null){
            eyeCareView.setBackgroundColor(EyeCareColorUtil.getFilterColor(30));
            IS_EYE_CARE_OPEN = true;
            imgEyeProtection.setImageResource(R.mipmap.icon_gb_hy);
        }
    }

    /**
     * 关闭护眼模式
     */
    public void closeEye() {
        if(eyeCareView!=null){
            // A background of 0 is fully transparent, so the overlay stops tinting while staying
            // in the window.
            eyeCareView.setBackgroundColor(0);
            IS_EYE_CARE_OPEN = false;
            imgEyeProtection.setImageResource(R.mipmap.icon_open_hy);
        }

    }

    @Override
    protected void initData() {
        pager.setOnTouchListener(new View.OnTouchListener() {
            // count is read once, when the listener is made, from the page list built in initView.
            private int count = pages.size();
            private Bitmap lastBitmap = null;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == pager) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        pager.calcCornerXY(event.getX(), event.getY());
                        // Each touch down schedules the side controls to slide back in
                        // CONTROLLER_TIME ms later.
                        postDelayed(mShowControllerRunnable,CONTROLLER_TIME);
                        // Saves the current page and image so ACTION_UP can restore them if the
                        // turn is cancelled.
                        lastBitmap = currentBitmap;
                        lastIndex = currentIndex;
                        // Redraws the shown page into the current-page buffer so the pager turns
                        // away from the image the reader sees.
                        pagerFactory.onDraw(mCurPageCanvas, currentBitmap);

                        if (pager.DragToRight()) {
                            // On the first page a backward drag returns false before doTouchEvent,
                            // so no turn animation starts.
                            if (currentIndex == 0) {
                                return false;
                            }
                            pager.abortAnimation();
                            currentIndex--;
                            Log.d("上一页是", String.valueOf(currentIndex));
                            // The label is one-based: index 2 shows "3/5" for a five-page book.
                            tvPage.setText(currentIndex + 1 + "/" + list.size());

                        } else {
                            // With five pages, a forward drag on index 4 gives 4 + 1 == 5, which
                            // ends the preview.
                            if (currentIndex + 1 == count) {
                                TheAuditionIsOverActivity.start(getContext(),title,imgCoverStr);
                                finish();
                                return false;
                            }
                            pager.abortAnimation();
                            currentIndex++;
                            Log.d("下一页是", String.valueOf(currentIndex));
                            tvPage.setText(currentIndex + 1 + "/" + list.size());



                        }
                        // The target page, one back or one ahead, loads asynchronously into the
                        // next-page buffer.
                        loadImage(mNextPageCanvas, currentIndex);


                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // When the pager reports the drag cannot finish, the index, image and
                        // label go back to the page held before the touch.
                        if (!pager.canDragOver()) {
                            currentIndex = lastIndex;
                            currentBitmap = lastBitmap;
                            tvPage.setText(currentIndex + 1 + "/" + list.size());
                        }
                        Log.d("当前页-》", String.valueOf(currentIndex));
                        try {
                            // Audio changes only when the page actually changed, so a cancelled
                            // turn keeps the current track playing.
                            if(currentIndex!=lastIndex&&!TextUtils.isEmpty(musics.get(currentIndex))) {
                                playMusic(musics.get(currentIndex));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    // Every event, including moves, is passed to the pager so it can drive the
                    // page-curl animation.
                    return pager.doTouchEvent(event);
                } else
                    return false;
            }
        });
    }

    private void loadImage(final Canvas canvas, final int index) {
        // Pages with an empty image URL are skipped, leaving the canvas's previous drawing in
        // place.
        if(!TextUtils.isEmpty(pages.get(index))) {
            // A fixed resize query is appended to each URL before Glide loads it as a bitmap; the
            // result arrives later in onResourceReady.
            Glide.with(getActivity()).asBitmap().load(pages.get(index)+"?x-oss-process=image/resize,w_600").into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    Matrix matrix = new Matrix();
                    // 计算缩放比例
                    float scaleWidth = ((float) screenWidth) / width;
                    // Width and height are scaled independently, so aspect ratio is not kept: a
                    // 600x800 image on a 1080x1920 screen scales by 1.8 and 2.4, giving 1080x1920.
                    float scaleHeight = ((float) screenHeight) / height;
                    // 取得想要缩放的matrix参数
                    matrix.postScale(scaleWidth, scaleHeight);
                    // 得到新的图片
                    Bitmap newbm = Bitmap.createBitmap(resource, 0, 0, width,
                            height, matrix, true);
                    // Holds the image of the page now current; a page whose turn was cancelled
                    // before it loaded leaves it as it is.
                    if (index == currentIndex) {
                        currentBitmap = newbm;
                    }


                    // Draws into the canvas passed by the caller, then sets the buffers again and
                    // invalidates so the pager redraws with the new image.
                    pagerFactory.onDraw(canvas, newbm);
                    pager.setBitmaps(mCurPageBitmap, mNextPageBitmap);
                    pager.postInvalidate();
                }
            });
        }
    }




    MediaPlayer mPlayer;

    /**
     * 播放音乐
     *
     * @param path 路径
     * @throws IOException 异常
     */
    private void playMusic(String path) throws IOException {
        // reset returns the player to idle so a new source can be set while another track is still
        // playing.
        mPlayer.reset();
        mPlayer.setDataSource(path);
        asyncPrepare();
    }

    private void asyncPrepare() {
        // Preparation runs without blocking the UI thread; playback starts only in the prepared
        // callback.
        mPlayer.prepareAsync();
        mPlayer.setOnPreparedListener(mediaPlayer -> mPlayer.start());
        // With auto-play on, a finished track moves on one page; with five pages, finishing index
        // 3 loads and plays index 4, and finishing index 4 gives 5, which is not below 5, so the
        // preview ends.
        mPlayer.setOnCompletionListener(mp -> {
            if(isAutoPlay==1) {
                currentIndex++;
                Log.d("pages", currentIndex + "----" + pages.size());
                tvPage.setText(currentIndex + 1 + "/" + list.size());
                if (currentIndex<list.size()) {
                    // The next image is drawn into the next-page buffer 500 ms later while its
                    // audio starts at once.
                    postDelayed(() -> {
                        loadImage(mNextPageCanvas, currentIndex);
                    }, 500);
                    try {
                        if (!TextUtils.isEmpty(musics.get(currentIndex))) {
                            playMusic(musics.get(currentIndex));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    TheAuditionIsOverActivity.start(getContext(),title,imgCoverStr);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.img_eye_protection,R.id.img_play, R.id.img_share, R.id.img_hear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_eye_protection:
                if(IS_EYE_CARE_OPEN){
                    closeEye();
                }else{
                    openEye();
                }
                break;

            case R.id.img_play:
                // Flips auto-play between 0 and 1; the new value takes effect when the current
                // track finishes.
                if(isAutoPlay==1){
                    isAutoPlay=0;
                }else{
                    isAutoPlay=1;
                }
                break;
            case R.id.img_share:
                break;
            case R.id.img_hear:
                // IS_VOICE_CLOSE_OR_OPEN true means muted, so this click turns sound back on.
                if(IS_VOICE_CLOSE_OR_OPEN) {
                    silentSwitchOff();
                }else{
                    silentSwitchOn();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the screen leaves view; playMusic resets the player before its next
        // use.
        mPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown; it must not be used after this.
        mPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 开启静音
     */
    private void silentSwitchOn() {
        // Mutes by setting both channels of the shared player to 0 rather than pausing it, so the
        // track keeps its place.
        mPlayer.setVolume(0f, 0f);
        IS_VOICE_CLOSE_OR_OPEN = true;
        imgHear.setImageResource(R.mipmap.icon_jy);
    }

    /**
     * 关闭静音
     */
    private void silentSwitchOff() {
        mPlayer.setVolume(1f, 1f);
        IS_VOICE_CLOSE_OR_OPEN = false;
        imgHear.setImageResource(R.mipmap.icon_sy);

    }
    /**
     * Delay in milliseconds before the side controls hide after opening and show again after a
     * touch down.
     */
    private static final int CONTROLLER_TIME=3000;
    /**
     * Starts true because the controls are on screen when the layout first appears.
     */
    private boolean mControllerShow=true;

    /**
     * Hides only if the controls are still shown when the delay runs out.
     */
    private final Runnable mHideControllerRunnable = () -> {
            if (mControllerShow) {
                hideController();
            }
    };

    private final Runnable mShowControllerRunnable = () -> {
        if (!mControllerShow) {
            showController();
        }
    };
    public void hideController() {
        // The guard stops a second hide from replaying the slide-out while the controls are
        // already off screen.
        if (!mControllerShow) {
            return;
        }
        mControllerShow = false;

        // 左右两侧控制器沿X轴移出
        ObjectAnimator.ofFloat(ryLeftControl, "translationX", 0,  -ryLeftControl.getWidth()).start();
        // Each panel moves by its own width, the left panel leftwards and the control bar
        // rightwards, so both end just outside their edges.
        ObjectAnimator.ofFloat(lyControl, "translationX", 0,  lyControl.getWidth()).start();
        ValueAnimator va = ValueAnimator.ofFloat(1f, 0f);
        va.setDuration(500);
        va.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            if (fraction != 0) {

            }
        });
        va.start();
    }

    public void showController() {
        // Showing while already shown does nothing, so repeated touch downs do not restart the
        // slide-in.
        if (mControllerShow) {
            return;
        }
        mControllerShow = true;
        // 左右两侧控制器沿X轴移回
        ObjectAnimator.ofFloat(ryLeftControl, "translationX", -ryLeftControl.getWidth(),0).start();
        // Starts from the off-screen offsets used by hideController and slides both panels back to
        // 0.
        ObjectAnimator.ofFloat(lyControl, "translationX", lyControl.getWidth(), 0).start();

        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(500);
        va.addUpdateListener(animation -> {
            int alpha = (int) (float) animation.getAnimatedValue();
            if (alpha != 1) {
            }

        });
        va.start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading_picture_books;
    }

}
