/*
 * Shows the user's profile as returned by GetUserInfoApi and lets it be edited: on load the id,
 * nickname, sex and birthday rows and the avatar are filled from the response. Taps open a
 * nickname input dialog, a two-item sex dialog, a date picker or the gallery. The dialogs and the
 * date picker only change the visible row text. A chosen gallery image is uploaded, and its
 * returned URL becomes imgUrl. Commit reads every row back, plus imgUrl, into one update request,
 * so the row texts are the state these methods share. On success the cached user info gets the new
 * birth date, an AgeWrap is posted on the global bus and the screen closes.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.datasource.UserInfoSource;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.GlideEngine;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.common.wrap.AgeWrap;
import com.bravavan.lwmorelink.module.api.common.UpLoadFileApi;
import com.bravavan.lwmorelink.module.api.user.GetUserInfoApi;
import com.bravavan.lwmorelink.module.api.user.UpdateUserInfoApi;
import com.bravavan.lwmorelink.module.entry.LoginInfoEntry;
import com.bravavan.lwmorelink.module.entry.UploadFileEntry;
import com.bravavan.lwmorelink.module.ui.demo.dialog.InputDialog;
import com.bravavan.lwmorelink.module.ui.demo.dialog.SelectDialog;
import com.bravavan.manager.EventBusManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.CircleImageView;
import com.hjq.widget.view.SubmitButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AccountDataActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.item_user_head)
    SettingBar itemUserHead;
    @BindView(R.id.item_user_id)
    SettingBar itemUserId;
    @BindView(R.id.item_nick_name)
    SettingBar itemNickName;
    @BindView(R.id.item_sex)
    SettingBar itemSex;
    @BindView(R.id.item_birthday)
    SettingBar itemBirthday;
    @BindView(R.id.btn_register_commit)
    SubmitButton btnRegisterCommit;
    /**
     * Replaced by a freshly built picker on every birthday tap and only used inside
     * initTimePicker.
     */
    private TimePickerView pvTime;
    /**
     * Avatar address sent by commit. It is the server value after loading, and the uploaded visit
     * URL once the upload succeeds.
     */
    private String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the listed ids to onViewClicked through
        // AccountDataActivity_ViewBinding; the fields stay null until this line has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The rows keep their layout defaults until this request succeeds.
        getUserInfo();
    }

    /**
     * user_head and item_user_id are bound here but have no case below, so taps on them do
     * nothing.
     */
    @OnClick({R.id.user_head, R.id.item_user_head, R.id.item_user_id, R.id.item_nick_name, R.id.item_sex, R.id.item_birthday, R.id.btn_register_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_register_commit:
                commit();
                break;
            case R.id.item_nick_name:
                /**
                 * 设置用户昵称
                 */
                setNickName();
                break;
            case R.id.item_sex:
                /**
                 * 设置用户性别
                 */
                if ("男".equals(itemSex.getRightText())) {
                    setSex(0);
                } else {
                    setSex(1);
                }
                break;
            case R.id.item_birthday:
                /**
                 * 设置出生年月日
                 */
                initTimePicker();
                break;
            case R.id.item_user_head:
                selectUserHead();
                break;
        }
    }

    /**
     * Server sex "1" is shown as "女" and any other value, null included, as "男"; commit maps it
     * back, turning "男" into 0 and anything else into 1.
     */
    private void getUserInfo() {
        EasyHttp.get(this).api(new GetUserInfoApi()).request(new HttpCallback<HttpData<LoginInfoEntry>>(this) {
            @Override
            public void onSucceed(HttpData<LoginInfoEntry> result) {
                LoginInfoEntry entry = result.getData();
                itemUserId.setRightText(entry.getId());
                itemNickName.setRightText(entry.getNick());
                itemSex.setRightText("1".equals(entry.getSex()) ? "女" : "男");
                itemBirthday.setRightText(entry.getBornDate());
                // A null head image skips loading, so the view keeps whatever image it had, but
                // imgUrl is still set to null below and commit would then send null.
                if (entry.getHeadImg() != null) {
                    GlideUtils.setImageUrl(AccountDataActivity.this, userHead, entry.getHeadImg());
                }
                imgUrl = entry.getHeadImg();
            }

        });
    }

    private void setNickName() {
        // Confirming writes the typed text straight into the row; nothing reaches the server until
        // commit.
        new InputDialog.Builder(this)
                .setTitle(getString(R.string.personal_data_name_hint))
                .setContent(itemNickName.getRightText())
                .setHint("请输入昵称")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener((dialog, content) -> itemNickName.setRightText(content))
                .show();
    }

    /**
     * 性别选择器
     */
    private void setSex(int sex) {

        // setSelect takes a list index, so sex must be 0 or 1 to match "男" or "女".
        new SelectDialog.Builder(this)
                .setTitle("请选择你的性别")
                .setList("男", "女")
                .setSingleSelect()
                .setSelect(sex)
                .setListener(new SelectDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                        // With single selection the map holds one entry from index to text, and
                        // its toString looks like {1=女}; splitting on "=" gives "{1" and "女}", and
                        // dropping the brace leaves 女 for the row.
                        String s = data.toString();
                        String[] split = s.split("=");
                        itemSex.setRightText(split[1].replace("}", ""));
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }


    /**
     * 生日选择器
     */
    private void initTimePicker() {

        // The callback only formats the picked date with getTime into the row text; the type flags
        // turn on year, month and day and hide hour, minute and second.
        pvTime = new TimePickerBuilder(this, (date, v) -> {

            itemBirthday.setRightText(getTime(date));

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The container is stretched to full width with zero side margins and pinned to the
        // bottom, and the window slides in with the picker animation and a 0.3 dim, so the picker
        // opens from the bottom edge.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bootom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }


    private String getTime(Date date) {  //可根据需要自行截取数据显示
        // yyyy-MM-dd gives a four-digit year and a two-digit month and day, the same text commit
        // later sends as the birth date; a new formatter per call avoids sharing SimpleDateFormat,
        // which is not thread-safe.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void commit() {

        // Every value is read from the row texts at tap time, so edits made in the dialogs reach
        // the server only here; sex "男" is sent as 0 and any other text as 1.
        EasyHttp.post(this)
                .api(new UpdateUserInfoApi()
                        .setBornDate(itemBirthday.getRightText().toString())
                        .setNick(itemNickName.getRightText().toString())
                        .setSex("男".equals(itemSex.getRightText().toString()) ? 0 : 1)
                        .setHeadImg(imgUrl)
                )
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        toast(data.getMsg());
                        // Only the birth date is copied into the cached user entry before it is
                        // saved back under HawkUtil.USER_INFO; the nickname and sex edits are not
                        // written to that cache here.
                        LoginInfoEntry infoEntry = UserInfoSource.getUserInfo();
                        infoEntry.setBornDate(itemBirthday.getRightText().toString());
                        HawkUtil.getInstance().saveData(HawkUtil.USER_INFO, infoEntry);
                        // Subscribers on the global bus get an AgeWrap built from 200 before the
                        // screen closes.
                        EventBusManager.getInstance().getGlobalEventBus().post(AgeWrap.getInstance(200));
                        finish();
                    }


                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // super.onFail runs the default failure handling first; then the submit
                        // button shows its error state, given 1000.
                        btnRegisterCommit.showError(1000);
                    }
                });

    }

    private void selectUserHead() {
        // Exactly one image can be picked (min and max are both 1); camera shots are saved as
        // .png, compression runs asynchronously, crops are written at quality 80, and
        // minimumCompressSize(100) leaves small images uncompressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .isPageStrategy(true)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isCompress(true)
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(80)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Only the first result is used, and its real path is uploaded as a File.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // imgUrl keeps its address until the upload replaces it.
                        upLoadImg(new File(result.get(0).getRealPath()));
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * On success the server's visit URL replaces imgUrl and is shown in the head view. Otherwise
     * imgUrl keeps the address it had.
     */
    private void upLoadImg(File file) {
        /**
         * 上传头像并显示
         */
        EasyHttp.post(this)
                .api(new UpLoadFileApi()
                       .setFile(file)
                )
                .request(new HttpCallback<HttpData<UploadFileEntry>>(AccountDataActivity.this) {
                    // A failed upload is left to the base callback, so the shown avatar stays as
                    // it was.
                    @Override
                    public void onSucceed(HttpData<UploadFileEntry> result) {
                       imgUrl = result.getData().getVisitUrl();
                        GlideUtils.setImageUrl(AccountDataActivity.this, userHead, imgUrl);
                    }
                });
    }
}
