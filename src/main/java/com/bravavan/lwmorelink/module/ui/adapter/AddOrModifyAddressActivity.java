/*
 * Form for creating or editing a delivery address. An "id" intent extra above 0 selects edit mode,
 * which loads the stored address into the fields. The area list is fetched once in initData and
 * feeds the area picker, whose callback sets the chosen areaId. On submit the input is validated
 * and sent to the modify or create API depending on id. On success, AddressWrap 200 is posted on
 * the global event bus and the screen closes.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.aop.SingleClick;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonUtil;
import com.bravavan.lwmorelink.common.wrap.AddressWrap;
import com.bravavan.lwmorelink.module.api.address.AddressDetailsApi;
import com.bravavan.lwmorelink.module.api.address.CreateAddressApi;
import com.bravavan.lwmorelink.module.api.address.GetAreaApi;
import com.bravavan.lwmorelink.module.api.address.ModifyAddressApi;
import com.bravavan.lwmorelink.module.entry.AddressEntry;
import com.bravavan.lwmorelink.module.entry.AddressResp;
import com.bravavan.lwmorelink.module.ui.demo.dialog.AddressDialog;
import com.bravavan.manager.EventBusManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class AddOrModifyAddressActivity extends AppActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.ed_user)
    ClearEditText edUser;
    @BindView(R.id.ed_phone)
    ClearEditText edPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ed_address)
    ClearEditText edAddress;
    @BindView(R.id.is_switch_default)
    SwitchButton isSwitchDefault;
    @BindView(R.id.btn_register_commit)
    AppCompatButton btnRegisterCommit;
    /**
     * Address being edited; 0, which is also the default when the extra is absent, means create,
     * and any positive value means edit.
     */
    private int id;
    /**
     * Area tree filled by getAreaList and handed to the picker. If the picker is opened before the
     * response arrives, it gets whatever the list holds at that moment.
     */
    private List<AddressEntry> list = new ArrayList<>();
    //是否为默认地址（1 是，0 否）
    private int isDefault = 0;
    /**
     * 0 means no area chosen, and commitData rejects anything below 1. Set by the picker callback
     * or by loaded details.
     */
    private int areaId = 0;

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("id", 0);
        if (id > 0) {
            //获取收货地址详情
            getDetails();
        }
    }

    @Override
    protected void initData() {
        getAreaList();

    }

    /**
     * 获取选择区域
     */
    private void getAreaList() {
        EasyHttp.get(this).api(new GetAreaApi()).request(new HttpCallback<HttpData<List<AddressEntry>>>(this) {
            @Override
            public void onSucceed(HttpData<List<AddressEntry>> data) {
                // addAll appends to the list, so this depends on getAreaList running only once,
                // from initData.
                list.addAll(data.getData());
            }
        });
    }

    /**
     * 选择收货地址
     */
    private void showAddressDialog(View view) {
        new AddressDialog.Builder(this)
                .setTitle("请选择区域")
                .setData(list)
                .setListener((dialog, province, city, area, areaId) -> {
                    // The label is the three names joined with no separator; for example, province
                    // "A", city "B" and area "C" show as "ABC".
                    if (view instanceof TextView) {
                        ((TextView) view).setText(String.format("%s%s%s", CommonUtil.toString(province), CommonUtil.toString(city), CommonUtil.toString(area)));
                    }
                    this.areaId = areaId;
                })
                .show();
    }

    /**
     * 获取地址信息
     */
    private void getDetails() {
        EasyHttp.get(this).api(new AddressDetailsApi().setParam(id)).request(new HttpCallback<HttpData<AddressResp>>(this) {
            @Override
            public void onSucceed(HttpData<AddressResp> data) {
                // Loaded details overwrite the fields and also areaId and isDefault, so submitting
                // without changes sends the stored values back unchanged.
                AddressResp addressResp = data.getData();
                edUser.setText(addressResp.getConsignee());
                edPhone.setText(addressResp.getMobile());
                edAddress.setText(addressResp.getAddress());
                tvArea.setText(addressResp.getAreaName());
                areaId = addressResp.getAreaId();
                if (addressResp.getIsDefault() == 1) {
                    isSwitchDefault.setChecked(true);
                    isDefault = 1;
                } else {
                    isSwitchDefault.setChecked(false);
                    isDefault = 0;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching _ViewBinding class; until this runs
        // those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_modify_address;
    }

    @OnClick({R.id.tv_area, R.id.is_switch_default, R.id.btn_register_commit})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                showAddressDialog(view);
                break;
            case R.id.is_switch_default:
                //开关打开时设为默认地址
                if (isSwitchDefault.isChecked()) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
                break;
            case R.id.btn_register_commit:
                commitData();
                break;
        }
    }

    private void commitData() {
        String userName = edUser.getText().toString().trim();
        String userMobile = edPhone.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        // Checks run in form order and stop at the first failure with a toast; the mobile number
        // is only checked for being non-empty.
        if (TextUtils.isEmpty(userName)) {
            toast("请输入收件人");
            return;
        }
        if (TextUtils.isEmpty(userMobile)) {
            toast("请输入手机号");
            return;
        }
        if (areaId < 1) {
            toast("请选择区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请输入详细地址");
            return;
        }
        // A positive id updates that address; otherwise a new one is created with the same fields
        // but no id.
        if (id > 0) {// 修改
            EasyHttp.post(this).api(new ModifyAddressApi().setId(id).setMobile(userMobile).setAddress(address).setAreaId(areaId).setConsignee(userName)
                    .setIsDefault(isDefault)).request(new HttpCallback<HttpData<String>>(this) {
                @Override
                public void onSucceed(HttpData<String> data) {
                    super.onSucceed(data);
                    // On success, AddressWrap 200 goes out on the global event bus for subscribed
                    // screens before the form finishes.
                    EventBusManager.getInstance().getGlobalEventBus().post(AddressWrap.getInstance(200));
                    finish();
                }
            });
        } else {
            EasyHttp.post(this).api(new CreateAddressApi().setMobile(userMobile).setAddress(address).setAreaId(areaId).setConsignee(userName)
                    .setIsDefault(isDefault)).request(new HttpCallback<HttpData<String>>(this) {
                @Override
                public void onSucceed(HttpData<String> data) {
                    super.onSucceed(data);
                    EventBusManager.getInstance().getGlobalEventBus().post(AddressWrap.getInstance(200));
                    finish();
                }
            });
        }
    }
}
