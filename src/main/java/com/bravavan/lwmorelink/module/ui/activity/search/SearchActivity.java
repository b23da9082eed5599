/*
 * Results screen for one keyword, which comes in the "keyWords" intent extra. initView sends three
 * category searches, sets up a three-tab pager with one fragment per category, styles the tabs and
 * records the keyword through HistorySearchUtils. Each search's onSucceed sets a 0/1 hit flag, and
 * each onEnd adds one to the shared answers counter. The end that brings the counter to three
 * calls selectTab, which picks the starting tab from the flags. Tapping the keyword text opens the
 * search entry screen, and the title bar's right button closes this screen.
 */
package com.bravavan.lwmorelink.module.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavan.base.FragmentPagerAdapter;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.AppActivity;
import com.bravavan.lwmorelink.common.app.AppFragment;
import com.bravavan.lwmorelink.common.http.model.HttpData;
import com.bravavan.lwmorelink.common.utils.CommonListPageEntry;
import com.bravavan.lwmorelink.common.utils.HistorySearchUtils;
import com.bravavan.lwmorelink.module.api.search.SearchAudioListApi;
import com.bravavan.lwmorelink.module.api.search.SearchConfluenceListApi;
import com.bravavan.lwmorelink.module.api.search.SearchPictureListApi;
import com.bravavan.lwmorelink.module.entry.SearchChildEntry;
import com.bravavan.lwmorelink.module.ui.fragment.search.SearchOneFragment;
import com.bravavan.lwmorelink.module.ui.fragment.search.SearchThreeFragment;
import com.bravavan.lwmorelink.module.ui.fragment.search.SearchTwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import okhttp3.Call;

