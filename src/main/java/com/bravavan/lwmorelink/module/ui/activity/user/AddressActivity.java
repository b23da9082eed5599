/*
 * Lists the user's shipping addresses in a swipe list inside a pull-to-refresh layout, with a
 * status layout for the empty case. The full list is fetched on start, on pull or load-more, and
 * whenever an AddressWrap arrives on the global event bus. The activity joins that bus in initView
 * and leaves it in onDestroy. Swiping a row reveals a delete item; after confirmation the row's id
 * goes to the remove API, and the row is dropped from the adapter only on success. Tapping a row
 * passes its id to GoActivityUtil.gotoAddOrModifyAddressActivity, while the bottom button starts
 * AddOrModifyAddressActivity with no id.
 */
package com.bravavan.lwmorelink.module.ui.activity.user;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.GoActivityUtil;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.common.wrap.AddressWrap;
import com.bravavan.lwmorelink.module.api.address.AddressListApi;
import com.bravavan.lwmorelink.module.api.address.RemoveAddressApi;
import com.bravavan.lwmorelink.module.entry.AddressResp;
import com.bravavan.lwmorelink.module.ui.adapter.AddOrModifyAddressActivity;
import com.bravavan.lwmorelink.module.ui.adapter.AddressAdapter;
import com.bravavan.lwmorelink.module.ui.demo.dialog.MessageDialog;
import com.bravavan.manager.EventBusManager;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 收货地址列表
 */
public class AddressActivity extends AppActivity implements StatusAction {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.btn_address)
    RelativeLayout btnAddress;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds the shown rows; the tap, swipe and delete handlers all index into its data by
     * position.
     */
    private AddressAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLongPressDragEnabled(true);//是否拖动
        adapter = new AddressAdapter(this);

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);//创建侧滑菜单
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);//设置菜单监听器

        recyclerView.setAdapter(adapter);
        // The id is read from the adapter at tap time, so it follows the current list after
        // reloads.
        adapter.setOnItemListener((position) -> GoActivityUtil.gotoAddOrModifyAddressActivity(getContext(), adapter.getData().get(position).getId()));


        // EventBus rejects a second register of the same subscriber, so this check keeps a
        // repeated initView from failing.
        if(!EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)){
            EventBusManager.getInstance().getGlobalEventBus().register(this);
        }
        //我的地址列表
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page to 1 and load-more leaves it alone, but getData passes no
                // page to AddressListApi, so both reload the whole list.
                page = 1;
                getData();
            }
        });
    }
    //创建侧滑菜单
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {

        // Each row gets a single right-side item, dp_70 wide and as tall as the row; no left menu
        // is added.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem addItem = new SwipeMenuItem(this)
                .setBackground(R.drawable.selector_red)
                .setImage(R.mipmap.icon_del)
                .setTextColor(Color.WHITE)//字体颜色.
                .setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(addItem);// 在Item右侧添加一个菜单。
    };

    //菜单点击监听器
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {

        // The menu closes before the dialog, so the row slides back whatever the user then picks.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection();
        // Only a right menu exists, so this matches the delete item; other directions do nothing.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

            // With auto-dismiss off, each listener below closes the dialog itself.
            new MessageDialog.Builder(this)
                    .setTitle("删除收货地址")
                    .setMessage("确定要删除收货地址吗")
                    .setConfirm(getString(R.string.common_confirm))
                    .setAutoDismiss(false)//设置点击按钮后不关闭对话框
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            // position is the one captured when the menu was tapped; it is used
                            // both to read the id now and to remove the row once the server
                            // confirms.
                            delAddress(adapter.getData().get(position).getId(), position);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                    })
                    .show();
        }

    };

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.btn_address)
    public void onViewClicked() {

        startActivity(AddOrModifyAddressActivity.class);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    //订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnAddressWrap(AddressWrap addressWrap) {
        // Runs on the main thread for any AddressWrap, so the adapter and status views can be
        // touched directly; the event's content is not read.
        getData();
    }


    /**
     * 我的地址列表
     */
    private void getData() {

        EasyHttp.get(this)
                .api(new AddressListApi()
                )
                .request(new HttpCallback<HttpData<List<AddressResp>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<AddressResp>> data) {
                        List<AddressResp> list = data.getData();
                        // An empty list switches the status layout to its empty view without
                        // touching the adapter; otherwise the whole data set is replaced.
                        if (list.size() < 1) {
                            showEmpty();
                        } else {
                            showComplete();
                            adapter.setData(list);
                        }
                    }


                    @Override
                    public void onEnd(@NonNull Call call) {
                        // onEnd follows success and failure alike, so both the refresh and the
                        // load-more indicators stop after every request.
                        super.onEnd(call);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });

    }


    /**
     * 删除收货地址
     */
    private void delAddress(int addressID, int position) {

        EasyHttp.delete(this)
                .api(new RemoveAddressApi()
                        .setParam(addressID)
                )
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // The row leaves the list only after the server confirms, and the list is
                        // not reloaded.
                        super.onSucceed(data);
                        adapter.removeItem(position);

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register, so unregister runs only while this activity is subscribed.
        if(EventBusManager.getInstance().getGlobalEventBus().isRegistered(this)){
            EventBusManager.getInstance().getGlobalEventBus().unregister(this);
        }
    }
}
