/*
 * The Builder gathers non-null text views and one main view; build() passes them to the private
 * constructor, which registers the manager as a TextWatcher on every input and checks them once.
 * After that, each edit in any input reruns the same check.
 */
package com.bravavan.lwmorelink.common.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a main view (a submit button) only while every watched text view has text.
 */
public final class InputTextManager implements TextWatcher {

    private final View mMainView;
    private final List<TextView> mViews;

    private InputTextManager(View mainView, List<TextView> views) {
        mMainView = mainView;
        mViews = views;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // Sets the state before any typing, so a form whose fields start empty also starts
        // disabled.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    private void notifyChanged() {
        if (mMainView == null) {
            return;
        }
        // A single empty view disables the main view. With no views, the loop never runs and the
        // main view stays enabled. Spaces count as text, because nothing is trimmed.
        boolean enabled = true;
        for (TextView view : mViews) {
            if (view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rechecks every watched view after an edit in any one of them.
        notifyChanged();
    }

    public static final class Builder {

        private final List<TextView> mViews = new ArrayList<>();
        private View mMainView;

        public Builder addView(TextView view) {
            if (view != null) {
                mViews.add(view);
            }
            return this;
        }

        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public InputTextManager build() {
            return new InputTextManager(mMainView, mViews);
        }
    }
}
