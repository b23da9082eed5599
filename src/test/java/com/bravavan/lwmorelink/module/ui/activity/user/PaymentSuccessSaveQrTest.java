package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M1: on the payment-success screen, 添加专属老师 shows the teacher's QR from the server and 保存图片 saves it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessSaveQrTest {

    @Test
    public void saveImageSavesTheTeachersQr() {
        TestAppApplication.login("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        GoActivityUtil.gotoPaymentSuccessActivity(app, "19.9");
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        File saved = new File(KeyContact.poster_path, "teacher_qr.png");
        saved.delete();

        success.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_img).performClick();
        TestAppApplication.await(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap qr = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, qr.getWidth());
        assertEquals(200, qr.getHeight());
    }
}
