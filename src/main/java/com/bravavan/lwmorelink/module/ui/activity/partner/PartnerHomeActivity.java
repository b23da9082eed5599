/*
 * Shows a partner's commission figures, balance and invitation poster, and routes taps to the
 * related screens. initData sends two independent GET requests: one fills the summary and builds
 * the poster from the returned code URL, the other fills the balance. The activity subscribes to
 * the global EventBus from initView until onDestroy, so a withdrawal event reloads only the
 * balance. entry and poster stay null until the summary arrives, and the tap handlers check for
 * that.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.ThreadPoolManager;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.common.utils.QRCodeUtils;
import com.bravavan.lwmorelink.common.utils.WeChatUtils;
import com.bravavan.lwmorelink.common.widget.MyImageView;
import com.bravavan.lwmorelink.common.wrap.CommissonWrap;
import com.bravavan.lwmorelink.module.api.user.CommisionInfoApi;
import com.bravavan.lwmorelink.module.api.user.PartnerHomeApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.entry.MyCommisionEntry;
import com.bravavan.lwmorelink.module.entry.PartnerIndexEntry;
import com.bravavan.lwmorelink.module.ui.activity.share.PosterDialog;
import com.bravavan.lwmorelink.module.ui.activity.share.ShareActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.LeadMemberActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.RealNameAuthActivity;
import com.bravavan.lwmorelink.module.ui.activity.user.SettlementRulesActivity;
import com.bravavan.lwmorelink.module.ui.dialog.WeChatWorkDialog;
import com.bravavan.manager.EventBusManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.RoundAngleImageView;
import com.xj.marqueeview.MarqueeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Partner home: commission figures, bound users, the promoted membership, the invitation poster,
 * and the ways to withdraw, authenticate, read the rules and reach the service.
 */
