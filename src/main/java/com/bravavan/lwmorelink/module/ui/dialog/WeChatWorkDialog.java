/*
 * Builds a centred dialog that loads a QR image from the app host, with a close button and a save
 * button. The Builder constructor sets the layout before binding the views, so qrCode exists when
 * the image load starts. Clicks go through onViewClicked, which dismisses the dialog and, for
 * save, passes the image URL to the listener set by setListener.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.GlideUtils;

public class WeChatWorkDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.qr_code)
        ImageView qrCode;
        @BindView(R.id.btn_save_img)
        Button btnSaveImg;
        Bitmap bgBitmap;
        private OnSaveListener onSaveListener;
        /**
         * Built once per builder from the configured host plus a fixed file name. The same string
         * is loaded into qrCode and handed to the save listener.
         */
        private String teacherUrl = AppConfig.getHostUrl() + "teacher_qr.png";

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_wechat_work_dialog);
            // Binding looks views up in the content view, so it has to follow setContentView.
            // Until it runs, the annotated fields are null.
            ButterKnife.bind(this, getContentView());

            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);

            GlideUtils.setImageUrl(getContext(), qrCode, teacherUrl);
        }

        @OnClick({R.id.img_close, R.id.btn_save_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                case R.id.btn_save_img:
                    dismiss();
                    // The listener runs after dismiss and is called directly. setListener must be
                    // called before the user can tap save.
                    onSaveListener.onSave(teacherUrl);
                    break;
            }
        }

        public Builder setListener(OnSaveListener onSaveListener) {
            this.onSaveListener = onSaveListener;
            return this;
        }

        public interface OnSaveListener {
            void onSave(String url);
        }
    }

}
