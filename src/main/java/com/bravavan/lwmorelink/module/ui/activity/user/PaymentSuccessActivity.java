/*
 * Shows the paid order's price from the price extra. The button posts a UserInfoWrap event on the
 * global bus, then opens a WeChatWorkDialog whose listener passes a URL to saveImg. saveImg
 * downloads the image on a worker thread with getBitmap and scales it with createQrCodeBitmap. It
 * stores the result in qrCodeBitmap, then messages the handler. On the main thread, the handler
 * hides the progress dialog and saves qrCodeBitmap to the gallery. qrCodeBitmap is the state
 * shared between the worker and the handler.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.Permissions;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.QRCodeUtils;
import com.bravavan.lwmorelink.common.wrap.UserInfoWrap;
import com.bravavan.lwmorelink.module.ui.dialog.WeChatWorkDialog;
import com.bravavan.manager.EventBusManager;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 收银台成功页面
 */
public class PaymentSuccessActivity extends AppActivity {

    @BindView(R.id.btn_register_commit)
    AppCompatButton btnRegisterCommit;

    @BindView(R.id.orderPrice)
    TextView orderPrice;

    public Bitmap qrCodeBitmap;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String price = CommonUtil.format2Numb(getIntent().getStringExtra("price"));
        // The formatted price is put after a yuan sign in the label text.
        orderPrice.setText(String.format("订单金额：¥%s", price));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_register_commit)
    public void onViewClicked() {
        // The bus event is posted before the dialog opens, so it goes out even if the dialog is
        // dismissed without saving.
        EventBusManager.getInstance().getGlobalEventBus()
                .post(UserInfoWrap.getInstance(200));

        new WeChatWorkDialog.Builder(getContext())
                .setListener(this::saveImg).show();
    }

    @Permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    private void saveImg(String url) {
        // Download and scale the image off the main thread, then save it via the handler
        new Thread(() -> {
            showDialog();
            // Network work must stay off the main thread, where Android throws on network access.
            // A failed download leaves qrCodeBitmap null, and the handler reports the failed save.
            Bitmap bitmap = getBitmap(url);
            // qrCodeBitmap is written before the message is sent, so the handler reads the
            // finished value once the message is delivered.
            qrCodeBitmap = bitmap == null ? null : createQrCodeBitmap(bitmap);
            Message message = new Message();
            // arg1 0 picks the save branch in the handler. Any other value is ignored.
            message.arg1 = 0;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it. This field is set
     * while the activity is built on the main thread, so handleMessage runs there and may touch
     * the UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 0:
                    hideDialog();
                    // Each save uses the same fixed file name.
                    QRCodeUtils.saveImageToGallery(getContext(), qrCodeBitmap, "teacher_qr.png");
                    break;
            }
        }
    };


    /**
     * The image is stretched to exactly 200 by 200 whatever its shape. A 400 by 300 source scales
     * by 0.5 across and about 0.667 down. The last argument turns on filtering for smoother
     * scaling.
     */
    public static Bitmap createQrCodeBitmap(Bitmap bitmap) {
        int QR_WIDTH = 200, QR_HEIGHT = 200;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The float cast prevents integer division. Without it, 200 / 400 would give 0 and produce
        // an empty scale.
        matrix.postScale(((float) QR_WIDTH / width), ((float) QR_HEIGHT / height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns null instead of throwing on any failure: a malformed URL, a non-HTTP URL whose cast
     * fails, an I/O error, or data that BitmapFactory cannot decode.
     */
    public static Bitmap getBitmap(String imgUrl) {
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrl);
            URLConnection conn = url.openConnection();
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // A reply without a length (chunked) gives -1, and the stream takes its default size.
            BufferedInputStream bis = contentLength > 0 ? new BufferedInputStream(is, contentLength) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            // The streams are closed only when decoding finishes without an exception. The catch
            // below does not close them.
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
