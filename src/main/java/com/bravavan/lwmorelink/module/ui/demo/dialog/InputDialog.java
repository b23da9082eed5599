/*
 * A centred dialog with one text field, a title, and confirm and cancel buttons. Both buttons
 * close the dialog first and then tell the listener; confirm also hands over the field's current
 * text. The setters only fill in or hide views, so they can be called in any order before the
 * dialog is shown.
 */
package com.bravavan.lwmorelink.module.ui.demo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;

/**
 * 输入对话框：确定时把输入内容交给监听
 */
public class InputDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_input);
            setAnimStyle(android.R.style.Animation_Toast);
            mTitleView = findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.tv_input_message);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mConfirmView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    // Passes the text exactly as typed, untrimmed. An empty field arrives as an
                    // empty string rather than being refused.
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }
            });
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // An empty or null title hides the title row instead of leaving a blank line.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // Puts the cursor after the preset text, so typing continues at the end.
            mInputView.setSelection(mInputView.getText().length());
            return this;
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // An empty or null label hides the cancel button, though its click handler stays
            // attached.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /**
         * Only confirm must be implemented; cancel defaults to doing nothing.
         */
        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {}
    }
}
