/*
 * Shows a centered dialog, closed by a tap outside it, whose single button opens
 * OpenMemberActivity.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;

public class BeComeDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {

        @BindView(R.id.tv_open_member)
        TextView tvOpenMember;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_be_come);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            // Binding must follow setContentView because it searches getContentView(). It must
            // also come before the listener below, which would otherwise find tvOpenMember still
            // null.
            ButterKnife.bind(this, getContentView());
            setCanceledOnTouchOutside(true);

            tvOpenMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open after the activity starts, since nothing here
                    // dismisses it.
                    startActivity(OpenMemberActivity.class);
                }
            });
        }
    }

}
