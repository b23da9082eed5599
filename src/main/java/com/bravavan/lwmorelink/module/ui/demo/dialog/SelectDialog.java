/*
 * A bottom list of checkable strings that returns the checked rows, on confirm, as a map from
 * position to item text. The ListView's own choice state is the selection. mSelect only records
 * the requested preselection, and applySelect replays it after every change to the items, the
 * choice mode or the preselection, so the setters work in any order. Confirming with nothing
 * checked shows a prompt and keeps the dialog open.
 */
package com.bravavan.lwmorelink.module.ui.demo.dialog;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 选择对话框：默认多选，setSingleSelect() 为单选；确定时交出 位置 -> 选项
 */
public class SelectDialog {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final ListView mListView;
        private final List<String> mData = new ArrayList<>();
        // The requested preselected positions, kept so they can be reapplied when setList or
        // setSingleSelect changes what they refer to.
        private int[] mSelect = new int[0];
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_select);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            mTitleView = findViewById(R.id.tv_select_title);
            mListView = findViewById(R.id.lv_select_list);
            mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            // The adapter wraps mData itself, so setList changes the rows by editing that list and
            // then notifying.
            mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_checked, mData));
            findViewById(R.id.tv_ui_confirm).setOnClickListener(v -> {
                HashMap<Integer, Object> data = new HashMap<>();
                SparseBooleanArray checked = mListView.getCheckedItemPositions();
                // The checked array can keep entries for rows that were unchecked, with a false
                // value, hence the valueAt test. Positions past the current items are skipped too.
                for (int i = 0; checked != null && i < checked.size(); i++) {
                    int position = checked.keyAt(i);
                    if (checked.valueAt(i) && position < mData.size()) {
                        data.put(position, mData.get(position));
                    }
                }
                if (data.isEmpty()) {
                    ToastUtils.show("请选择");
                    return;
                }
                // Only reached with at least one checked row.
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), data);
                }
            });
            findViewById(R.id.tv_ui_cancel).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setList(String... items) {
            mData.clear();
            mData.addAll(Arrays.asList(items));
            ((ArrayAdapter) mListView.getAdapter()).notifyDataSetChanged();
            // Reapplies the preselection to the new items. Example: setSelect(2) before any items
            // checks nothing, since 2 is out of range for an empty list; a later setList("a", "b",
            // "c") then checks "c".
            return applySelect();
        }

        public Builder setSingleSelect() {
            mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // Reapplies the preselection under single choice. There the list keeps one checked
            // row, so of several positions the last one in range stays checked.
            return applySelect();
        }

        public Builder setSelect(int... positions) {
            mSelect = positions;
            return applySelect();
        }

        public Builder setListener(OnListener<?> listener) {
            mListener = listener;
            return this;
        }

        private Builder applySelect() {
            // Starts from nothing checked, so earlier checks, the user's included, do not survive
            // a setter call. Negative and out-of-range positions are ignored.
            mListView.clearChoices();
            for (int position : mSelect) {
                if (position >= 0 && position < mData.size()) {
                    mListView.setItemChecked(position, true);
                }
            }
            return this;
        }
    }

    public interface OnListener<T> {

        /**
         * The values put in by the confirm button are the item strings, keyed by row position.
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        default void onCancel(BaseDialog dialog) {}
    }
}
