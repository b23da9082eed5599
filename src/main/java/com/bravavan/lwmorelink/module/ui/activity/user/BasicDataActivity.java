/*
 * Collects optional sex and birth date after the earlier sign-up step, then sends the registration
 * request. Phone, code and password arrive as intent extras. Tapping the commit button sends all
 * five values through register(), but only once a birth date has been picked. The right title
 * button calls skip(), which sends only code, password and phone. Both paths react the same way.
 * On success they open LoginActivity, pass RegisterActivity.class to the activity manager and
 * finish this screen. On failure they put the commit button into its error state.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.manager.ActivityManager;
import com.bravavan.lwmorelink.module.api.user.RegisterApi;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.SubmitButton;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BasicDataActivity extends AppActivity{

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_select_one)
    ImageView imgSelectOne;
    @BindView(R.id.ry_boy)
    RelativeLayout ryBoy;
    @BindView(R.id.img_select_two)
    ImageView imgSelectTwo;
    @BindView(R.id.ry_girl)
    RelativeLayout ryGirl;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_register_commit)
    SubmitButton btnRegisterCommit;
    private TimePickerView pvTime;
    /**
     * "0" is set by the ry_boy row and "1" by the ry_girl row, and "0" is sent if neither is
     * tapped.
     */
    private String sex = "0";
    private String phone;
    private String code;
    private String pass;
    /**
     * Stays null until the date picker returns a date, and the commit branch checks it for exactly
     * that.
     */
    private String birthDay;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    protected void initView() {
        setLeftTitle(null);
        // Tapping this right-hand title text reaches onRightClick(), which registers without the
        // profile fields.
        setRightTitle("跳过");
    }

    @Override
    protected void initData() {
        // Missing extras leave these fields null, and they are passed to RegisterApi unchanged.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        pass = getIntent().getStringExtra("pass");
    }

    @SingleClick
    @Override
    public void onRightClick(View view) {
        skip();
    }

    private void register(){
        // The argument order birthDay, code, pass, sex, phone must match this setParam overload,
        // because all five are Strings and a swap would still compile.
        EasyHttp.post(this)
                .api(new RegisterApi()
                .setParam(birthDay, code, pass, sex, phone))
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        startActivity(LoginActivity.class);
                        ActivityManager.getInstance().finishAllActivity(RegisterActivity.class);
                        // Finishing this screen after starting login means Back does not return to
                        // the profile form.
                        BasicDataActivity.this.finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Shows the error state on the submit button, so the user can tap it
                        // again.
                        btnRegisterCommit.showError(1000);
                    }
                });
    }

    private void skip(){
        EasyHttp.post(this)
                .api(new RegisterApi()
                        .setParam(code, pass,phone))
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        startActivity(LoginActivity.class);
                        ActivityManager.getInstance().finishAllActivity(RegisterActivity.class);
                        BasicDataActivity.this.finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed skip also flags the submit button, even though the user tapped
                        // the title bar.
                        btnRegisterCommit.showError(1000);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the decor view once the base onCreate() has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ry_boy, R.id.ry_girl, R.id.tv_time, R.id.btn_register_commit})
    public void onViewClicked(View view) {
        // The four bound views share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.ry_boy:
                imgSelectOne.setVisibility(View.VISIBLE);
                imgSelectTwo.setVisibility(View.GONE);
                sex = "0";
                break;
            case R.id.ry_girl:
                imgSelectOne.setVisibility(View.GONE);
                imgSelectTwo.setVisibility(View.VISIBLE);
                sex = "1";
                break;
            case R.id.tv_time:
                initTimePicker();
                break;
            case R.id.btn_register_commit:
                // TextUtils.isEmpty covers both null (no date picked) and "". reset() takes the
                // button out of its pressed state so the user can submit again after picking a
                // date.
                if (TextUtils.isEmpty(birthDay)){
                    toast("请选择出生日期");
                    btnRegisterCommit.reset();
                    return;
                }
                register();
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {
        // A new picker is built on each tap, and its callback updates both the stored value and
        // the visible label.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            birthDay = getTime(date);
            tvTime.setText(birthDay);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Makes the picker a full-width panel pinned to the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Formats with the default locale and time zone, for example 5 March 2015 gives "2015-03-05".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
