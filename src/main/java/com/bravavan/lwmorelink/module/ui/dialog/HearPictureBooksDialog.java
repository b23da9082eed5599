/*
 * Slides up a bottom-anchored list of MusicEntry items, with a title handed to the adapter.
 * Picking an item reports its position to the listener and dismisses, and the close image
 * dismisses too. Views come from ButterKnife binding, so all setup after the bind call relies on
 * recyclerView and imgClose already being assigned.
 */
package com.bravavan.lwmorelink.module.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravavan.base.BaseDialog;
import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.listener.OnItemListener;
import com.bravavan.lwmorelink.module.entry.MusicEntry;
import com.bravavan.lwmorelink.module.ui.adapter.HearPictureBookAdapter;

import java.util.List;

public class HearPictureBooksDialog {
    public static final class Builder extends BaseDialog.Builder<HearPictureBooksDialog.Builder> {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        private HearPictureBookAdapter adapter;
        private OnItemListener onItemListener;
        @BindView(R.id.img_close)
        ImageView imgClose;
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_hear_picture_books);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            // Must come after setContentView, since binding searches getContentView().
            ButterKnife.bind(this, getContentView());
            setCanceledOnTouchOutside(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new HearPictureBookAdapter(getContext());
            recyclerView.setAdapter(adapter);
            // setListener must be called before an item can be picked, because onItemListener is
            // invoked without a null check. The listener runs before dismiss.
            adapter.setOnItemListener(position -> {
                onItemListener.onClick(position);
                dismiss();
            });
        }
        public HearPictureBooksDialog.Builder setData(List<MusicEntry> list) {
            adapter.setData(list);
            return this;
        }

        public HearPictureBooksDialog.Builder setTitle(String title) {
            adapter.setTitle(title);
            return this;
        }
        public HearPictureBooksDialog.Builder setListener(OnItemListener listener) {
            this.onItemListener = listener;
            return this;
        }
        /**
         * Reached through the binding's debounced click listener on R.id.img_close.
         */
        @OnClick(R.id.img_close)
        public void onViewClicked() {
            dismiss();
        }
    }
}
