/*
 * Builds a dialog pinned to the bottom of the screen that starts a device browse through the
 * LelinkSourceSDK singleton and lists the devices it reports. The constructor inflates the layout
 * and starts the browse on a worker thread. It then registers this builder as the browse result
 * listener and shows the loading state. Results arrive in onBrowse, which shows the empty state
 * for the failure codes it checks and otherwise passes the device list through the handler to the
 * adapter. Tapping a row or the left title button hands control to the OnSuccessListener, so
 * setListener must be called before the user interacts.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.action.StatusAction;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.ui.adapter.SearchDeviceAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.BrowserConfigBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchDeviceDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements IBrowseListener, StatusAction {

        /**
         * Receives the chosen device and the cancel from the left title button; it is assigned
         * only through setListener.
         */
        private OnSuccessListener onSuccessListener;
        WrapRecyclerView recyclerView;
        StatusLayout statusLayout;
        SmartRefreshLayout refresh;
        TitleBar title;
        private int checkPosition = 0;
        private SearchDeviceAdapter adapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_search_device);

            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            recyclerView = findViewById(R.id.recycler_view);
            statusLayout = findViewById(R.id.status_layout);
            refresh = findViewById(R.id.refresh);
            title = findViewById(R.id.title);

            // Runs search on its own thread, so the startBrowse call does not hold up the
            // constructor.
            Thread thread = new Thread(() -> search());
            thread.start();

            // From here on, each onBrowse call either switches the status layout to empty or sends
            // a device list to the adapter.
            LelinkSourceSDK.getInstance().setBrowseResultListener(this);


            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new SearchDeviceAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            // Looks up the tapped position's device in the adapter and passes it, with the dialog,
            // to the listener.
            adapter.setOnItemListener((position) -> onSuccessListener.onClick(getDialog(), adapter.getItem(position)));
            title.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    onSuccessListener.onCancel(getDialog());
                }

                @Override
                public void onTitleClick(View view) {

                }

                // The right title button just dismisses the dialog and does not call the listener.
                @Override
                public void onRightClick(View view) {
                    Builder.this.dismiss();
                }
            });


            // Loading stays visible until onBrowse switches to the empty or complete state.
            showLoading();
        }
        /**
         * Turns on all four discovery kinds that the config offers (Lelink, DLNA, BLE and sonic)
         * before starting the browse.
         */
        private void search(){
            BrowserConfigBean browserConfig = new BrowserConfigBean();
            browserConfig.useLelink = true;
            browserConfig.useDlna = true;
            browserConfig.useBLE = true;
            browserConfig.useSonic = true;
            LelinkSourceSDK.getInstance().startBrowse(browserConfig);
        }

        public Builder setListener(OnSuccessListener listener) {
            onSuccessListener = listener;
            return this;
        }

        @Override
        public void onBrowse(int resultcode, List<LelinkServiceInfo> list) {
            // Codes -1, 2 and BROWSE_TIMEOUT all end in the empty state, and every other code is
            // treated as carrying a device list.
            if (resultcode == -1) {
                showEmpty();
                return;
            }
            if (resultcode == 2) {
                showEmpty();
            } else if (resultcode == BROWSE_TIMEOUT) {
                showEmpty();
            } else {

                // The list travels as a message, so the views are touched in handleMessage rather
                // than on the thread that delivered the result.
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = list;
                        handler.sendMessage(message);
                    }
                }.start();
            }
        }

        // Shows the found devices on the thread that created the dialog
        public Handler handler = new Handler() {
            // Built without a Looper argument, the Handler binds to the thread that runs the field
            // initializer, and Java runs that before the constructor body, so the handler exists
            // before any browse can report.
            @Override
            public void handleMessage(Message msg) {
                List<LelinkServiceInfo> tempServiceInfos = (List<LelinkServiceInfo>) msg.obj;
                // Each message replaces the adapter data with the latest list and clears the
                // loading or empty state.
                showComplete();
                adapter.setData(tempServiceInfos);
            }
        };

        /**
         * Supplies the layout that StatusAction's showLoading, showEmpty and showComplete act on.
         */
        @Override
        public StatusLayout getStatusLayout() {
            return statusLayout;
        }

        /**
         * Implemented by the caller: onClick gets the tapped device and onCancel fires from the
         * left title button.
         */
        public interface OnSuccessListener {
            void onCancel(BaseDialog dialog);

            void onClick(BaseDialog dialog, LelinkServiceInfo lelinkServiceInfo);
        }
    }
}
