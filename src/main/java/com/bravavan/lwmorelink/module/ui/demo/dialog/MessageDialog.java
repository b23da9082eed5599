/*
 * A centred dialog with a title, a message, and confirm and cancel buttons. Each button click
 * first passes through autoDismiss, which closes the dialog only while mAutoDismiss is true, and
 * then reports to the listener. Title and cancel hide themselves when given empty text, so a
 * one-button notice needs only setCancel with an empty value.
 */
package com.bravavan.lwmorelink.module.ui.demo.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;

/**
 * 消息对话框：标题、内容、确定和取消
 */
public class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        /**
         * True by default, so both buttons close the dialog unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_message);
            setAnimStyle(android.R.style.Animation_Toast);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            mConfirmView.setOnClickListener(v -> {
                // Closing, if enabled, runs before the listener call. The listener receives the
                // same dialog either way, so it can close it itself.
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
            mCancelView.setOnClickListener(v -> {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // An empty or null title hides the title row.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /** 传空时不显示取消按钮 */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        /** false：点击按钮后不关闭对话框，由监听自行关闭 */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Shared by both buttons, so the auto-dismiss setting applies to confirm and cancel alike.
         */
        private void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {}
    }
}
