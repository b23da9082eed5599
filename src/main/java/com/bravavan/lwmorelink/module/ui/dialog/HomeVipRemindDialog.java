/*
 * Shows a centered reminder dialog with an open-member button and an optional remaining-days
 * label. The label stays hidden unless setData sees a logged-in user whose isVip value is "1" and
 * a day count of 8 or less. In that case it loads a remote image into vipRemindImg and writes a
 * sentence whose number is enlarged and coloured.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.datasource.LoginSource;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.listener.OnViewListener;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;

public class HomeVipRemindDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {



        @BindView(R.id.tv_open_member)
        TextView tvOpenMember;

        @BindView(R.id.surplusDays)
        TextView surplusDays;

        @BindView(R.id.vipRemindImg)
        AppCompatImageView  vipRemindImg;

        long days=0;

        private OnViewListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_vip_remind);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            ButterKnife.bind(this, getContentView());
            setCanceledOnTouchOutside(true);

            // Hidden by default, so callers that skip setData, or that fail its check, never show
            // the label.
            surplusDays.setVisibility(View.GONE);

            tvOpenMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(OpenMemberActivity.class);
                }
            });
        }



        public HomeVipRemindDialog.Builder setData(long days) {
            this.days=days;
            // Outside this branch nothing changes, so the image keeps its layout default and the
            // label stays gone.
            if (LoginSource.isLogin() && "1".equals(UserInfoSource.getUserInfo().getIsVip()) && this.days<=8) {
                GlideUtils.setImageUrl(getContext(),vipRemindImg,AppConfig.getHostUrl() + "buyvipwindow.png");
                surplusDays.setVisibility(View.VISIBLE);
                // The fixed text before %s is 4 chars, so the number starts at index 4 and ends at
                // 4 plus its digit count, provided CommonUtil.toString gives the same digits that
                // %s prints. Example: days 5 gives length 5, so both spans cover only index 4, the
                // single digit.
                int length = CommonUtil.toString(days).length() + 4;
                String surplusDaysTxt = String.format("会员只剩%s天啦", days);
                SpannableString spannableString = new SpannableString(surplusDaysTxt);
                // 30 with dip set to true means 30 density-independent pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
                spannableString.setSpan(sizeSpan, 4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.yellowC1)), 4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                surplusDays.setText(spannableString);
            }
            return this;
        }

        public HomeVipRemindDialog.Builder setOnclickListener(OnViewListener listener){
            this.listener=listener;
            return this;
        }

    }

}
