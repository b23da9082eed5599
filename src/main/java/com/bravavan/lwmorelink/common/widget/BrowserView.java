/*
 * Configures a WebView and ties it to a lifecycle. setLifecycleOwner registers the view as an
 * observer, and resume, pause and destroy events are then forwarded to it. The nested clients are
 * installed through the two setters; BrowserViewClient keeps web links inside the view and passes
 * other schemes to the system.
 */
package com.bravavan.lwmorelink.common.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A WebView with JavaScript and DOM storage on, that pauses, resumes and is destroyed with the
 * lifecycle it is given.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays pages out at their declared width, then zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * Without this call, none of the lifecycle handling below runs.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                // Removes the observer first so no later event reaches a destroyed view.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                // Detaches the view from its parent and empties it before destroy(), which must be
                // the last call made on a WebView.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                removeAllViews();
                destroy();
                break;
            default:
                break;
        }
    }

    /** Loads http(s) links in the view; other schemes (tel:, mailto:, apps) go to the system. */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with no scheme gives null, which fails both checks and is sent out as an
            // intent.
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                // Returning false lets the WebView load the page itself.
                return false;
            }
            try {
                // NEW_TASK is set because the view's context need not be an Activity.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // no app handles it
            }
            // Returns true even when no app opened the link, so the WebView never tries to load a
            // scheme it cannot handle.
            return true;
        }
    }

    public static class BrowserChromeClient extends WebChromeClient {

        protected final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            // Fails at construction rather than later, when a subclass reads mWebView.
            if (view == null) {
                throw new IllegalArgumentException("BrowserView is null");
            }
            mWebView = view;
        }
    }
}
