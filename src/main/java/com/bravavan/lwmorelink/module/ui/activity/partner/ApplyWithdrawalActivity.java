/*
 * Shows the withdrawal-apply layout with a title bar, a balance text and a commit button. onCreate
 * calls ButterKnife.bind, which fills the fields through ApplyWithdrawalActivity_ViewBinding and
 * routes the commit click to onViewClicked. That handler only closes the screen and shows a toast.
 * onResume and onPause report the page to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.partner;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.hjq.bar.TitleBar;
import com.tendcloud.tenddata.TCAgent;

public class ApplyWithdrawalActivity extends AppActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ky_balance)
    TextView tvKyBalance;
    @BindView(R.id.btn_register_commit)
    AppCompatButton btnRegisterCommit;
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_withdrawal_apply;
    }
    @Override
    protected void initView()
    {
    }
    @Override
    protected void initData()
    {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the window's decor view, so this runs after super.onCreate, once
        // the layout is in place; a missing required view throws here.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base activity chooses for the status bar icon color.
        return !super.isStatusBarDarkFont();
    }


    @OnClick(R.id.btn_register_commit)
    public void onViewClicked() {
        finish();
        toast("提现已申请");
    }

    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), "提现申请页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "提现申请页面");
    }
}
