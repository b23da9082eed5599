/*
 * Shows a customized picture book as flippable pages. initView reads the book id, title and cover
 * from the intent, adds a horizontal FlipView and an eye-care overlay, and schedules the side
 * controls to hide. initData then fetches the book detail and turns its image list into pages for
 * BooksCustomizedAdapter. Taps on a page toggle the controls through two posted Runnables guarded
 * by mControllerShow, and each flip updates the page counter. A ManualWrap event with manual set
 * leaves for the read-success screen, and onDestroy drops pending Runnables and the EventBus
 * registration.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.flipview.FlipView;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.EyeCareColorUtil;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.common.wrap.ManualWrap;
import com.bravavan.lwmorelink.module.api.picturedetails.BookUserMyFrontDetailApi;
import com.bravavan.lwmorelink.module.entry.ReaderCustomizeEntry;
import com.bravavan.lwmorelink.module.entry.ReaderCustomizeListEntry;
import com.bravavan.lwmorelink.module.ui.adapter.BooksCustomizedAdapter;
import com.bravavan.manager.EventBusManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制绘本阅读页
 */
public class ReaderCustomizedActivity extends AppActivity implements StatusAction {

    /**
     * Container for the FlipView, which initView creates in code and adds here rather than taking
     * it from the layout.
     */
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private FlipView flipView;
    private BooksCustomizedAdapter adapter;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    /**
     * Book id from the intent extra "id"; it is sent to BookUserMyFrontDetailApi and passed on,
     * with title and imgCover, to CustomizedReadSuccessActivity in close().
     */
    private String ids;
    private String title;
    /**
     * Shown as the page number before any flip, so the counter starts at 1/N; the flip listener
     * then overwrites it with the zero-based position.
     */
    private int current = 1;
    private int page = 0;
    private boolean isPlayComplete = false;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ry_left_control)
    RelativeLayout ryLeftControl;
    @BindView(R.id.ry_content)
    RelativeLayout ryContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_eye_protection)
    ImageView imgEyeProtection;
    @BindView(R.id.img_hear)
    ImageView imgHear;
    @BindView(R.id.img_tp)
    ImageView imgTp;
    @BindView(R.id.img_is_auto_play)
    ImageView imgIsAutoPlay;
    @BindView(R.id.ly_control)
    LinearLayout lyControl;
    private String imgCover;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    private FrameLayout eyeCareView;
    /**
     * Whether the eye-care tint is on; only openEye and closeEye change it, and onClick reads it
     * to decide which of the two to call.
     */
    private boolean IS_EYE_CARE_OPEN;
    /**
     * True at launch because the controls start visible; hideController and showController flip
     * it, and both Runnables check it before acting.
     */
    private boolean mControllerShow = true;

    /**
     * Delay in milliseconds before the controls hide, counted from launch or from a tap that shows
     * them.
     */
    private static final int CONTROLLER_TIME = 3000;
    /**
     * 隐藏菜单控制条
     */
    private final Runnable mHideControllerRunnable = () -> {
        if (mControllerShow) {
            hideController();
        }
    };

    /**
     * 显示菜单控制条
     */
    private final Runnable mShowControllerRunnable = () -> {
        if (!mControllerShow) {
            showController();
        }
    };

    /**
     * Stores the three values under the keys "id", "title" and "imgCover", which are the keys
     * initView reads back.
     */
    public static void start(Context context, String id, String title, String imgCover) {
        Intent intent = new Intent(context, ReaderCustomizedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("imgCover", imgCover);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customized_reading_picture_books;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ReaderCustomizedActivity_ViewBinding, which looks
        // each id up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ids = getIntent().getStringExtra("id");
        imgCover = getIntent().getStringExtra("imgCover");
        title = getIntent().getStringExtra("title");
        flipView = new FlipView(this);
        flipView.setOrientation(FlipView.HORIZONTAL);
        flipView.setBackgroundColor(Color.parseColor("#ffffff"));
        frameLayout.addView(flipView);
        // EventBus rejects a second register of the same subscriber, so registration is checked
        // first; onDestroy makes the same check before unregistering.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
        // Any pending hide is cleared before a new one is posted, so the controls hide 3000 ms
        // after this point.
        removeCallbacks(mHideControllerRunnable);
        postDelayed(mHideControllerRunnable, CONTROLLER_TIME);
        initEye();
        // The listener reads adapter, which is assigned a few lines below; the counter shows
        // position + 1, so position 0 reads as 1/N.
        flipView.setOnFlipListener((FlipView v, int position, long id) -> {
            current = position;
            page = position;
            Log.d("asdasdasd", page + "----" + flipView.getPageCount());
            tvPage.setText(page + 1 + "/" + adapter.getCount());

        });

        // Both views route their clicks to onClick below.
        setOnClickListener(back, imgEyeProtection);

        adapter = new BooksCustomizedAdapter(getContext());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Back closes the reader; the eye button calls openEye when the tint is off and closeEye
        // when it is on.
        if (view == back){
            finish();
        } else if (view == imgEyeProtection) {
            if (IS_EYE_CARE_OPEN) {
                closeEye();
            } else {
                openEye();
            }
        }
    }

    /**
     * Runs on the main thread for each ManualWrap posted on the global bus; only manual == true
     * leads to close().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnManualWrap(ManualWrap manualWrap) {
        if (manualWrap.manual) {
            close();
        }
    }

    /**
     * Starts the success screen with the same id, title and cover, then calls finishAllActivity
     * with that screen's class and finishes this reader.
     */
    private void close() {
        CustomizedReadSuccessActivity.start(getContext(), ids, title, imgCover);
        ActivityManager.getInstance().finishAllActivity(CustomizedReadSuccessActivity.class);
        finish();
    }


    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // A non-empty imgList is parsed and its URLs used as given; otherwise imgLocalList is
        // parsed and relative URLs get the host prefix. Both branches then build the same page
        // layout and install the same tap handler.
        EasyHttp.get(this)
                .api(new BookUserMyFrontDetailApi().setId(ids))
                .request(new HttpCallback<HttpData<ReaderCustomizeEntry>>(this) {

                    @Override
                    public void onSucceed(HttpData<ReaderCustomizeEntry> result) {
                        ReaderCustomizeEntry entry = result.getData();
                        if (!TextUtils.isEmpty(entry.getImgList())) {
                            Gson gson = new Gson();
                            //json转list
                            List<ReaderCustomizeListEntry> list = gson.fromJson(entry.getImgList(),
                                    new TypeToken<List<ReaderCustomizeListEntry>>() {
                                    }.getType());
                            // Pages are built as cover alone, inner images in comma-joined pairs,
                            // last image alone. For six images 0 to 5 the pages are "0", "1,2",
                            // "3,4", "5", four pages in all; for five, "0", "1,2", "3", "4".
                            // list.get(0) requires at least one image.
                            List<String> urlList = new ArrayList<>();
                            List<ReaderCustomizeListEntry> pageList = new ArrayList<>();

                            //设置第一张图
                            urlList.add(list.get(0).getUrl());

                            //设置中间图
                            for (int i = 1; i < list.size() - 1; i = i + 2) {
                                // Pairs i with i+1 only while i+1 is still before the last image,
                                // so the last image never joins a pair; an inner image left over
                                // gets a page of its own.
                                if (i + 1 < list.size() - 1) {
                                    urlList.add(list.get(i).getUrl() + "," + list.get(i + 1).getUrl());
                                } else {
                                    urlList.add(list.get(i).getUrl());
                                }
                            }

                            //设置最后一张图
                            urlList.add(list.get(list.size() - 1).getUrl());

                            // Each page entry holds its page index and a URL string, which is
                            // either one URL or two separated by a comma.
                            for (int i = 0; i < urlList.size(); i++) {
                                pageList.add(new ReaderCustomizeListEntry(i, urlList.get(i)));
                            }

                            adapter.setData(pageList);
                            flipView.setAdapter(adapter);
                            // current is still 1 here, so the counter reads 1/N although the first
                            // page has index 0.
                            tvPage.setText(current + "/" + adapter.getCount());

                            // Both Runnables are removed first so that a pending hide cannot fire
                            // right after a tap shows the controls. Visible controls hide at once;
                            // hidden ones show and are scheduled to hide again after
                            // CONTROLLER_TIME.
                            adapter.setOnItemClickListener(() -> {
                                removeCallbacks(mShowControllerRunnable);
                                removeCallbacks(mHideControllerRunnable);
                                if (mControllerShow) {
                                    post(mHideControllerRunnable);
                                } else {
                                    post(mShowControllerRunnable);
                                    postDelayed(mHideControllerRunnable, CONTROLLER_TIME);
                                }
                            });
                        }else {
                            Gson gson = new Gson();
                            // This branch runs only when imgList is null or empty, and it parses
                            // imgLocalList as the same JSON list type.
                            List<ReaderCustomizeListEntry> localImageList = gson.fromJson(entry.getImgLocalList(), new TypeToken<List<ReaderCustomizeListEntry>>() {
                            }.getType());

                            List<ReaderCustomizeListEntry> imageList = new ArrayList<>();
                            for (int i = 0; i < localImageList.size(); i++) {
                                // A URL starting with "http" (which also covers "https") is kept;
                                // any other, such as "/img/1.png", becomes AppConfig.getHostUrl()
                                // + "/img/1.png". Entries are changed in place and added to
                                // imageList in their original order.
                                if (!localImageList.get(i).getUrl().startsWith("http") && !localImageList.get(i).getUrl().startsWith("https")) {
                                    localImageList.get(i).setUrl(AppConfig.getHostUrl() + localImageList.get(i).getUrl());
                                    imageList.add(localImageList.get(i));
                                } else {
                                    imageList.add(localImageList.get(i));
                                }
                            }

                            // Applies the same cover, pair and last-page layout as the imgList
                            // branch to imageList, which likewise needs at least one image.
                            List<String> urlList = new ArrayList<>();
                            List<ReaderCustomizeListEntry> pageList = new ArrayList<>();

                            //设置第一张图
                            urlList.add(imageList.get(0).getUrl());

                            //设置中间图
                            for (int i = 1; i < imageList.size() - 1; i = i + 2) {
                                if (i + 1 < imageList.size() - 1) {
                                    urlList.add(imageList.get(i).getUrl() + "," + imageList.get(i + 1).getUrl());
                                } else {
                                    urlList.add(imageList.get(i).getUrl());
                                }
                            }

                            //设置最后一张图
                            urlList.add(imageList.get(imageList.size() - 1).getUrl());

                            for (int i = 0; i < urlList.size(); i++) {
                                pageList.add(new ReaderCustomizeListEntry(i, urlList.get(i)));
                            }

                            adapter.setData(pageList);
                            flipView.setAdapter(adapter);
                            tvPage.setText(current + "/" + adapter.getCount());

                            // Installs the same show and hide toggle as in the imgList branch.
                            adapter.setOnItemClickListener(() -> {
                                removeCallbacks(mShowControllerRunnable);
                                removeCallbacks(mHideControllerRunnable);
                                if (mControllerShow) {
                                    post(mHideControllerRunnable);
                                } else {
                                    post(mShowControllerRunnable);
                                    postDelayed(mHideControllerRunnable, CONTROLLER_TIME);
                                }
                            });
                        }

                    }
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * openEye and closeEye act only when eyeCareView is non-null, and eyeCareView is created on
     * the lines that follow this choice.
     */
    private void initEye() {
        if (IS_EYE_CARE_OPEN) {
            openEye();
        } else {
            closeEye();
        }
        // A full-window FrameLayout is added on top of the content view, and its background
        // colour, set by openEye and closeEye, tints everything below it.
        eyeCareView = new FrameLayout(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ReaderCustomizedActivity.this.getWindow().addContentView(eyeCareView, params);
    }


    /**
     * 隐藏播放控制条
     */
    public void hideController() {
        // Returns early when the controls are already hidden, so a repeat call starts no second
        // animation.
        if (!mControllerShow) {
            return;
        }
        mControllerShow = false;

        // Slides the left panel out to the left by its own width and the control strip out to the
        // right by its width. Widths are read at call time, so a view not yet laid out (width 0)
        // does not move.
        ObjectAnimator.ofFloat(ryLeftControl, "translationX", 0, -ryLeftControl.getWidth()).start();
        ObjectAnimator.ofFloat(lyControl, "translationX", 0, lyControl.getWidth()).start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            if (fraction != 0) {
            } else {
            }
        });
        valueAnimator.start();
    }


    /**
     * 显示播放控制条
     */
    public void showController() {
        // Returns early when the controls are already shown; otherwise reverses hideController by
        // starting both panels at their off-screen offsets and moving them back to 0.
        if (mControllerShow) {
            return;
        }
        mControllerShow = true;

        ObjectAnimator.ofFloat(ryLeftControl, "translationX", -ryLeftControl.getWidth(), 0).start();
        ObjectAnimator.ofFloat(lyControl, "translationX", lyControl.getWidth(), 0).start();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            int alpha = (int) (1 * fraction);
            if (alpha != 1) {
            } else {
            }
        });
        valueAnimator.start();
    }

    /**
     * Sets the overlay to the filter colour EyeCareColorUtil returns for 30, records the state and
     * swaps the button icon; with no overlay yet it changes nothing.
     */
    public void openEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(EyeCareColorUtil.getFilterColor(30));
            IS_EYE_CARE_OPEN = true;
            imgEyeProtection.setImageResource(R.mipmap.icon_gb_hy);
        }
    }

    /**
     * Clears the tint with a transparent background, records the state and restores the other
     * icon.
     */
    public void closeEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(Color.TRANSPARENT);
            IS_EYE_CARE_OPEN = false;
            imgEyeProtection.setImageResource(R.mipmap.icon_open_hy);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing both Runnables keeps a pending show or hide from animating the views of a
        // destroyed activity.
        removeCallbacks(mShowControllerRunnable);
        removeCallbacks(mHideControllerRunnable);

        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
