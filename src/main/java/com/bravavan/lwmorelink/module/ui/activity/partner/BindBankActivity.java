/*
 * Binds or edits one bank card account. An id extra above zero means edit mode and preloads the
 * saved number; zero or no extra means create. On commit the trimmed input is checked for blank,
 * then an update or create request is sent through the bind-account APIs with type value 0. On
 * success a BindInfoUpdateWrap is posted on the global event bus and the screen closes. onResume
 * and onPause report the page to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.wrap.BindInfoUpdateWrap;
import com.bravavan.lwmorelink.module.api.user.BindAccountCreateApi;
import com.bravavan.lwmorelink.module.api.user.BindAccountInfoApi;
import com.bravavan.lwmorelink.module.api.user.BindAccountUpdateApi;
import com.bravavan.lwmorelink.module.entry.BoundAccountEntry;
import com.bravavan.manager.EventBusManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Call;

public  final class BindBankActivity extends AppActivity {
    @BindView(R.id.bindAccountInput)
    ClearEditText bindAccountInput;
    @BindView(R.id.btn_commit)
    AppCompatButton btnCommit;
    /**
     * Read from the intent in initData, where 0 marks a new binding. The id > 0 checks unbox it.
     */
    private Integer id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initView() {
        // All commit clicks go through submit, so the blank check always happens before any
        // network call.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        // An absent extra yields 0. For example, opening the screen without an id skips getData
        // and starts from an empty field.
        id = getIntent().getIntExtra("id", 0);
        if (id > 0) {
            getData();
        }
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new BindAccountInfoApi().setParam(id))
                .request(new HttpCallback<HttpData<BoundAccountEntry>>(this) {
                    @Override
                    public void onSucceed(HttpData<BoundAccountEntry> result) {
                        if (result != null) {
                            BoundAccountEntry entry = result.getData();
                            if (entry != null) {
                                // The field is set only when the response and its data are both
                                // non-null.
                                bindAccountInput.setText(entry.getNum());
                            }
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                    }
                });
    }

    private void submit() {
        // Trimming makes a spaces-only entry count as blank and keeps spaces out of the request.
        String accountNo = bindAccountInput.getText().toString().trim();
        if (CommonUtil.isBlank(accountNo)) {
            toast("请输入银行卡号");
            return;
        }
        // Sends an update for an existing id and a create otherwise, matching the check in
        // initData.
        if (id > 0) {
            EasyHttp.post(this)
                    .api(new BindAccountUpdateApi().setParam(id, accountNo, 0))
                    .request(new HttpCallback<HttpData<String>>(this) {
                        @Override
                        public void onSucceed(HttpData<String> response) {
                            super.onSucceed(response);
                            toast("修改成功");
                            // Posted before finish so that global-bus subscribers can reload the
                            // bound account info.
                            EventBusManager.getInstance().getGlobalEventBus().post(BindInfoUpdateWrap.getInstance(200));
                            finish();
                        }
                    });
        } else {
            EasyHttp.post(this)
                    .api(new BindAccountCreateApi().setParam(accountNo, 0))
                    .request(new HttpCallback<HttpData<String>>(this) {
                        @Override
                        public void onSucceed(HttpData<String> response) {
                            super.onSucceed(response);
                            toast("绑定成功");
                            EventBusManager.getInstance().getGlobalEventBus().post(BindInfoUpdateWrap.getInstance(200));
                            finish();
                        }
                    });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "绑定银行卡页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "绑定银行卡页面");
    }
}
