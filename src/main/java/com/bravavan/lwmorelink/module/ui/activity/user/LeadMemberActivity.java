/*
 * Shows a membership offer loaded by an id from the launching intent and lets the user claim it,
 * signing in by phone and SMS code first when not logged in. initView reads the id and getData
 * loads the offer, storing memberId, type and either originId or userId in fields that the later
 * requests read. A press on the commit button runs login when needed, then by type either receive
 * directly or bindDing, whose success calls receive. The claim result is shown in the status image
 * and tips text.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.common.wrap.AgeWrap;
import com.bravavan.lwmorelink.module.api.user.AiysLoginOrRegisterApi;
import com.bravavan.lwmorelink.module.api.user.CommerceGetInfoApi;
import com.bravavan.lwmorelink.module.api.user.CommerceVerificationApi;
import com.bravavan.lwmorelink.module.api.user.ExtendUserBindApi;
import com.bravavan.lwmorelink.module.api.user.SmsLoginOrRegisterApi;
import com.bravavan.lwmorelink.module.entry.CommerceGetInfoResp;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.manager.EventBusManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

public class LeadMemberActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.view_line_one)
    View viewLineOne;
    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
    @BindView(R.id.tv_suo)
    TextView tvSuo;
    @BindView(R.id.ed_code)
    ClearEditText edCode;
    @BindView(R.id.tv_send_code)
    CountdownView tvSendCode;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_register_commit)
    AppCompatTextView btnRegisterCommit;
    @BindView(R.id.img_status_cover)
    ImageView imgStatusCover;
    private TextView tvTitle;

    /**
     * Offer id from the "id" intent extra; it is the only parameter getData sends.
     */
    private String id;
    /**
     * Filled by getData; receive parses it with Long.parseLong, so it must hold a decimal number
     * by then, and null or non-numeric text throws NumberFormatException before any request is
     * made.
     */
    private String memberId;
    /**
     * Offer type from getData: "1" means claim directly, "0" means bind first and then claim;
     * while it is null or any other value, neither the commit button nor a successful login calls
     * bindDing or receive.
     */
    private String type;
    /**
     * Set only for type "1" and sent as the login origin.
     */
    private String originId;
    /**
     * Set only for type "0"; bindDing sends it, and login sends it as "userid_" followed by this
     * value.
     */
    private String userId;

    /**
     * Launch helper; the id stored under "id" is what initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LeadMemberActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead_member;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        id = getIntent().getStringExtra("id");
        // The cover image URL is the host URL with "vipcard.png" appended.
        GlideUtils.setImageUrl(getContext(), imgCover, AppConfig.getHostUrl() + "vipcard.png");
        // A logged-in user does not need the phone and code entry, so the control block is hidden;
        // login also hides it after success.
        if (LoginSource.isLogin()) {
            llControl.setVisibility(View.GONE);
        } else {
            llControl.setVisibility(View.VISIBLE);
        }
        setOnClickListener(tvSendCode, btnRegisterCommit);
    }

    @Override
    protected void initData() {
        getData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == btnRegisterCommit) {
            // Both branches reach the same type dispatch, because when the user is not logged in,
            // login's success callback runs it.
            if (LoginSource.isLogin()) {
                //已登录
                if ("0".equals(type)) {
                    //绑定钉钉
                    bindDing();
                } else if ("1".equals(type)) {
                    //直接调用领取接口
                    receive();
                }
            } else {
                //未登录
                login();
            }

        } else if (view == tvSendCode) {
            sendCode();
        }

    }

    private void getData() {
        EasyHttp.get(this).api(new CommerceGetInfoApi().setParam(id))
                .request(new HttpCallback<HttpData<CommerceGetInfoResp>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommerceGetInfoResp> data) {
                        CommerceGetInfoResp commerceGetInfoResp = data.getData();
                        tvTitle.setText(commerceGetInfoResp.getProductTitle());
                        memberId = commerceGetInfoResp.getId();
                        // Claims depend on this callback having succeeded, since type, memberId
                        // and the ids below are only set here.
                        type = commerceGetInfoResp.getType();
                        if ("1".equals(type)) {
                            //1：直接领取  0：先绑定再领取
                            originId = commerceGetInfoResp.getOrigin();
                        } else if ("0".equals(type)) {
                            userId = commerceGetInfoResp.getUserId();
                        }
                    }
                });

    }

    private void sendCode() {
        String phone = edPhone.getText().toString().trim();
        // Only length is checked: an empty entry or a 10-character one such as "1380013800" is
        // rejected, while any 11 or more characters pass, digits or not.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            toast("请输入正确的手机号");
            return;
        }
        EasyHttp.post(this).api(new SmsLoginOrRegisterApi().setParam(phone))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send does not start it.
                        tvSendCode.start();
                        toast(R.string.common_code_send_hint);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void login() {
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        // Phone and code are sent as typed. The origin depends on type: for "1" it is originId,
        // otherwise "userid_" joined to userId, so userId "42" gives "userid_42".
        EasyHttp.post(this).api(new AiysLoginOrRegisterApi()
                .setCode(code).setMobile(phone).setOrigin("1".equals(type) ? originId : "userid_" + userId))
                .request(new HttpCallback<HttpData<LoginInfoEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginInfoEntry> data) {
                        // The same login entry is stored under both the user-info and login-info
                        // keys, and then a global event announces the login.
                        HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, data.getData());
                        HawkUtil.getInstance().saveData(HawkUtil.LOGIN_INFO, data.getData());
                        EventBusManager.getInstance().getGlobalEventBus().post(AgeWrap.getInstance(200));
                        llControl.setVisibility(View.GONE);
                        if ("0".equals(type)) {
                            //绑定钉钉
                            bindDing();
                        } else if ("1".equals(type)) {
                            //直接调用领取接口
                            receive();
                        }
                    }
                });
    }

    /**
     * 兑换用户会员
     */
    private void receive() {
        // On success the view shows the success image and the server's message. On failure the
        // default callback handling runs first, and then the same two views show the failure image
        // and the exception's message.
        EasyHttp.post(this).api(new CommerceVerificationApi().setParam(Long.parseLong(memberId)))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        imgStatusCover.setImageResource(R.mipmap.success_getvip);
                        imgStatusCover.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(data.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        imgStatusCover.setImageResource(R.mipmap.fail_getvip);
                        imgStatusCover.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(e.getMessage());
                    }
                });
    }

    /**
     * 绑定钉钉
     */
    private void bindDing() {
        // The claim runs only after a successful bind; if the bind fails, receive is never called
        // and the status views stay unchanged.
        EasyHttp.post(this).api(new ExtendUserBindApi().setParam(userId))
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        receive();
                    }
                });
    }
}
