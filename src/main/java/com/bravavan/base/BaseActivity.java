/*
 * Gives every activity one start-up path. onCreate calls initActivity, which sets the layout, then
 * calls initView, then initData, so views exist before initView looks them up and initData can
 * fill them. Extras are read from getIntent(), and onNewIntent replaces that intent so later reads
 * see the newest one. A single main-looper Handler backs post, postDelayed and removeCallbacks,
 * and it is emptied in onDestroy. The activity itself is the click listener that
 * setOnClickListener registers.
 */
package com.bravavan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

/**
 * Activity base: layout, view and data set-up in one place, intent extras, clicks, a main-thread
 * handler and the soft keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        // A layout id of zero or less means no content view is set here. getLayoutId is called
        // twice, so it should return the same value each time.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras getters read getIntent(), so they see the newest intent.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending runnable and message, so work posted through post or
        // postDelayed does not run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public String getString(String key) {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra(key);
    }

    public Serializable getSerializable(String key) {
        return getIntent().getSerializableExtra(key);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public void setOnClickListener(View... views) {
        // Null entries are skipped, so views a layout may lack can be passed as they are. Each
        // registered view reports to onClick, which does nothing until overridden.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when either the input service or the view is missing.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
