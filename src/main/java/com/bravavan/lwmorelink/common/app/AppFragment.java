/*
 * Gives fragments the activities' start-up order: onCreateView inflates getLayoutId, then
 * onViewCreated calls initView and initData. While attached it keeps the host activity typed as A.
 * It forwards request start and end to that activity's counted loading dialog, so fragment and
 * activity requests share one dialog. Request failures are shown as toasts.
 */
package com.bravavan.lwmorelink.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravavan.base.BaseFragment;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 * The app's fragment base: layout, view and data set-up, clicks, toasts and the default handling
 * of requests (the loading dialog belongs to the activity).
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment
        implements View.OnClickListener, OnHttpListener<Object> {

    protected int page = 1;
    protected int size = 10;

    /**
     * Null before attach, after detach, or when the host is not an AppActivity.
     */
    private A mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity activity = requireActivity();
        // A host that is not an AppActivity leaves this null, and the dialog calls then do
        // nothing.
        mActivity = activity instanceof AppActivity ? (A) activity : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so initView can use findViewById, which goes through
        // requireView.
        initFragment();
    }

    protected void initFragment() {
        initView();
        initData();
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void hideDialog() {
        if (mActivity != null) {
            mActivity.hideDialog();
        }
    }

    @Override
    public void onStart(Call call) {
        // Raises the host activity's dialog count, which the hideDialog in onEnd lowers again.
        if (mActivity != null) {
            mActivity.showDialog();
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }
}
