/*
 * Drives WithdrawWaysActivity, reached either from the partner home's withdraw button or built
 * directly with a "price" extra. It covers choosing a channel, binding or editing an account on
 * BindAlipayActivity or BindBankActivity, and submitting an amount. Results are checked both on
 * screen and in the test server's records, which mine filters to the registered user. tap settles
 * the main loop after each click, so each tap in a run on one screen is handled.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** P4: choose a withdrawal channel, bind an Alipay account or a bank card, and apply for a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawWaysActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view, then turns the main loop: ButterKnife takes one click per turn. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestAppApplication.settle(50);
    }

    /**
     * Compares ids as strings because the registered id and the stored userId may be different
     * numeric types. For example, a Long 7 and an Integer 7 both become "7".
     */
    private static List<Map<String, Object>> mine(String kind, Object userId) {
        return TestAppApplication.server().records(kind).stream()
                .filter(r -> String.valueOf(userId).equals(String.valueOf(r.get("userId")))).collect(Collectors.toList());
    }

    /**
     * Builds the screen directly with the balance as the "price" extra, for tests that only need
     * the channel choices and not the partner home.
     */
    private static WithdrawWaysActivity ways(String price) {
        return Robolectric.buildActivity(WithdrawWaysActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WithdrawWaysActivity.class).putExtra("price", price)).setup().get();
    }

    @Test
    public void bindAlipayThenWithdrawWithinTheBalance() {
        Object me = TestAppApplication.register("13912000071").getId();
        // A certification with status "1" is added for this user before the withdrawal is
        // submitted.
        TestAppApplication.server().records("certifications").add(new HashMap<>(Map.of("userId", me, "realName", "王小明",
                "idCard", "110101199001011234", "status", "1")));
        PartnerHomeActivity partner = Robolectric.buildActivity(PartnerHomeActivity.class).setup().get();
        TestAppApplication.await(() -> text(partner, R.id.balanceAmount).equals("56.37"));
        tap(partner, R.id.withdrawBtn);
        WithdrawWaysActivity ways = TestAppApplication.next(partner, WithdrawWaysActivity.class);
        // The total shows the 56.37 partner balance carried over to this screen.
        assertEquals("￥56.37", text(ways, R.id.totalPrice));

        tap(ways, R.id.alipaySelectChange);
        BindAlipayActivity alipay = TestAppApplication.next(ways, BindAlipayActivity.class);
        alipay.findViewById(R.id.btn_commit).performClick();
        // An empty account is refused by toast, and the bind screen stays open for input.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((TextView) alipay.findViewById(R.id.bindAccountInput)).setText("13912000071");
        alipay.findViewById(R.id.btn_commit).performClick();
        // The bound account is shown masked: the first three and last four digits are kept, so an
        // 11-digit number shows 3 digits, four asterisks, then 4.
        TestAppApplication.await(() -> text(ways, R.id.alipayInfo).equals("支付宝账号：139****0071"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(alipay.isFinishing());

        tap(ways, R.id.alipaySelect);
        ((TextView) ways.findViewById(R.id.withDrawAmount)).setText("100");
        tap(ways, R.id.auth_submit);
        // 100 exceeds the 56.37 balance, so it is refused with a toast and the screen stays open.
        TestAppApplication.await(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ways.isFinishing());
        ((TextView) ways.findViewById(R.id.withDrawAmount)).setText("10");
        tap(ways, R.id.auth_submit);
        TestAppApplication.await(ways::isFinishing);
        // The amount 10 is stored as the string "10.00". The partner home, still alive underneath,
        // then shows 56.37 − 10 = 46.37.
        assertEquals("10.00", mine("withdrawals", me).get(0).get("price"));
        TestAppApplication.await(() -> text(partner, R.id.balanceAmount).equals("46.37"));
    }

    @Test
    public void boundBankCardIsEditedInPlace() {
        Object me = TestAppApplication.register("13912000072").getId();
        // Adds a bound bank card of type 0 for this user. Its 16-digit number is shown with the
        // first and last four digits kept and eight asterisks between them.
        TestAppApplication.server().records("transferAccounts").add(new HashMap<>(Map.of("id", 990721L, "userId", me,
                "type", 0, "num", "6222020000000001", "createTime", "2024-01-01 10:00:00")));
        WithdrawWaysActivity ways = ways("56.37");
        TestAppApplication.await(() -> ways.findViewById(R.id.bankInfo).getVisibility() == View.VISIBLE);
        assertEquals("银行卡账号：6222********0001", text(ways, R.id.bankInfo));
        tap(ways, R.id.bankSelectChange);
        BindBankActivity bank = TestAppApplication.next(ways, BindBankActivity.class);
        // The bind screen opens prefilled with the current number, so the commit edits the card
        // instead of adding one.
        TestAppApplication.await(() -> text(bank, R.id.bindAccountInput).equals("6222020000000001"));
        ((TextView) bank.findViewById(R.id.bindAccountInput)).setText("6222020000000002");
        bank.findViewById(R.id.btn_commit).performClick();
        TestAppApplication.await(() -> text(ways, R.id.bankInfo).equals("银行卡账号：6222********0002"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Exactly one transfer account remains for the user, so the commit updated the added
        // record rather than adding a second.
        assertEquals(1, mine("transferAccounts", me).size());
    }

    @Test
    public void unopenedChannelAndBlankAmountAreRefusedOnTheScreen() {
        Object me = TestAppApplication.register("13912000073").getId();
        // A type 1 account is added so that the alipay row becomes visible with an account already
        // bound. That leaves the blank amount as the only reason to refuse.
        TestAppApplication.server().records("transferAccounts").add(new HashMap<>(Map.of("id", 990731L, "userId", me,
                "type", 1, "num", "13912000073", "createTime", "2024-01-01 10:00:00")));
        WithdrawWaysActivity ways = ways("56.37");
        TestAppApplication.await(() -> ways.findViewById(R.id.alipayInfo).getVisibility() == View.VISIBLE);
        tap(ways, R.id.wechatSelect);
        tap(ways, R.id.auth_submit);
        assertEquals("此提现方式暂未开放！", ShadowToast.getTextOfLatestToast());
        tap(ways, R.id.alipaySelect);
        tap(ways, R.id.auth_submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the screen, and no withdrawal record is created for the user.
        assertTrue(mine("withdrawals", me).isEmpty());
    }

    @Test
    public void applyScreenIsAPlaceholderThatCloses() {
        // Built without extras; its commit only shows a toast and finishes.
        ApplyWithdrawalActivity apply = Robolectric.buildActivity(ApplyWithdrawalActivity.class).setup().get();
        tap(apply, R.id.btn_register_commit);
        assertEquals("提现已申请", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }
}
