/*
 * Shows a picture book as a sequence of page images turned through a page-curl Pager, with each
 * page's audio track playing alongside. initView reads the page list from the intent, creates two
 * screen-sized bitmaps that the Pager draws between, and loads page 0 and its track. The touch
 * listener that initData installs moves currentIndex on each press, loads the target page onto the
 * next-page canvas, and rolls back on release if the turn does not complete. initData reads pager
 * and pages, so it must run after initView, and a finished track advances the page on its own. The
 * eye-care, mute and controller toggles keep their state in boolean fields that change only
 * through their open/close, on/off and show/hide methods.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.bravavan.lwmorelink.common.widget.Pager;
import com.bravavan.lwmorelink.common.widget.PagerFactory;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReadingPictureBooksActivity extends AppActivity {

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
    private Pager pager;
    /**
     * Screen-sized buffers handed to the Pager; page images reach them only through the two
     * canvases wrapping them.
     */
    private Bitmap mCurPageBitmap;
    private Bitmap mNextPageBitmap;
    private Canvas mCurPageCanvas;
    private Canvas mNextPageCanvas;
    private PagerFactory pagerFactory;
    /**
     * Filled from the display metrics; every loaded page image is scaled to exactly this width and
     * height.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Parallel lists: index i holds the image URL and track URL of list entry i, and an empty
     * string in either means nothing is loaded or played for that page.
     */
    private List<String> pages;
    private List<String> musics;
    /**
     * Zero-based page being shown or turned to, so tvPage shows currentIndex + 1; lastIndex holds
     * the page from before the current press so a cancelled turn can return to it.
     */
    private int currentIndex = 0;
    private int lastIndex = 0;
    private int selectIndex = 0;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 2000);
        }
    };
    MediaPlayer mPlayer;
    @BindView(R.id.img_eye_protection)
    ImageView imgEyeProtection;
    @BindView(R.id.ly_control)
    LinearLayout lyControl;
    @BindView(R.id.ry_left_control)
    RelativeLayout ryLeftControl;
    @BindView(R.id.ry_content)
    RelativeLayout ryContent;
    private String title;
    /**
     * True while muted.
     */
    private boolean IS_VOICE_CLOSE_OR_OPEN;
    /**
     * True while the overlay carries the eye-care tint.
     */
    private boolean IS_EYE_CARE_OPEN;
    private FrameLayout eyeCareView;
    /**
     * Scaled bitmap of the current page; it is redrawn onto the current canvas at the start of
     * every press.
     */
    private Bitmap currentBitmap;
    private List<PictureListItemEntry> list;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private String imgCoverStr;
    @BindView(R.id.img_tp)
    ImageView imgTp;
    private String projectionVideoUrl;

    private static final int CONTROLLER_TIME = 3000; // 播放控制条显示总时间 3秒

    @Override
    protected void initView() {
        // The intent must carry a serializable list under "dataSource"; if the extra is missing,
        // list is null and the size call below throws.
        list = (List<PictureListItemEntry>) getIntent().getSerializableExtra("dataSource");
        projectionVideoUrl = getIntent().getStringExtra("projectionVideoUrl");
        // projectionVideoUrl is used only to decide whether imgTp is shown.
        if (!TextUtils.isEmpty(projectionVideoUrl)) {
            imgTp.setVisibility(View.VISIBLE);
        } else {
            imgTp.setVisibility(View.GONE);
        }

        tvPage.setText("1/" + list.size());
        title = getIntent().getStringExtra("title");
        imgCoverStr = getIntent().getStringExtra("imageCover");
        Log.d("传递的数据", list.toString());
        initEye();
        pages = new ArrayList<>();
        musics = new ArrayList<>();
        // Builds pages and musics in entry order, so both lists have the same length as list.
        for (PictureListItemEntry entry : list) {
            pages.add(entry.getImgUrl());
            musics.add(entry.getMusicUrl());
        }
        // One player serves every page; playMusic resets it before each new track.
        mPlayer = new MediaPlayer();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        pager = new Pager(this, screenWidth, screenHeight);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.addView(pager);
        Log.d("布局高度", frameLayout.getWidth() + "");
        // Both buffers match the screen so that the scaled page bitmaps fill them exactly.
        mCurPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        mCurPageCanvas = new Canvas(mCurPageBitmap);
        mNextPageCanvas = new Canvas(mNextPageBitmap);
        pagerFactory = new PagerFactory(
                getApplicationContext());
        pager.setBitmaps(mCurPageBitmap, mNextPageBitmap);
        // The list must hold at least one entry, because this pages.get(0) sits outside any try;
        // the image arrives asynchronously and is drawn in the Glide callback.
        loadImage(mCurPageCanvas, 0);
        // The broad catch also covers the IOException that setDataSource can throw.
        try {
            if (!TextUtils.isEmpty(musics.get(0))) {
                playMusic(musics.get(0));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 页面挂载后显示3秒
        postDelayed(mHideControllerRunnable, CONTROLLER_TIME);
        //FrameLayout的点击事件。

        getWindow().getDecorView().findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toast("根部view点击");
            }
        });

    }

    private void initEye() {
        if (IS_EYE_CARE_OPEN) {
            openEye();
        } else {
            closeEye();
        }

        // The overlay fills the window and is added after the existing content; openEye and
        // closeEye change only its background colour.
        eyeCareView = new FrameLayout(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //设置FLAG，这里我做了3个FLAG的设置
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE            //不可聚焦
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE                 //不可触摸
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;              //不可触摸模态
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().addContentView(eyeCareView, params);

    }

    /**
     * 打开护眼模式
     */
    public void openEye() {
        // Before the overlay exists the method does nothing, and the flag and icon are left
        // unchanged as well.
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(getResources().getColor(R.color.hy_color));
            IS_EYE_CARE_OPEN = true;
            imgEyeProtection.setImageResource(R.mipmap.icon_gb_hy);
        }
    }

    /**
     * 关闭护眼模式
     */
    public void closeEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(Color.TRANSPARENT);
            IS_EYE_CARE_OPEN = false;
            imgEyeProtection.setImageResource(R.mipmap.icon_open_hy);

        }
    }


    @Override
    protected void initData() {
        pager.setOnTouchListener(new View.OnTouchListener() {
            // Captured once when the listener is created; pages is not modified anywhere
            // afterwards.
            private int count = pages.size();
            // currentBitmap as it was at the press, restored if the turn is cancelled.
            private Bitmap lastBitmap = null;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == pager) {
                    // Direction and target page are chosen on the press itself, using the
                    // DragToRight result computed after calcCornerXY has seen the press point.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Shows the controls again CONTROLLER_TIME after the press if they are
                        // hidden at that moment.
                        postDelayed(mShowControllerRunnable, CONTROLLER_TIME);
                        // 计算拖拽点对应的拖拽角
                        Log.d("滑动近距离", event.getX() + "--" + event.getY());
                        pager.calcCornerXY(event.getX(), event.getY());
                        lastBitmap = currentBitmap;
                        lastIndex = currentIndex;
                        // Redraws the page being left onto the current buffer so the turn starts
                        // from it.
                        pagerFactory.onDraw(mCurPageCanvas, currentBitmap);
                        if (pager.DragToRight()) {
                            // A backward press on the first page returns false and never reaches
                            // doTouchEvent.
                            if (currentIndex == 0) {
                                return false;
                            } else {
                                pager.abortAnimation();
                                currentIndex--;
                                tvPage.setText((currentIndex + 1) + "/" + list.size());
                                Log.d("上一页是", String.valueOf(currentIndex));
                            }
                        } else {
                            // A forward press on the last page closes the activity; for example,
                            // with 5 pages, index 4 gives 4 + 1 == 5, so finish runs.
                            if ((currentIndex + 1) == count) {
                                finish();
                                return false;
                            } else {
                                pager.abortAnimation();
                                currentIndex++;
                                tvPage.setText((currentIndex + 1) + "/" + list.size());
                                Log.d("下一页是", String.valueOf(currentIndex));
                            }
                        }
                        // The target page loads asynchronously onto the next-page buffer; the
                        // callback draws it when ready.
                        loadImage(mNextPageCanvas, currentIndex);
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A turn that cannot complete restores the old page; for example, going
                        // forward from index 1 sets 2, and an incomplete release sets it back to 1
                        // with the label "2/N".
                        if (!pager.canDragOver()) {
                            currentIndex = lastIndex;
                            currentBitmap = lastBitmap;
                            tvPage.setText((currentIndex + 1) + "/" + list.size());
                        }
                        Log.d("当前页-》", String.valueOf(currentIndex));

                        try {
                            // A track plays only when the page really changed; after a rollback
                            // the two indexes are equal, so the current track keeps playing.
                            if (currentIndex != lastIndex && !TextUtils.isEmpty(musics.get(currentIndex))) {
                                playMusic(musics.get(currentIndex));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    // Every event that reaches this line, including move and up, is passed to the
                    // Pager, and its result is returned.
                    return pager.doTouchEvent(event);
                }
                return false;
            }
        });
    }

    /**
     * pageNo must be a valid index; an empty URL loads nothing, so the canvas keeps whatever it
     * last held.
     */
    private void loadImage(final Canvas canvas, final int pageNo) {
        if (!TextUtils.isEmpty(pages.get(pageNo))) {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(pages.get(pageNo) + "?x-oss-process=image/resize,w_600")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 获得图片的宽高
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // 设置想要的大小
                            int newWidth = screenWidth;
                            int newHeight = screenHeight;
                            // 计算缩放比例
                            float scaleWidth = ((float) newWidth) / width;
                            float scaleHeight = ((float) newHeight) / height;
                            // 取得想要缩放的matrix参数
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);
                            // 得到新的图片
                            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);
                            // currentBitmap is the loaded image of the page now current; a page
                            // whose turn was cancelled before it loaded leaves it as it is.
                            if (pageNo == currentIndex) {
                                currentBitmap = bitmap;
                            }
                            // The bitmap is drawn onto the canvas the caller chose, and the Pager
                            // is then given its buffers again and asked to redraw.
                            pagerFactory.onDraw(canvas, bitmap);
                            pager.setBitmaps(mCurPageBitmap, mNextPageBitmap);
                            pager.postInvalidate();
                        }
                    });


        }

    }

    /**
     * Clicks on img_play and img_share reach the default branch and do nothing.
     */
    @OnClick({R.id.img_play, R.id.back, R.id.img_share, R.id.img_hear, R.id.img_eye_protection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.frameLayout:
                toast("点击了布局");
                break;
            case R.id.img_eye_protection://护眼
                // Toggles based on the current flag, which openEye and closeEye keep in step with
                // the overlay colour.
                if (IS_EYE_CARE_OPEN) {
                    closeEye();
                } else {
                    openEye();
                }
                break;
            case R.id.img_hear:
                // The flag records the mute state, so each click flips it.
                if (IS_VOICE_CLOSE_OR_OPEN) {
                    silentSwitchOff();
                } else {
                    silentSwitchOn();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stopped player needs a reset before it can play another track, and playMusic performs
        // that reset.
        mPlayer.stop();
    }

    /**
     * reset returns the player to the idle state so setDataSource is allowed whatever state it was
     * in; an IOException from setDataSource goes to the caller, and playback starts only once
     * preparation finishes.
     */
    private void playMusic(String path) throws IOException {
        mPlayer.reset();
        mPlayer.setDataSource(path);

        asyncPrepare();

    }

    /**
     * Preparation is asynchronous, and start is called from the prepared callback; both listeners
     * are replaced on every call.
     */
    private void asyncPrepare() {
        mPlayer.prepareAsync();
        mPlayer.setOnPreparedListener(mp -> mPlayer.start());
        // When a track ends, the reader advances by itself, loading the next page's image and
        // track until currentIndex reaches the last page; a page without a track stops it there.
        mPlayer.setOnCompletionListener(mp -> {
            // At the last page nothing happens; for example, with 3 pages, index 2 gives 3 < 3,
            // which is false.
            if (currentIndex + 1 < pages.size()) {
                currentIndex++;
                tvPage.setText(currentIndex + 1 + "/" + list.size());
                // The new page goes to the next-page buffer, as on a forward turn, and the Pager
                // is asked to redraw once it arrives.
                loadImage(mNextPageCanvas, currentIndex);
                try {
                    if (!TextUtils.isEmpty(musics.get(currentIndex))) {
                        playMusic(musics.get(currentIndex));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handler through
        // ReadingPictureBooksActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 静音切换开
     */
    private void silentSwitchOn() {
        // Muting only sets the volume to zero, so the track keeps running and the completion
        // listener still advances pages.
        mPlayer.setVolume(0, 0);
        IS_VOICE_CLOSE_OR_OPEN = true;
        imgHear.setImageResource(R.mipmap.icon_jy);
    }

    /**
     * 静音切换关
     */
    private void silentSwitchOff() {
        mPlayer.setVolume(1, 1);
        IS_VOICE_CLOSE_OR_OPEN = false;
        imgHear.setImageResource(R.mipmap.icon_sy);

    }


    @Override
    protected void onDestroy() {
        // After release the player cannot be used again.
        mPlayer.stop();
        mPlayer.release();
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading_picture_books;
    }

    /**
     * Starts true because the controls are visible when the page opens; the hide runnable posted
     * in initView checks it.
     */
    private boolean mControllerShow = true; // 记录控制条是否显示
    /**
     * Both runnables check the flag first, so posting one for a state already reached has no
     * effect.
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

    /**
     * 隐藏播放控制条控件。
     */
    public void hideController() {
        // Repeat calls return early, so the slide animation never runs twice in a row.
        if (!mControllerShow) {
            return;
        }
        // 过渡动画
        mControllerShow = false;
        // Slides the left panel out to the left by its own width and the control bar out to the
        // right by its own width.
        ObjectAnimator.ofFloat(ryLeftControl, "translationX", 0, -ryLeftControl.getWidth()).start();
        ObjectAnimator.ofFloat(lyControl, "translationX", 0, lyControl.getWidth()).start();

        ValueAnimator fadeAnim = ValueAnimator.ofFloat(1, 0);
        fadeAnim.setDuration(500);
        fadeAnim.addUpdateListener(animation -> {
            final float progress = (Float) animation.getAnimatedValue();
            final float alphaValue = 1 - progress;
            if (alphaValue == 0) {

            }
        });
        fadeAnim.start();
    }

    /**
     * 显示播放控制条控件。
     */
    public void showController() {
        if (mControllerShow) {
            return;
        }
        // 过渡动画
        mControllerShow = true;
        // Brings both panels back from the offsets hideController moved them to.
        ObjectAnimator.ofFloat(ryLeftControl, "translationX", -ryLeftControl.getWidth(), 0).start();
        ObjectAnimator.ofFloat(lyControl, "translationX", lyControl.getWidth(), 0).start();

        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1);
        fadeAnim.setDuration(500);
        fadeAnim.addUpdateListener(animation -> {
            final float progress = (Float) animation.getAnimatedValue();
            final int alphaValue = (int) progress;
            if (alphaValue == 1) {

            }
        });
        fadeAnim.start();
    }
}
