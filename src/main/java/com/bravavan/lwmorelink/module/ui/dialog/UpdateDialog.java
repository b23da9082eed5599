/*
 * A centred update prompt showing an optional cover image, the version name and the change log.
 * Its update button opens the download address in an external viewer through an ACTION_VIEW
 * intent. setForceUpdate ties three things together: the close button disappears, back presses and
 * outside touches stop cancelling, and download leaves the dialog up after handing off.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.hjq.toast.ToastUtils;

/**
 * 版本更新对话框：更新按钮用浏览器打开下载地址；强制更新时不能关闭
 */
public class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mCoverView;
        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mCloseView;
        private String mDownloadUrl;
        /**
         * Read by download to decide whether to close after a successful hand-off.
         */
        private boolean mForceUpdate;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_update);
            setAnimStyle(android.R.style.Animation_Toast);
            mCoverView = findViewById(R.id.iv_update_cover);
            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mCloseView = findViewById(R.id.tv_update_close);
            mCloseView.setOnClickListener(v -> dismiss());
            findViewById(R.id.tv_update_update).setOnClickListener(v -> download());
        }

        public Builder setCoverImage(String url) {
            // An empty or null url hides the cover and skips the image load.
            mCoverView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                GlideUtils.setImageUrl(getContext(), mCoverView, url);
            }
            return this;
        }

        public Builder setVersionName(CharSequence name) {
            // A null or empty name still shows the heading, with nothing after it.
            mNameView.setText(String.format("发现新版本 %s", TextUtils.isEmpty(name) ? "" : name));
            return this;
        }

        public Builder setUpdateLog(CharSequence log) {
            mContentView.setText(log);
            mContentView.setVisibility(TextUtils.isEmpty(log) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            // Cancelable and cancel-on-touch-outside are set to the opposite of force, so calling
            // setForceUpdate(false) after true restores them.
            setCancelable(!force);
            setCanceledOnTouchOutside(!force);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        private void download() {
            // An empty address stops here with a toast, and the dialog stays open.
            if (TextUtils.isEmpty(mDownloadUrl)) {
                ToastUtils.show("下载地址无效");
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl));
                if (getActivity() == null) {
                    // Starting an activity from a context that is not an Activity needs the
                    // new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When nothing can handle the address, the dialog stays open, even when the update
                // is not forced.
                ToastUtils.show("没有可以打开下载地址的浏览器");
                return;
            }
            // 强制更新时对话框保持显示
            if (!mForceUpdate) {
                dismiss();
            }
        }
    }
}
