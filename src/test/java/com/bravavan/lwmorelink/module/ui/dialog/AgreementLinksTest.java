/*
 * Checks that tapping a link in an agreement text opens BrowserActivity on a URL under the server
 * named by the lwmorelink.server system property, and that this page, fetched over HTTP, carries
 * the expected heading. tapLink fires the ClickableSpan at a character index directly instead of
 * simulating a touch. browserPage takes the browser screen reached from the given activity, reads
 * the URL its WebView last loaded, checks the prefix and downloads the page. Each test first
 * reaches a text with links, then passes its activity to browserPage.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.CodeLoginActivity;
import com.bravavan.lwmorelink.module.ui.activity.welcome.SplashActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1, A6: the agreement links open the in-app browser on the replacement server's pages. */
@RunWith(RobolectricTestRunner.class)
public class AgreementLinksTest {

    /** Taps the link that covers the character at that index, as LinkMovementMethod does. */
    private static void tapLink(TextView text, int index) {
        ((Spanned) text.getText()).getSpans(index, index + 1, ClickableSpan.class)[0].onClick(text);
    }

    /** The page that the browser started from that screen loads, as the server answers a browser. */
    private static String browserPage(Activity from) throws IOException {
        // The helper is expected to give the BrowserActivity that the tap started from this
        // activity.
        BrowserActivity browser = TestAppApplication.next(from, BrowserActivity.class);
        // The URL comes from the WebView's Robolectric shadow, which records what was asked to
        // load rather than loading it, so the page is fetched separately below.
        String url = shadowOf(browser.<WebView>findViewById(R.id.wv_browser_view)).getLastLoadedUrl();
        // The URL is the failure message, so a failure shows where the link pointed. If the
        // property is unset, getProperty gives null and startsWith throws a NullPointerException.
        assertTrue(url, url.startsWith(System.getProperty("lwmorelink.server")));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", "text/html");
        // getResponseCode sends the request; any status but 200 fails before the body is read.
        assertEquals(200, connection.getResponseCode());
        // The body is decoded as UTF-8 so that the Chinese headings in the tests compare
        // correctly.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void startAgreementLinkOpensTheServersServiceAgreement() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setting up the splash screen shows the agreement dialog. The test needs a ClickableSpan
        // covering character 5 of its text view, or indexing the empty span array throws.
        tapLink(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xx), 5);
        assertTrue(browserPage(splash).contains("<h3>用户服务协议</h3>"));
    }

    @Test
    public void codeLoginPrivacyLinkOpensTheServersPrivacyPolicy() throws IOException {
        // Logged out, the orders entry on the Me tab leads to CodeLoginActivity, and that is how
        // this test reaches the login text.
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_order).performClick();
        CodeLoginActivity login = TestAppApplication.next(home, CodeLoginActivity.class);
        // Character 18 of this text must fall inside the privacy-policy link.
        tapLink(login.findViewById(R.id.tv_xy), 18);
        assertTrue(browserPage(login).contains("<h3>隐私政策</h3>"));
    }
}
