/*
 * Shows a web page in a BrowserView, with a progress bar, a status layout for the loading and
 * error states, and the page title and icon copied into the title bar. start and reload route
 * their bodies through AspectJ advice: each builds a join point, caches its annotation in a static
 * field, and runs the CheckNet advice, which shows a toast and stops when no network is connected.
 * start then also passes through the DebugLog aspect before it launches the activity. Page scripts
 * can call back through the JsInterface registered as androidWebview to open a payment screen.
 */
package com.bravavan.lwmorelink.module.ui.demo.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.aop.CheckNet;
import com.bravavan.lwmorelink.common.aop.CheckNetAspect;
import com.bravavan.lwmorelink.common.aop.DebugLog;
import com.bravavan.lwmorelink.common.aop.DebugLogAspect;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.common.widget.BrowserView;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.entry.WebPayResp;
import com.bravavan.lwmorelink.module.ui.activity.user.PayBookWayActivity;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BrowserActivity extends AppActivity
        implements StatusAction, OnRefreshListener {

    /**
     * Annotation caches that are filled on first use by reflection: slot 0 holds DebugLog on
     * start, slot 1 holds CheckNet on start, and slot 2 holds CheckNet on reload.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    /**
     * Static join point descriptions for start and reload. ajc$preClinit builds them once from the
     * static initializer, before either method can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private StatusLayout mStatusLayout;
    private ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;
    private BrowserView mBrowserView;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("BrowserActivity.java", BrowserActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity",
                "android.content.Context:java.lang.String", "context:url", "", "void"), 44);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "reload", "com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity",
                "", "", "", "void"), 138);
    }

    /**
     * Call chain: this method, then start_aroundBody3$advice for the network check, then
     * start_aroundBody2 for DebugLog, then BrowserActivity$AjcClosure1.run, and finally
     * start_aroundBody0, which builds the intent. Any Throwable, checked or not, is rethrown
     * unchanged through rethrow$.
     */
    @CheckNet
    @DebugLog
    public static void start(Context context, String url) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, context, url);
            CheckNetAspect checkNetAspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                // Reflection happens only on the first call; later calls reuse the annotation
                // stored in ajc$anno$1.
                annotation = BrowserActivity.class.getDeclaredMethod("start", Context.class, String.class)
                        .getAnnotation(CheckNet.class);
                ajc$anno$1 = annotation;
            }
            start_aroundBody3$advice(context, url, joinPoint, checkNetAspect, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Does the actual launch. An empty or null URL returns without doing anything; otherwise the
     * URL goes into the "url" extra that initData reads back.
     */
    static final void start_aroundBody0(Context context, String url, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // @DebugLog 切面
    private static final void start_aroundBody2(Context context, String url, JoinPoint joinPoint) {
        try {
            DebugLogAspect debugLogAspect = DebugLogAspect.aspectOf();
            Object[] args = {context, url, joinPoint};
            // The closure carries the context, the URL and the join point, so that when the
            // DebugLog advice proceeds it reaches start_aroundBody0 through
            // BrowserActivity$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new BrowserActivity$AjcClosure1(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = BrowserActivity.class.getDeclaredMethod("start", Context.class, String.class)
                        .getAnnotation(DebugLog.class);
                ajc$anno$0 = annotation;
            }
            debugLogAspect.aroundJoinPoint(proceedingJoinPoint, (DebugLog) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // @CheckNet 切面：没有网络时提示并中断
    private static final void start_aroundBody3$advice(Context context, String url, JoinPoint joinPoint,
            CheckNetAspect aspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
        // The call is blocked only when a ConnectivityManager exists and reports no active network
        // or one that is not connected. If the application or the manager is null, the call goes
        // ahead as if online. Example: with no network at all, getActiveNetworkInfo gives null, so
        // the toast appears and the browser never opens.
        Application application = ActivityManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        // The ProceedingJoinPoint is forwarded here, not the plain joinPoint, and it ends up as
        // state[2] in the closure.
        start_aroundBody2(context, url, proceedingJoinPoint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);

        mBrowserView.setLifecycleOwner(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Both gestures are disabled, so a user swipe does not reach onRefresh. The listener is
        // still registered, and onPageFinished calls finishRefresh to close any refresh that does
        // start.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View view) {
                // Back in the title bar walks the WebView history first and closes the activity
                // only when there is no earlier page to return to.
                if (mBrowserView.canGoBack()) {
                    // goBack()表示返回WebView的上一页面
                    mBrowserView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {}

            @Override
            public void onRightClick(View v) {}
        });
    }

    @Override
    protected void initData() {
        // The loading state is set before the page starts. showComplete in onPageFinished clears
        // it, and onReceivedError replaces it with the error view.
        showLoading();
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
        // Reads the same "url" key that start_aroundBody0 writes into the intent.
        mBrowserView.loadUrl(getString("url"));
        // Exposes JsInterface to page scripts as window.androidWebview; only methods annotated
        // with JavascriptInterface can be called from JavaScript.
        mBrowserView.addJavascriptInterface(new JsInterface(this), "androidWebview");
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    public void onLeftClick(View v) {
        // Finishes directly, without checking the WebView history the way the title bar listener
        // from initView does.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed only when the WebView has history to go back to;
        // otherwise it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBrowserView.canGoBack()) {
                // goBack()表示返回WebView的上一页面
                mBrowserView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes through the CheckNet wrapper, so a refresh with no network only shows the toast.
        reload();
    }

    /**
     * Wrapped like start but with only the CheckNet advice. The join point records this activity
     * as both this and target, and reload_aroundBody4 does the actual WebView reload.
     */
    @CheckNet
    private void reload() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            CheckNetAspect checkNetAspect = CheckNetAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = BrowserActivity.class.getDeclaredMethod("reload").getAnnotation(CheckNet.class);
                ajc$anno$2 = annotation;
            }
            reload_aroundBody5$advice(this, joinPoint, checkNetAspect, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static final void reload_aroundBody4(BrowserActivity activity, JoinPoint joinPoint) {
        activity.mBrowserView.reload();
    }

    // @CheckNet 切面：没有网络时提示并中断
    private static final void reload_aroundBody5$advice(BrowserActivity activity, JoinPoint joinPoint,
            CheckNetAspect aspect, ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
        // Same network rule as start_aroundBody3$advice: the call is blocked only when NetworkInfo
        // is null or not connected, and it goes ahead when the application or the
        // ConnectivityManager is missing.
        Application application = ActivityManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }
        reload_aroundBody4(activity, proceedingJoinPoint);
    }

    /**
     * The cast to type parameter T is erased at runtime, so the original Throwable, even a checked
     * one, is thrown as is, without being declared or wrapped. The RuntimeException return type
     * lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * {@link BrowserView.BrowserViewClient}
     */
    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // Shown at each page start, including navigation inside the page, and hidden again in
            // onPageFinished.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // The error view's retry action calls reload, so a retry also goes through the network
            // check. The status change is passed to post rather than applied inside the WebView
            // callback.
            post(() -> showError(v -> reload()));
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            showComplete();
        }
    }

    /**
     * {@link BrowserView.BrowserChromeClient}
     */
    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // A null title leaves the current title bar text in place.
            if (title != null) {
                BrowserActivity.this.setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            if (bitmap != null) {
                // The site icon replaces the title bar's right icon; a null bitmap keeps the
                // previous icon.
                setRightIcon(new BitmapDrawable(getResources(), bitmap));
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // newProgress runs from 0 to 100 and is passed straight to the bar, which matches the
            // default ProgressBar maximum of 100.
            mProgressBar.setProgress(newProgress);
        }
    }

    public class JsInterface {
        /**
         * The context that starts PayBookWayActivity; BrowserActivity passes itself, so the
         * payment screen opens from an Activity context.
         */
        private Context mContext;

        public JsInterface(Context context ) {
            this.mContext = context;
        }

        /**
         * H5 页面调起订单支付
         */
        @JavascriptInterface
        public void payMadeBook(String str) {
            // Expects a JSON object that Gson maps onto WebPayResp. Types 1 and 2 both open
            // PayBookWayActivity with the order id and amount, and any other type is ignored.
            // WebView calls this on its own JavaScript bridge thread, not on the UI thread.
            WebPayResp webPayResp = new Gson().fromJson(str, WebPayResp.class);
            if(webPayResp.getType()==1){
                PayBookWayActivity.start(mContext,webPayResp.getOrderId(),webPayResp.getAmount());
            }else if(webPayResp.getType()==2){
                PayBookWayActivity.start(mContext,webPayResp.getOrderId(),webPayResp.getAmount());
            }
        }

    }

}
