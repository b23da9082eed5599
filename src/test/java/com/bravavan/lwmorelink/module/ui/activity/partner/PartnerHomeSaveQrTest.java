/*
 * Logs in, opens the partner home from the Me tab, then opens the customer service dialog and taps
 * its save button. It checks the toast and that the QR image file under KeyContact.poster_path is
 * non-empty. The file is deleted first, so a copy left by an earlier run cannot pass the length
 * check.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.contact.KeyContact;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** P1: on the partner home, 联系客服 shows the service's QR from the server and 保存图片 saves it. */
@RunWith(RobolectricTestRunner.class)
public class PartnerHomeSaveQrTest {

    @Test
    public void contactServiceSavesTheServicesQr() {
        TestAppApplication.login("13800000000", "123456");
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_partner).performClick();
        PartnerHomeActivity partner = TestAppApplication.next(home, PartnerHomeActivity.class);
        File saved = new File(KeyContact.poster_path, "kf_qr.png");
        saved.delete();

        partner.findViewById(R.id.kf_center).performClick();
        // settle lets the service dialog appear before getLatestDialog reads it.
        TestAppApplication.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_img).performClick();
        TestAppApplication.await(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }
}
