/*
 * Entry screen for search. It shows the saved search history as tappable tags and takes a new
 * keyword from the edit box. A tag tap or a search key both pass the keyword to
 * SearchActivity.start and then finish this screen, so only the results screen stays on the back
 * stack. ButterKnife binds the views in onCreate. Clearing the history goes through a confirmation
 * dialog that empties the in-memory list, hides the history section and removes the stored
 * records. onResume and onPause report the page's start and end to TCAgent.
 */
package com.bravavan.lwmorelink.module.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.flowlayout.FlowLayout;
import com.bravavan.lwmorelink.common.flowlayout.TagAdapter;
import com.bravavan.lwmorelink.common.flowlayout.TagFlowLayout;
import com.bravavan.lwmorelink.common.utils.HawkUtil;
import com.bravavan.lwmorelink.common.utils.HistorySearchUtils;
import com.bravavan.lwmorelink.common.widget.StatusLayout;
import com.bravavan.lwmorelink.module.ui.demo.dialog.MessageDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class HomeSearchActivity extends AppActivity {


    @BindView(R.id.img_del_record)
    ImageView imgDelRecord;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.recycler_view)
    WrapRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ed_content)
    ClearEditText edContent;
    @BindView(R.id.ry_record)
    RelativeLayout ryRecord;
    @BindView(R.id.searchRv)
    RelativeLayout searchRv;


    /**
     * In-memory copy of the stored history that backs the tag adapter. The dialog's confirm
     * handler clears it.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Created only when stored history exists, so it stays null when nothing is stored.
     */
    public TagAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Stored history is read through HawkUtil with an unchecked cast. A stored value of
        // another type would fail when an element is read as a String. A null result means nothing
        // is stored and hides the whole history section. An empty stored list still shows the
        // section, with no tags.
        List<String> history = (List<String>) HawkUtil.getInstance().getSaveData(HawkUtil.HISTORY_SEARCH);
        if (history != null) {
            ryRecord.setVisibility(View.VISIBLE);
            // Copies into list, a separate ArrayList, so clearing list later does not change the
            // object that HawkUtil returned.
            for (int i = 0; i < history.size(); i++) {
                list.add(history.get(i));
            }
            adapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String keyword) {
                    // Each keyword gets its own TextView inflated from the item layout.
                    // attachToRoot is false because the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_textview_record,
                            parent, false);
                    tv.setText(keyword);
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(adapter);
            tagFlowLayout.setOnItemClickListener((position, item) -> {
                // A tag tap searches that keyword at once and closes this screen.
                SearchActivity.start(getContext(), (String) item);
                finish();
            });
        } else {
            ryRecord.setVisibility(View.GONE);
        }

        // Only the keyboard's search action is handled, and other actions return false so the
        // default handling runs. Input is trimmed, so text that is only whitespace counts as empty
        // and shows a prompt while the screen stays open. Returning true after starting the search
        // marks the action as consumed.
        edContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    toast("请输入搜索内容");
                    return false;
                } else {
                    SearchActivity.start(getContext(), edContent.getText().toString().trim());
                    finish();
                    return true;
                }
            }
            return false;
        });

        searchRv.setOnClickListener(v -> {
            // Opens a new instance of this same screen.
            startActivity(HomeSearchActivity.class);
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd pairs with onPageStart in onResume. Both use the same page name, so a change
        // to one name must be made to the other.
        TCAgent.onPageEnd(getContext(), "搜索页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), "搜索页面");
    }

    @OnClick(R.id.img_del_record)
    public void onViewClicked() {
        clearRecord();
    }

    /**
     * Confirm empties list, hides the tag layout and the whole history section, removes stored
     * history through HistorySearchUtils, and then dismisses. Cancel only dismisses, and the
     * history stays as it was.
     */
    private void clearRecord() {
        new MessageDialog.Builder(this)
                .setTitle("清楚历史记录")
                .setMessage("确定要清楚历史记录吗？")
                // 确定按钮文本
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        list.clear();
                        tagFlowLayout.setVisibility(View.GONE);
                        ryRecord.setVisibility(View.GONE);
                        HistorySearchUtils.removeAll();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();


    }
}
