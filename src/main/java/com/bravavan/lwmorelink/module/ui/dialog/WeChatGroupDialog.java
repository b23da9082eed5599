/*
 * Builds a centered dialog that shows a QR code image with a close button and a save button. Both
 * buttons dismiss the dialog, and the save button then shows a toast message.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.hjq.toast.ToastUtils;

public class WeChatGroupDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.qr_code)
        ImageView qrCode;
        @BindView(R.id.btn_save_img)
        Button btnSaveImg;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_we_chat_dialog);
            // Binding must follow setContentView, because it looks up the annotated ids in
            // getContentView().
            ButterKnife.bind(this, getContentView());
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
        }

        @OnClick({R.id.img_close, R.id.btn_save_img})
        public void onViewClicked(View view) {
            // Dispatches on the clicked view's id; any other id falls to default and does nothing.
            switch (view.getId()) {
                case R.id.img_close:
                    dismiss();
                    break;
                // Like the close branch this dismisses, and it then adds a toast.
                case R.id.btn_save_img:
                    dismiss();
                    ToastUtils.show("图片已保存");
                    break;
                default:
                    break;
            }
        }
    }
}
