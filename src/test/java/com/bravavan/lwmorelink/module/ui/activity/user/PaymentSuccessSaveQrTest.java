/*
 * Covers saving the teacher's QR from the payment-success dialog. Each test starts the screen
 * through GoActivityUtil and builds the activity from the intent that was started. It opens the
 * dialog with the commit button and taps save, then waits for the result toast. The second test
 * points the "lwmorelink.server" system property at a local HttpServer that sends the image
 * chunked, then stops it to force a failed download, and restores the property in finally.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** M1: on the payment-success screen, 添加专属老师 shows the teacher's QR from the server and 保存图片 saves it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSuccessSaveQrTest {

    @Test
    public void saveImageSavesTheTeachersQr() {
        TestAppApplication.login("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // The helper only starts an intent on the application, so the activity is built from that
        // started intent.
        GoActivityUtil.gotoPaymentSuccessActivity(app, "19.9");
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        File saved = new File(KeyContact.poster_path, "teacher_qr.png");
        // Deleted first so a file left by an earlier run cannot pass the check.
        saved.delete();

        success.findViewById(R.id.btn_register_commit).performClick();
        TestAppApplication.settle(300);
        // The latest dialog is the teacher QR dialog opened by the commit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_img).performClick();
        TestAppApplication.await(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap qr = BitmapFactory.decodeFile(saved.getPath());
        // The saved file decodes to the server's 200 by 200 image.
        assertEquals(200, qr.getWidth());
        assertEquals(200, qr.getHeight());
    }

    /** The teacher's QR from an image host that sends no length (chunked), then from a host that cannot be reached. */
    @Test
    public void aQrWithoutLengthIsSavedAndAFailedDownloadEndsTheWait() throws IOException {
        TestAppApplication.login("13800000001", "123456");
        // The server base URL, ending with a slash, read here so it can be restored.
        String host = System.getProperty("lwmorelink.server");
        // Fetches the real image bytes once, for the local host to send back.
        byte[] qr = new URL(host + "teacher_qr.png").openStream().readAllBytes();
        // Port 0 lets the system pick a free port.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // A response length of 0 makes HttpServer send the body chunked, without a
            // Content-Length.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(qr);
            // Closing the exchange ends the chunked body.
            exchange.close();
        });
        chunked.start();
        try {
            System.setProperty("lwmorelink.server", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/");
            Application app = RuntimeEnvironment.getApplication();
            GoActivityUtil.gotoPaymentSuccessActivity(app, "19.9");
            PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            success.findViewById(R.id.btn_register_commit).performClick();
            TestAppApplication.settle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_img).performClick();
            TestAppApplication.await(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));

            // Stops the host so the next download cannot connect.
            chunked.stop(0);
            success.findViewById(R.id.btn_register_commit).performClick();
            TestAppApplication.settle(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_img).performClick();
            TestAppApplication.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
            // A failed download also closes the dialog instead of leaving it open.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stops the host again in case an earlier step threw, and puts back the original URL
            // for later tests.
            chunked.stop(0);
            System.setProperty("lwmorelink.server", host);
        }
    }
}