public class SearchActivity extends AppActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Holds the three category fragments in tab order. initTabView uses their titles.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private String keyWords;

    /**
     * Hit flags for each category. The value is 1 when that search reports a total above zero and
     * 0 otherwise. Fields start at 0. answers counts the searches that have ended.
     */
    private int isDataOne, isDataTwo, isDataThree, answers;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Puts the keyword in the "keyWords" extra, which initView reads back, so the two keys must
     * match. With a null keyword, every search and every fragment receives null.
     */
    public static void start(Context context, String keyWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyWords", keyWord);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Opens the search entry screen so a new keyword can be typed.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HomeSearchActivity.class);
            }
        });
        keyWords = getIntent().getStringExtra("keyWords");
        // The three requests run independently. The tab is chosen only after all three have ended,
        // whatever order they finish in.
        getDataOne();
        getDataTwo();
        getDataThree();
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Tab order matters. Indexes 0, 1 and 2 match isDataOne, isDataTwo and isDataThree in
        // selectTab.
        mPagerAdapter.addFragment(SearchOneFragment.getInstance(keyWords), "绘本");
        mPagerAdapter.addFragment(SearchTwoFragment.getInstance(keyWords), "合集");
        mPagerAdapter.addFragment(SearchThreeFragment.getInstance(keyWords), "音频");
        viewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager makes one tab per adapter page with the adapter's titles. initTabView
        // depends on those tabs.
        tabLayout.setupWithViewPager(viewPager);
        // Styling must come after setupWithViewPager, because getTabAt returns nothing until the
        // tabs exist.
        initTabView();


        tvContent.setText(keyWords);
        HistorySearchUtils.addData(keyWords);


    }

    /**
     * Runs once all three searches have answered. If every category or none has hits, the first
     * tab opens. Otherwise the last category with hits wins, because each later setCurrentItem
     * overrides the one before. For example, flags 1, 0, 1 open tab 2.
     */
    private void selectTab() {
        if (isDataOne == 1 && isDataTwo == 1 && isDataThree == 1) {
            viewPager.setCurrentItem(0);
        } else if (isDataOne == 0 && isDataTwo == 0 && isDataThree == 0) {
            viewPager.setCurrentItem(0);
        } else {
            if (isDataOne == 1) {
                viewPager.setCurrentItem(0);
            }

            if (isDataTwo == 1) {
                viewPager.setCurrentItem(1);
            }
            if (isDataThree == 1) {
                viewPager.setCurrentItem(2);
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        finish();
    }

    @Override
    protected void initData() {

    }

    //绘本
    private void getDataOne() {
        // Searches picture books with the inherited page and size and the keyword. Only the total
        // in the result is used here. A total above zero sets the flag, and zero or less clears
        // it.
        EasyHttp.get(this).api(new SearchPictureListApi().setParam(page, size, keyWords)).request(new HttpCallback<HttpData<CommonListPageEntry<SearchChildEntry>>>(this) {

            @Override
            public void onSucceed(HttpData<CommonListPageEntry<SearchChildEntry>> result) {
                if (result.getData().getTotal() > 0) {
                    isDataOne = 1;
                } else {
                    isDataOne = 0;
                }
            }

            @Override
            public void onEnd(Call call) {
                // Passes the end event to the listener first, then counts the answer.
                super.onEnd(call);
                // onEnd runs after both success and failure, so answers still reaches three when a
                // search fails. A failed category keeps its flag at 0. The pre-increment means
                // only the call that raises answers from two to three calls selectTab.
                if (++answers == 3) {
                    selectTab();
                }
            }
        });
    }


    //合集
    private void getDataTwo() {
        // Same pattern as getDataOne, for collections, and it sets isDataTwo.
        EasyHttp.get(this).api(new SearchConfluenceListApi().setParam(page, size, keyWords)).request(new HttpCallback<HttpData<CommonListPageEntry<SearchChildEntry>>>(this) {

            @Override
            public void onSucceed(HttpData<CommonListPageEntry<SearchChildEntry>> result) {
                if (result.getData().getTotal() > 0) {
                    isDataTwo = 1;
                } else {
                    isDataTwo = 0;
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                if (++answers == 3) {
                    selectTab();
                }
            }
        });
    }

    //音频
    private void getDataThree() {
        // Same pattern as getDataOne, for audio, and it sets isDataThree.
        EasyHttp.get(this).api(new SearchAudioListApi().setParam(page, size, keyWords)).request(new HttpCallback<HttpData<CommonListPageEntry<SearchChildEntry>>>(this) {

            @Override
            public void onSucceed(HttpData<CommonListPageEntry<SearchChildEntry>> result) {
                if (result.getData().getTotal() > 0) {
                    isDataThree = 1;
                } else {
                    isDataThree = 0;
                }
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                if (++answers == 3) {
                    selectTab();
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Gives each tab the custom view from item_home_tab. Every tab starts at size 14, normal
     * weight, in the unselected color. Tab 0 is then changed to size 18, bold, in the selected
     * color, and the pager is moved to it. The listener added afterwards repeats these two styles
     * when the selection changes and moves the pager to the chosen tab, which keeps the tabs and
     * the pager in step.
     */
    private void initTabView() {
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            TabLayout.Tab itemAt = tabLayout.getTabAt(i);
            // setCustomView inflates the layout into the tab, so getCustomView returns it on the
            // next line and in later listener calls.
            itemAt.setCustomView(R.layout.item_home_tab);
            ViewHolder viewHolder = new ViewHolder(itemAt.getCustomView());
            viewHolder.mTabItemName.setText(mPagerAdapter.getPageTitle(i));
            viewHolder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
            viewHolder.mTabItemName.setTextSize(14);
            viewHolder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (i == 0) {
                viewHolder.mTabItemName.setSelected(true);
                viewHolder.mTabItemName.setTextSize(18);
                viewHolder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                viewHolder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Opens the pager at tab 0 so the page shown matches the tab styled as selected.
                viewPager.setCurrentItem(itemAt.getPosition());
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each call looks up the title view again inside the tab's custom view rather than
                // keeping a holder.
                ViewHolder holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(true);
                holder.mTabItemName.setTextSize(18);
                holder.mTabItemName.setTextColor(Color.parseColor("#424242"));
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Moves the pager when a tab is chosen. setupWithViewPager already links the two,
                // so this keeps them on the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewHolder holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemName.setSelected(false);
                holder.mTabItemName.setTextColor(Color.parseColor("#9A9A9A"));
                holder.mTabItemName.setTextSize(14);
                holder.mTabItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Finds the tab_item_name text view inside a tab's custom view. The listener calls depend on
     * that id being present in item_home_tab.
     */
    class ViewHolder {

        TextView mTabItemName;


        ViewHolder(View view) {
            if (mTabItemName == null) {
                mTabItemName = view.findViewById(R.id.tab_item_name);

            }

        }
    }


}
