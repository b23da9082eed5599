/*
 * Redeems a code typed by the user. The button listener set in initView reads the field, refuses
 * blank input, and passes the text to submit. submit posts it through RedeemVerificationApi and,
 * on success, broadcasts a UserInfoWrap event and closes the screen. onResume and onPause bracket
 * the visit for TalkingData page statistics under one page name.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.wrap.UserInfoWrap;
import com.bravavan.lwmorelink.module.api.user.RedeemVerificationApi;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.tendcloud.tenddata.TCAgent;

/**
 * 兑换码
 */
public class ExchangeCodeActivity extends AppActivity {

    @BindView(R.id.codeCtx)
    ClearEditText codeCtx;
    @BindView(R.id.btn_register_commit)
    AppCompatButton btnRegisterCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_code;
    }

    @Override
    protected void initView() {
        // The click is wired here in code rather than through @OnClick, so the ViewBinding class
        // only looks up the two views.
        btnRegisterCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = CommonUtil.toString(codeCtx.getText());
                // Blank input never reaches the network; submit is called only with non-blank
                // text.
                if (CommonUtil.isBlank(code)) {
                    toast("请输入兑换码");
                    return;
                }
                submit(code);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void submit(String code) {
        // Only success is handled here; failures fall through to HttpCallback's default handling,
        // and the screen stays open.
        EasyHttp.post(this).api(new RedeemVerificationApi().setParam(code)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> data) {
                toast("兑换成功");
                // Posts UserInfoWrap with 200 on the global bus before finishing, so other screens
                // can react to the redemption.
                EventBusManager.getInstance()
                        .getGlobalEventBus()
                        .post(UserInfoWrap.getInstance(200));
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * TalkingData 页面统计
         */
        TCAgent.onPageEnd(getContext(), "兑换页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * TalkingData 页面统计
         */
        TCAgent.onPageStart(getContext(), "兑换页面");
    }
}