public final class PartnerHomeActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.title_one)
    TextView titleOne;
    @BindView(R.id.title_two)
    TextView titleTwo;
    @BindView(R.id.title_three)
    TextView titleThree;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.extension_count)
    TextView extensionCount;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.balanceAmount)
    TextView balanceAmount;
    @BindView(R.id.withdrawBtn)
    SettingBar withdrawBtn;
    @BindView(R.id.real_name_auth)
    SettingBar realNameAuth;
    @BindView(R.id.balanceAmountLL)
    LinearLayout balanceAmountLL;
    @BindView(R.id.withDrawAmountCard)
    CardView withDrawAmountCard;
    @BindView(R.id.img_product)
    RoundAngleImageView imgProduct;
    @BindView(R.id.img_invite)
    RoundAngleImageView imgInvite;
    @BindView(R.id.img_small_poster)
    MyImageView imgSmallPoster;
    @BindView(R.id.settle_rule)
    SettingBar settleRule;
    @BindView(R.id.kf_center)
    SettingBar kfCenter;
    @BindView(R.id.btn_share_poster)
    ShapeTextView btnSharePoster;
    @BindView(R.id.mv_multi_text5)
    MarqueeView mvMultiText5;

    /**
     * Set from the summary response; it may be null, and the product and poster taps check for
     * that.
     */
    private PartnerIndexEntry entry;
    /**
     * Stays null when the summary or its code URL is missing or encoding fails, so the share
     * button keeps asking the user to wait.
     */
    private Bitmap poster;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_home;
    }

    @Override
    protected void initView() {
        // These three views go to onClick; the other tappable views are routed through the
        // @OnClick method.
        setOnClickListener(balanceAmountLL, btnSharePoster, imgSmallPoster);
        // Checked first because greenrobot EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
    }

    @Override
    protected void initData() {
        // Runs in parallel with getBalance; the two callbacks write to different views, so the
        // order in which they arrive does not matter.
        EasyHttp.get(this)
                .api(new PartnerHomeApi())
                .request(new HttpCallback<HttpData<PartnerIndexEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<PartnerIndexEntry> result) {
                        entry = result.getData();
                        // Missing data leaves the layout's default texts and keeps poster null.
                        if (entry == null) {
                            return;
                        }
                        totalPrice.setText(CommonUtil.format2Numb(entry.getTotalPrice()));
                        orderCount.setText(CommonUtil.ifNullZero(entry.getOrderCount()));
                        extensionCount.setText(CommonUtil.ifNullZero(entry.getExtensionCount()));
                        poster = createPoster(entry.getCodeUrl());
                        imgSmallPoster.setImageBitmap(poster);
                    }
                });
        getBalance();
    }

    /**
     * Also run after a withdrawal event, so the displayed withdrawable amount follows the server.
     */
    private void getBalance() {
        EasyHttp.get(this)
                .api(new CommisionInfoApi())
                .request(new HttpCallback<HttpData<MyCommisionEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<MyCommisionEntry> result) {
                        if (result.getData() != null) {
                            balanceAmount.setText(CommonUtil.format2Numb(result.getData().getExtractCash()));
                        }
                    }
                });
    }

    /**
     * A withdrawal was applied for: the balance has changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommissonWrap(CommissonWrap wrap) {
        // Only a wrapper carrying code 200 triggers the reload; any other code is ignored.
        if (wrap.code == 200) {
            getBalance();
        }
    }

    @OnClick({R.id.extension_count, R.id.withdrawBtn, R.id.real_name_auth, R.id.img_product, R.id.img_invite, R.id.settle_rule, R.id.kf_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.extension_count:
                startActivity(BoundUserActivity.class);
                break;
            case R.id.withdrawBtn:
                // Passes the balance as currently shown; before getBalance returns, that is
                // whatever text the layout holds.
                GoActivityUtil.gotoWithdrawActivity(getContext(), CommonUtil.format2Numb(balanceAmount.getText()));
                break;
            case R.id.real_name_auth:
                startActivity(RealNameAuthActivity.class);
                break;
            case R.id.img_product:
                // Both a missing summary and a summary without a commerce id show the same toast.
                if (entry == null || entry.getCommerceId() == null) {
                    toast("暂无推广的会员商品");
                } else {
                    LeadMemberActivity.start(getContext(), String.valueOf(entry.getCommerceId()));
                }
                break;
            case R.id.img_invite:
                startActivity(ExtensionActivity.class);
                break;
            case R.id.settle_rule:
                startActivity(SettlementRulesActivity.class);
                break;
            case R.id.kf_center:
                // The service's WeChat QR code; saving downloads it off the main thread.
                new WeChatWorkDialog.Builder(this).setListener(url -> ThreadPoolManager.getInstance().execute(() -> {
                    Bitmap bitmap = ShareActivity.getBitmap(url);
                    post(() -> QRCodeUtils.saveImageToGallery(getContext(), bitmap, "kf_qr.png"));
                })).show();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == balanceAmountLL) {
            startActivity(MyCommissionActivity.class);
        } else if (poster == null) {
            toast("海报生成中，请稍候");
        } else {
            new PosterDialog.Builder(this)
                    .setId(CommonUtil.toString(entry.getCommerceId()))
                    .setBitmap(poster)
                    .setListener(position -> WeChatUtils.getInstance(getContext()).sendImageToWeiXin(poster, position))
                    .show();
        }
    }

    /**
     * The invitation poster: the QR code of the partner's link and who invites.
     */
    private Bitmap createPoster(String codeUrl) {
        // Without a code URL there is no poster, and the share tap shows the wait toast.
        if (TextUtils.isEmpty(codeUrl)) {
            return null;
        }
        BitMatrix matrix;
        try {
            // Encodes a 360 by 360 module matrix; an encoding failure also yields no poster.
            matrix = new QRCodeWriter().encode(codeUrl, BarcodeFormat.QR_CODE, 360, 360);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[360 * 360];
        // Fills the pixels row by row: x is i % 360 and y is i / 360, so i = 725 lands at x 5, y
        // 2.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 360, i / 360) ? Color.BLACK : Color.WHITE;
        }
        // A 480 by 600 card. The code drawn at left 60 is centred horizontally (60 + 360 + 60 =
        // 480) and spans y 50 to 410, leaving room for two lines of text.
        Bitmap bitmap = Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFD36B);
        canvas.drawBitmap(Bitmap.createBitmap(pixels, 360, 360, Bitmap.Config.ARGB_8888), 60, 50, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF333333);
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        LoginInfoEntry user = UserInfoSource.getUserInfo();
        // Uses the nick, or the username when nick is empty. With no stored user the caption
        // starts with a blank name.
        String nick = user == null ? "" : TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
        // Text is centred on x 240, the card's middle, with baselines at 470 and 520 below the
        // code.
        canvas.drawText(nick + " 邀你一起读绘本", 240, 470, paint);
        paint.setTextSize(24);
        canvas.drawText("扫码成为合伙人好友", 240, 520, paint);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the global bus stops delivering events to this destroyed activity.
        if (EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
