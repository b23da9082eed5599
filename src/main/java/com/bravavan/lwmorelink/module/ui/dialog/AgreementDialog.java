/*
 * Builds a centered consent dialog whose text holds two tappable titles, each opening a web page
 * on the configured host in BrowserActivity. Its agree and exit buttons report to an OnListener
 * and then close the dialog. The spans are placed at fixed character offsets into agreementText,
 * so any edit to that text means recomputing them. setListener must be called before either button
 * is pressed.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.other.AppConfig;
import com.bravavan.lwmorelink.module.ui.demo.activity.BrowserActivity;

public class AgreementDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        String agreementText = "点击查看《宝贝在书里会员用户服务协议》和《宝贝在书里隐私政策》。";

        private OnListener onListener;

        TextView tvXx;
        View vLine;
        LinearLayout lyControl;
        TextView tvExit;
        TextView tvTy;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_agreement);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            tvXx = findViewById(R.id.tv_xx);
            vLine = findViewById(R.id.v_line);
            lyControl = findViewById(R.id.ly_control);
            tvExit = findViewById(R.id.tv_exit);
            tvTy = findViewById(R.id.tv_ty);


            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(agreementText);

            // Opens the host URL plus the first path. updateDrawState keeps the link colour but
            // drops the underline.
            ClickableSpan clickableSpanUser = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/fwxy");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    BrowserActivity.start(getContext(), AppConfig.getHostUrl() + "aiys/html/ysxy");

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            // Offsets count UTF-16 chars in agreementText. The span from 4 to 19 covers indices 4
            // through 18, the first title with its two brackets. The span from 20 to 31 covers
            // indices 20 through 30, the second title with its brackets. The joining character at
            // 19 and the final full stop at 31 stay plain.
            spannableStringBuilder.setSpan(clickableSpanUser, 4, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpanPrivacy, 20, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is what lets taps on the TextView reach the ClickableSpans;
            // without it the spans draw but never fire.
            tvXx.setMovementMethod(LinkMovementMethod.getInstance());
            tvXx.setText(spannableStringBuilder);
            tvTy.setOnClickListener(v -> {
                onListener.onAgree();
                dismiss();
            });
            tvExit.setOnClickListener(v -> {
                onListener.onEsc();
                dismiss();
            });
        }


        public Builder setListener(OnListener listener) {
            this.onListener = listener;
            return this;
        }

        public interface OnListener {
            void onAgree();

            void onEsc();
        }

    }
}
