/*
 * Shows a bottom-animated list of age entries in which one row is marked selected. Tapping a row
 * marks it, reports its position to the listener and closes the dialog. setData seeds the
 * selection before the dialog is shown. The click handler rewrites the select flags on the
 * adapter's own list, so both paths use the same selected-flag convention on AgeEntry.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.module.entry.AgeEntry;
import com.bravavan.lwmorelink.module.ui.adapter.AgeAdapter;

import java.util.List;

public class AgeDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {
        private RecyclerView recyclerView;
        private AgeAdapter adapter;
        private OnItemListener onItemListener;
        /**
         * Updated to the tapped position on each click. It starts at 0 no matter which position
         * setData was given.
         */
        private int checkPosition=0;
        private ImageView imgClose;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_age);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            imgClose=findViewById(R.id.img_close);
            recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new AgeAdapter(getContext());
            // setListener must be called before any row can be tapped, because this handler calls
            // onItemListener without a null check. Example: tapping row 2 of 4 marks row 2
            // selected and rows 0, 1 and 3 unselected, then fires onClick(2) and dismisses.
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        adapter.getData().get(i).setSelect(true);
                        checkPosition=position;
                        onItemListener.onClick(position);
                        dismiss();
                    } else{
                        adapter.getData().get(i).setSelect(false);
                    }
                }
                // Runs after the whole loop so the redrawn rows show the new flags.
                adapter.notifyDataSetChanged();
            });
            recyclerView.setAdapter(adapter);
            imgClose.setOnClickListener(view -> dismiss());
        }
        /**
         * Marks only the entry at position as selected and changes the caller's entries in place.
         * A position outside 0..size-1 leaves every entry unselected.
         */
        public Builder setData(int position, List<AgeEntry> list) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                } else{
                    list.get(i).setSelect(false);
                }
            }
            adapter.setData(list);
            return this;
        }
        public Builder setListener(OnItemListener listener) {
            this.onItemListener = listener;
            return this;
        }
    }
}
