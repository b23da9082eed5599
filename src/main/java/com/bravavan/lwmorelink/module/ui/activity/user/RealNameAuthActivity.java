/*
 * Runs the real-name verification screen. initData loads the current status through AuthInfoApi.
 * Status "1" fills and locks the name and ID fields and shows the ID masked. Any other status
 * shows the unverified text. The submit button either closes the screen when the fields are
 * locked, or checks the input and posts AuthSubmitApi. On success it reuses authSuccess with the
 * entered values. Whether realName is enabled is the flag linking what is shown to what a click
 * does.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.module.api.user.AuthInfoApi;
import com.bravavan.lwmorelink.module.api.user.AuthSubmitApi;
import com.bravavan.lwmorelink.module.entry.AuthInfoEntry;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.tendcloud.tenddata.TCAgent;

import okhttp3.Call;

public final class RealNameAuthActivity extends AppActivity {

    @BindView(R.id.auth_status)
    TextView authStatus;
    @BindView(R.id.auth_status_desc)
    TextView authStatusDesc;
    @BindView(R.id.real_name)
    ClearEditText realName;
    @BindView(R.id.real_name_numb)
    ClearEditText realNameNumb;
    @BindView(R.id.auth_submit)
    TextView authSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData() {
        // A GET request with this activity passed as the callback's owner. The reply is handled in
        // onSucceed.
        EasyHttp.get(this).api(new AuthInfoApi()).request(new HttpCallback<HttpData<AuthInfoEntry>>(this) {
            @Override
            public void onSucceed(HttpData<AuthInfoEntry> data) {
                if (data != null) {
                    // Comparing from the literal means a null status counts as unverified instead
                    // of throwing.
                    if ("1".equals(data.getData().getStatus())) {
                        authSuccess(data.getData());
                    } else {
                        authFaild();
                    }
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
            }
        });
    }

    /**
     * Called both with loaded data and with an entry built after a submit, so the verified state
     * shows without fetching again.
     */
    private void authSuccess(AuthInfoEntry data) {
        authStatus.setText("认证通过");
        authStatus.setTextColor(getResources().getColor(R.color.green4E));
        authStatusDesc.setText("恭喜您，实名认证已通过！");
        authSubmit.setText("去提现");

        realName.setText(data.getRealName());
        // Disabling the name field marks the screen as verified, and onViewClicked checks it to
        // decide between closing and submitting.
        realName.setEnabled(false);

        // Only the masked ID is shown. The field is disabled, so the masked text is never sent
        // back.
        realNameNumb.setText(CommonUtil.getStarIdNumber(data.getIdCard()));
        realNameNumb.setEnabled(false);
    }

    private void authFaild() {
        authStatus.setText("未认证");
        authStatus.setTextColor(getResources().getColor(R.color.red));
        // The fields stay enabled here, so the button goes on submitting.
        authStatusDesc.setText("您当前还未进行实名认证，认证后才才能提现！");
    }

    @OnClick(R.id.auth_submit)
    public void onViewClicked(View view) {
        // A disabled name field means verification has passed, and the button, now labelled for
        // withdrawal, just closes the screen.
        if (!realName.isEnabled()) {
            finish();
        } else if (view.getId() == R.id.auth_submit) {
            sumbitAuth();
        }
    }

    private void sumbitAuth() {
        // Both values are trimmed first, so input made only of spaces reaches the blank check as
        // an empty string.
        final String realNameStr = realName.getText().toString().trim();
        final String realNameNumbStr = realNameNumb.getText().toString().trim();
        // The name is checked before the ID number, so when both are empty only the name message
        // shows.
        if (CommonUtil.isBlank(realNameStr)) {
            toast("请输入正确的姓名");
            return;
        }

        if (CommonUtil.isBlank(realNameNumbStr)) {
            toast("请输入正确的身份证号码");
            return;
        }
        EasyHttp.post(RealNameAuthActivity.this)
                .api(new AuthSubmitApi().setParam(realNameStr, realNameNumbStr))
                .request(new HttpCallback<HttpData<String>>(RealNameAuthActivity.this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        super.onSucceed(data);
                        // The entry is built from the trimmed input, not from the response body.
                        // The unmasked ID goes in, and authSuccess masks it for display.
                        AuthInfoEntry entry = new AuthInfoEntry();
                        entry.setRealName(realNameStr);
                        entry.setIdCard(realNameNumbStr);
                        authSuccess(entry);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page start in onResume under the same page name.
        TCAgent.onPageEnd(getContext(), "实名认证页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "实名认证页面");
    }
}
