/*
 * Account and security screen: it shows the logged-in phone number in masked form and opens
 * ModifyPhoneActivity either to change the phone number or to begin a password change.
 */
package com.bravavan.lwmorelink.module.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.hjq.bar.TitleBar;

public class AccountOrSecurityActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ry_modify_phone)
    RelativeLayout ryModifyPhone;
    @BindView(R.id.tv_modify_pass)
    TextView tvModifyPass;
    @BindView(R.id.phoneTv)
    TextView phoneTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_or_security;
    }

    @Override
    protected void initData() {
        phoneTv.setText(CommonUtil.getStarPhone(LoginSource.getPhone()));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated views and onViewClicked through ButterKnife once the base
        // activity has been created.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ry_modify_phone, R.id.tv_modify_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_modify_phone:
                // Started without a type extra, so ModifyPhoneActivity reads type 0 and shows the
                // change-phone title.
                startActivity(ModifyPhoneActivity.class);
                break;
            case R.id.tv_modify_pass:
                // Type 1 opens the password-change variant; this screen is finished, so back
                // navigation from there skips it.
                ModifyPhoneActivity.start(this,1);
                finish();
                break;
        }
    }
}
