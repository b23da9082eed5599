/*
 * Shows a centered dialog whose button opens OpenMemberActivity and then dismisses the dialog.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.hjq.shape.view.ShapeTextView;

public class OpenMemberDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {
        private ShapeTextView tvOpenMember;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_openmember);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            initView();
        }

        /**
         * Looks the button up with findViewById rather than through binding, so it must run after
         * setContentView, which the constructor ensures.
         */
        private void initView() {
            tvOpenMember=findViewById(R.id.tv_open_member);
            tvOpenMember.setOnClickListener(v -> {
                startActivity(OpenMemberActivity.class);
                dismiss();
            });
        }
    }
}
