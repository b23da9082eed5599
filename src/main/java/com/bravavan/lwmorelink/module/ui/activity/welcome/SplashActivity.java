/*
 * Shows a splash screen that leads to HomeActivity, either through a five-second countdown or
 * through the skip text. On first use, when no agreement flag is saved, the agreement dialog is
 * shown instead. Accepting it saves the flag, initialises the TCAgent statistics SDK and the
 * LelinkSourceSDK, and starts the countdown. Declining closes the app's tracked activities. The
 * skip listener, the countdown's onFinish and onDestroy all cancel or end the same timer, so
 * HomeActivity opens at most once from here. A launcher relaunch over a task that is already
 * running closes the splash immediately.
 */
package com.bravavan.lwmorelink.module.ui.activity.welcome;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.helper.SharedPreferencesHelper;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.dialog.AgreementDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.widget.view.SlantedTextView;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.tendcloud.tenddata.TCAgent;

public final class SplashActivity extends AppActivity {
    private SlantedTextView mDebugView;
    /**
     * Created in initView under the name "TCAgent"; onAgree writes the "uminit" flag through it,
     * so it has to exist before the dialog can be accepted.
     */
    SharedPreferencesHelper sharedPreferencesHelper;
    private AppCompatTextView stepTv;

    /**
     * Receives the result of the bindSdk call made in onAgree and only logs it.
     */
    IBindSdkListener mBindSdkListener = ((boolean success) -> {
        Log.d("初始化成功了", success + "");
    });

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
        mDebugView = findViewById(R.id.iv_splash_debug);
        stepTv = findViewById(R.id.stepTv);
        // Skip cancels the timer first, so onFinish cannot open HomeActivity a second time after
        // this click already has.
        stepTv.setOnClickListener(v -> {
            countDownTimer.cancel();
            startActivity(HomeActivity.class);
            finish();
        });
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "TCAgent");
    }

    /**
     * Five seconds in total, ticking once a second. It is started only once the agreement is known
     * to be accepted, either in initData or in onAgree.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 4,998 ms remaining is shown as "跳过 4".
            String second = String.valueOf((int) (millisUntilFinished / 1000));
            if (stepTv != null) {
                stepTv.setText("跳过 " + second);
            }
        }

        @Override
        public void onFinish() {
            if (stepTv != null) {
                stepTv.setText("进入");
            }
            HomeActivity.start(getContext());
            finish();
        }
    };


    private void showAgreementDialog() {
        new AgreementDialog.Builder(this)
                .setListener(new AgreementDialog.Builder.OnListener() {

                    @Override
                    public void onEsc() {
                        // Declining closes every activity the ActivityManager tracks, so nothing
                        // of the app stays open without agreement.
                        ActivityManager.getInstance().finishAllActivities();
                    }

                    @Override
                    public void onAgree() {
                        sharedPreferencesHelper.put("uminit", "1");
                        //已授权，初始化统计相关sdk
                        TCAgent.LOG_ON =
                                true;
                        TCAgent.init(getContext(), "YOUR_TALKINGDATA_APP_ID",
                                "android");
                        TCAgent.setReportUncaughtExceptions(true);
                        // Saving the agreement flag makes initData skip this dialog on later
                        // launches and go straight to the countdown.
                        HawkUtil.getInstance().saveData(HawkUtil.agreement, "1");
                        if (stepTv != null) {
                            stepTv.setClickable(true);
                            countDownTimer.start();
                        }
                        //执行初始化方法如下
                        LelinkSourceSDK.getInstance().setBindSdkListener(mBindSdkListener) // 设置初始化回调
                                .setSdkInitInfo(getContext(), "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET")
                                .bindSdk(); //初始化
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // The badge always carries the upper-cased build type but is visible only in debug builds;
        // INVISIBLE keeps its layout space in other builds.
        mDebugView.setText(AppConfig.getBuildType().toUpperCase());
        if (AppConfig.isDebug()) {
            mDebugView.setVisibility(View.VISIBLE);
        } else {
            mDebugView.setVisibility(View.INVISIBLE);
        }
        // A null or empty saved agreement value means the user has not agreed yet, and the
        // countdown then waits for onAgree to start it.
        if (TextUtils.isEmpty((String) HawkUtil.getInstance().getSaveData(HawkUtil.agreement))) {
            showAgreementDialog();
        } else {
            if (stepTv != null) {
                stepTv.setClickable(true);
                countDownTimer.start();
            }
        }
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 隐藏状态栏和导航栏
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initActivity() {
        // A second launch from the launcher icon, while this task already has other activities
        // below the splash, finishes this splash without calling super.initActivity().
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    String action = intent.getAction();
                    if (Intent.ACTION_MAIN.equals(action)) {
                        finish();
                        return;
                    }
                }
            }
        }
        super.initActivity();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from launching HomeActivity after the splash
        // has been destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Back presses are ignored. The splash ends only through skip, the countdown, declining the
     * agreement, or a launch over an app that is already open.
     */
    @Override
    public void onBackPressed() {

    }
}
