/*
 * Shows the shipment tracking for one order. The activity binds its views with ButterKnife, puts a
 * LogisticsAdapter on the recycler view, and requests the tracking data using the "id" intent
 * extra. The response payload is a JSON string that is parsed into a LogisticsEntry. Its tracking
 * code fills the header and the copy button, and its trace list fills the recycler view. A missing
 * trace list or a non-zero status switches the screen to the StatusLayout empty state. onResume
 * and onPause report the page's start and end to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.api.order.KdNiaoOrderApi;
import com.bravavan.lwmorelink.module.entry.LogisticsEntry;
import com.bravavan.lwmorelink.module.entry.LogisticsItemEntry;
import com.bravavan.lwmorelink.module.ui.adapter.LogisticsAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;
import java.util.List;

/**
    des   物流详情
 */
public class LogisticsActivity extends AppActivity implements StatusAction {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recycler_view)
    WrapRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.orderSn)
    TextView orderSn;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Created in initView and filled by getData's success callback, so it must exist before that
     * response arrives.
     */
    private LogisticsAdapter adapter;
    private View headView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    /**
     * Sets up the list only; the rows are loaded afterwards by getData from initData.
     */
    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        String sn = getIntent().getStringExtra("sn");
        getData();
    }


    /**
     * ButterKnife.bind looks the fields up in the window's decor view, as
     * LogisticsActivity_ViewBinding shows, so the layout has to be in the window by the time this
     * runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The "id" extra is passed to KdNiaoOrderApi unchanged. The callback is typed HttpData<String>
     * because the data field holds raw JSON text, which is parsed here rather than by the HTTP
     * layer.
     */
    private void getData() {

        String id = getIntent().getStringExtra("id");

        EasyHttp.get(this).api(new KdNiaoOrderApi().setParam(id)).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(HttpData<String> result) {
                // Only status 0 counts as success. Any other value shows the "no data" state and
                // leaves the header and list untouched.
                if (result.getStatus() == 0) {
                    LogisticsEntry bean = JSON.parseObject(result.getData(), LogisticsEntry.class);

                    // The header is filled before the traces are checked, so the tracking code and
                    // the copy button work even when the trace list is empty.
                    initRv(bean);
                    List<LogisticsItemEntry> traces = bean.getTraces();
                    if (traces != null && traces.size() > 0) {
                        // Reverses the server's list in place before handing it to the adapter.
                        // For example, traces received as [A, B, C] are displayed as C, B, A.
                        Collections.reverse(traces);
                        adapter.setData(traces);
                    } else {
                        // Covers both a null list and an empty one; the header filled by initRv
                        // stays as it is.
                        showLayout(R.mipmap.icon_not_order, "暂无轨迹信息", null, null);
                    }

                } else {
                    showLayout(R.mipmap.icon_not_order, "暂无数据", null, null);
                }

            }

        });
    }

    /**
     * The click listener captures this bean. If a later call replaces the listener, the copy
     * button always uses the latest response's tracking code.
     */
    private void initRv(LogisticsEntry bean) {
        orderSn.setText(bean.getLogisticCode());
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label",bean.getLogisticCode());
                //将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(clipData);
                toast(String.format(String.format("复制成功：%s", bean.getLogisticCode())));
            }
        });
    }

    /**
     * Lets StatusAction's showLayout find the StatusLayout that displays the empty states.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * Paired with onResume under the same page name, so each visible period is reported as one
     * start and one end.
     */
    @Override
    public void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(),"物流页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(),"物流页面");
    }
}
