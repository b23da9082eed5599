/*
 * A bottom picker that walks a province, city and district tree one level at a time in a single
 * list, with a tab row above showing the path so far. mLevel and mPicked are the shared state.
 * showLevel rebuilds the list and tabs for a level from the entry picked one level up, and onPick
 * either descends or finishes with the picked names and the last entry's id. Tapping an earlier
 * tab returns to that level without clearing the later picks, which are then simply no longer
 * read.
 */
package com.bravavan.lwmorelink.module.ui.demo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.module.entry.AddressEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择对话框：省 -> 市 -> 区逐级选择；没有下一级时在当前级结束
 */
public class AddressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        /**
         * Tabs and picks are indexed by level: 0 province, 1 city, 2 district.
         */
        private final TextView[] mTabViews = new TextView[3];
        private final ArrayAdapter<String> mAdapter;
        private final AddressEntry[] mPicked = new AddressEntry[3];
        private List<AddressEntry> mProvinces = new ArrayList<>();
        private List<AddressEntry> mShown = new ArrayList<>();
        private int mLevel;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_address);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            mTitleView = findViewById(R.id.tv_address_title);
            mTabViews[0] = findViewById(R.id.tv_address_province);
            mTabViews[1] = findViewById(R.id.tv_address_city);
            mTabViews[2] = findViewById(R.id.tv_address_area);
            // Only the province and city tabs get click handlers. The district tab could never
            // pass the level < mLevel check anyway, since it is shown only as the current level.
            for (int i = 0; i < 2; i++) {
                // Copied into a local so each lambda keeps its own level. The check allows moving
                // back only to a level already passed.
                int level = i;
                mTabViews[i].setOnClickListener(v -> {
                    if (level < mLevel) {
                        showLevel(level);
                    }
                });
            }
            ListView listView = findViewById(R.id.lv_address_list);
            // A level with no entries shows the empty view instead of rows.
            listView.setEmptyView(findViewById(R.id.tv_address_empty));
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> onPick(mShown.get(position)));
            findViewById(R.id.tv_address_close).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            showLevel(0);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /** 地区树：省列表，children 为下一级 */
        public Builder setData(List<AddressEntry> data) {
            mProvinces = data != null ? data : new ArrayList<>();
            showLevel(0);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void onPick(AddressEntry entry) {
            mPicked[mLevel] = entry;
            List<AddressEntry> children = entry.getChildren();
            // Descends only while below the district level and the picked entry has children;
            // otherwise the current level ends the choice. Example: a province with an empty
            // children list, picked at level 0, reports (province, "", "", provinceId).
            if (mLevel < 2 && children != null && !children.isEmpty()) {
                showLevel(mLevel + 1);
                return;
            }
            dismiss();
            if (mListener != null) {
                // Levels above mLevel may still hold picks from an earlier path, so city and area
                // are read only up to the level actually reached.
                mListener.onSelected(getDialog(), name(0), mLevel >= 1 ? name(1) : "", mLevel >= 2 ? name(2) : "", entry.getId());
            }
        }

        private String name(int level) {
            return mPicked[level] != null && mPicked[level].getName() != null ? mPicked[level].getName() : "";
        }

        private void showLevel(int level) {
            mLevel = level;
            // For level 1 or 2 this reads the entry picked one level up, so showLevel(n) must only
            // follow a pick at n - 1. The constructor and setData only ever ask for level 0.
            List<AddressEntry> list = level == 0 ? mProvinces : mPicked[level - 1].getChildren();
            mShown = list != null ? list : new ArrayList<>();
            mAdapter.clear();
            for (AddressEntry entry : mShown) {
                mAdapter.add(entry.getName());
            }
            for (int i = 0; i < 3; i++) {
                mTabViews[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
                // Tabs before the current level show the picked name, the current tab shows the
                // choose prompt, and later tabs are hidden by the visibility line above.
                mTabViews[i].setText(i < level ? name(i) : "请选择");
                mTabViews[i].setTextColor(getColor(i == level ? R.color.common_accent_color : R.color.black33));
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area, int areaId);

        default void onCancel(BaseDialog dialog) {}
    }
}
