/*
 * Screen for editing the user's nickname; it only supplies its layout, and both setup hooks are
 * empty.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;

/**
 * 编辑用户昵称
 */
public class EditorNickNameActivity extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_nickname;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
