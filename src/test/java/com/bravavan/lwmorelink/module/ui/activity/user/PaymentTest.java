/*
 * Drives the app's payment flows under Robolectric: buying a membership plan, paying and retrying
 * a book order, opening the book pay screen from an in-app web page, WeChat's payment answer
 * arriving at an open pay screen, and the cashier screen. Each test reaches a pay screen through
 * the app's own navigation or a built intent, taps submit, and checks which screen the answer
 * starts and what it shows. The helper pay covers the tap and the screen it opens, and fromWeChat
 * covers the answer WeChat sends back. Orders are read from and matched against
 * TestAppApplication.server() records, filtered by the logged-in user.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.ui.activity.home.HomeActivity;
import com.bravavan.lwmorelink.module.ui.activity.order.OrderDetailsActivity;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;
import com.bravavan.lwmorelink.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1, M4 and M5: membership and book orders paid (the billing stand-ins answer unpaid), retried, and WeChat's answers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the screen has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
    /**
     * After the tap it lets the app settle before the caller asserts, so that work the click posts
     * can run first.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestAppApplication.settle(100);
    }

    /** Pays on the pay screen; the answer opens the next screen, which must be of the type. */
    private static <T extends Activity> T pay(Activity payScreen, Class<T> answer) {
        click(payScreen, R.id.pay_submit);
        // The answer to a payment comes back asynchronously, so this waits until some screen has
        // been started from the pay screen; next then asserts its type and returns it.
        TestAppApplication.await(() -> TestAppApplication.nextScreen(payScreen) != null);
        return TestAppApplication.next(payScreen, answer);
    }

    /** WeChat answers the app, as the WeChat app does, through its SDK's channel; Android opens the app's callback screen. */
    private static <T extends Activity> T fromWeChat(Class<T> screen, BaseResp answer) {
        // Builds the message the WeChat app would send: the target package and class name the
        // app's callback screen, and the bundle carries the response fields that toBundle writes.
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send reports whether the launch went through; asserting here stops the test before
        // getNextStartedActivity would return null.
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records the started intent instead of creating the activity, so the callback
        // screen is built from that intent and taken through setup.
        T callback = Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
        TestAppApplication.settle(100);
        return callback;
    }

    /**
     * Only errCode is set. ERR_OK marks a completed payment and ERR_USER_CANCEL a cancelled one.
     */
    private static PayResp payAnswer(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        return answer;
    }

    /** The user's unpaid book order of that title. */
    private static Map<String, Object> unpaidOrder(LoginInfoEntry user, String title) {
        // User ids are compared through String.valueOf, so a number and a string with the same
        // digits match. findFirst().get() throws NoSuchElementException when the server holds no
        // such order.
        return TestAppApplication.server().records("bookOrders").stream()
                .filter(o -> String.valueOf(o.get("userId")).equals(String.valueOf(user.getId())) && title.equals(o.get("productTitle")))
                .findFirst().get();
    }

    /**
     * A new user opens the membership screen, switches to another plan, fails one payment, and
     * then completes it through WeChat's answer.
     */
    @Test
    public void openMembershipCreatesTheOrderAndPays() {
        LoginInfoEntry user = TestAppApplication.register("13900001301");
        HomeActivity home = TestAppApplication.meTab();
        home.findViewById(R.id.sb_mine_member).performClick();
        OpenMemberActivity member = TestAppApplication.next(home, OpenMemberActivity.class);
        // The plan list loads asynchronously, so the test waits for the plan row's text before
        // checking the default price.
        TestAppApplication.await(() -> TestAppApplication.withText(member.getWindow().getDecorView(), "季卡会员") != null);
        assertEquals("立即开通：￥19.90", text(member, R.id.btn_open_member));
        assertEquals("开通会员，全部绘本免费看", text(member, R.id.tv_member_state));
        // The text is on a view inside the list item, so the loop climbs to the child of the
        // RecyclerView so that the click reaches the item's own handler.
        View row = TestAppApplication.withText(member.getWindow().getDecorView(), "季卡会员");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("立即开通：￥49.90", text(member, R.id.btn_open_member));

        click(member, R.id.btn_open_member);
        PayWayActivity pay = TestAppApplication.next(member, PayWayActivity.class);
        assertEquals("确认支付：￥49.90", text(pay, R.id.pay_submit));
        // Opening the pay screen creates a virtual order on the server, and the test waits until
        // this user has one for productId 2, the plan it chose.
        TestAppApplication.await(() -> TestAppApplication.server().records("virtualOrders").stream()
                .anyMatch(o -> String.valueOf(o.get("userId")).equals(String.valueOf(user.getId())) && "2".equals(String.valueOf(o.get("productId")))));
        TestAppApplication.settle(200);

        // The first payment is answered as failed and opens the error screen, whose button then
        // closes it.
        PaymentErrorActivity failed = pay(pay, PaymentErrorActivity.class);
        click(failed, R.id.btn_register_commit);
        assertTrue(failed.isFinishing());

        // the billing answer set to paid: WeChat reports the payment done
        assertTrue(fromWeChat(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_OK)).isFinishing());
        // The success screen is started from the pay screen, not from the callback screen, and it
        // shows the price of the plan selected earlier.
        PaymentSuccessActivity success = TestAppApplication.next(pay, PaymentSuccessActivity.class);
        assertEquals("订单金额：¥49.90", text(success, R.id.orderPrice));
    }

    /**
     * An existing user's unpaid book order fails once on its pay screen, and is then retried with
     * WeChat on that same screen.
     */
    @Test
    public void bookOrderPaymentFailsAndIsRetriedOnTheSamePayScreen() {
        LoginInfoEntry user = TestAppApplication.login("13800000001", "123456");
        Map<String, Object> order = unpaidOrder(user, "情绪小怪兽（精装全4册）");
        Application app = RuntimeEnvironment.getApplication();
        // The utility starts the details screen from the application context. The test then builds
        // that screen from the recorded intent.
        GoActivityUtil.gotoOrderDetailsActivity(app, String.valueOf(order.get("id")));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The payable amount is loaded from the server, so the test waits until the label shows it
        // before tapping pay.
        TestAppApplication.await(() -> "应付款：¥88.00".equals(text(details, R.id.payPrice)));
        click(details, R.id.tv_pay);
        PayBookWayActivity pay = TestAppApplication.next(details, PayBookWayActivity.class);
        assertEquals("88.00", text(pay, R.id.payPrice));

        PaymentErrorActivity failed = pay(pay, PaymentErrorActivity.class);
        // The error screen gets the order's id under the extra "productId".
        assertEquals(String.valueOf(order.get("id")), failed.getIntent().getStringExtra("productId"));
        click(failed, R.id.btn_register_commit);
        assertTrue(failed.isFinishing());
        // Closing the error screen starts nothing further.
        assertNull(TestAppApplication.nextScreen(failed));

        // retried by WeChat, which this device lacks: one failure screen again
        click(pay, R.id.wechatPaySelect);
        // With WeChat selected on a device without it, the failure screen opens once more and a
        // toast asks for another payment method. Because pay already consumed that started screen,
        // the null check at the end proves no second screen followed.
        pay(pay, PaymentErrorActivity.class);
        assertEquals("未安装微信，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(TestAppApplication.nextScreen(pay));
    }

    /**
     * The web page's JavaScript bridge opens the book pay screen only for one payment type.
     */
    @Test
    public void inAppPageOpensTheBookPayScreenThroughItsBridge() {
        String id = String.valueOf(unpaidOrder(TestAppApplication.login("13800000001", "123456"), "情绪小怪兽（精装全4册）").get("id"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                        .putExtra("url", System.getProperty("lwmorelink.server") + "aiys/html/gywm")).setup().get();
        // This is the object the browser screen registered on its WebView under the name
        // "androidWebview", which the page calls.
        BrowserActivity.JsInterface bridge = (BrowserActivity.JsInterface) shadowOf((WebView) browser.findViewById(R.id.wv_browser_view))
                .getJavascriptInterface("androidWebview");
        // A payload with type 3 opens no screen.
        bridge.payMadeBook("{\"type\":3,\"orderId\":\"" + id + "\",\"amount\":\"88.00\"}");
        assertNull(TestAppApplication.nextScreen(browser));

        // The same order with type 1 opens the book pay screen, which shows the amount from the
        // payload.
        bridge.payMadeBook("{\"type\":1,\"orderId\":\"" + id + "\",\"amount\":\"88.00\"}");
        PayBookWayActivity pay = TestAppApplication.next(browser, PayBookWayActivity.class);
        assertEquals("88.00", text(pay, R.id.payPrice));
        assertEquals("确认支付：￥88.00", text(pay, R.id.pay_submit));
    }

    @Test
    public void weChatsAnswerReachesTheOpenPayScreen() {
        LoginInfoEntry user = TestAppApplication.login("13800000001", "123456");
        Map<String, Object> order = unpaidOrder(user, "好习惯养成记（全3册）");
        // The pay screen is opened directly with the order id and amount as extras, so it is the
        // open screen when WeChat answers.
        PayBookWayActivity pay = Robolectric.buildActivity(PayBookWayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayBookWayActivity.class).putExtra("orderNo", String.valueOf(order.get("id"))).putExtra("money", "67.00")).setup().get();

        // A cancel answer finishes the callback screen and makes the open pay screen start the
        // error screen, which receives the amount as "price".
        assertTrue(fromWeChat(WXPayEntryActivity.class, payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        PaymentErrorActivity failed = TestAppApplication.next(pay, PaymentErrorActivity.class);
        assertEquals("67.00", failed.getIntent().getStringExtra("price"));
    }

    @Test
    public void cashierPaysIntoTheSuccessScreen() {
        // The cashier screen is opened without extras and lists two items. Paying finishes it and
        // opens the success screen with a zero amount.
        PaymentOrderActivity cashier = Robolectric.buildActivity(PaymentOrderActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) cashier.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(cashier, R.id.btn_pay);
        assertTrue(cashier.isFinishing());
        assertEquals("订单金额：¥0.00", text(TestAppApplication.next(cashier, PaymentSuccessActivity.class), R.id.orderPrice));
    }
}
