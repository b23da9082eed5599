/*
 * Supplies rows for a marquee view from com.xj.marqueeview. Each row shows an avatar and one line
 * of styled text built from an ImageTipsEntry. The base CommonAdapter inflates item_image_tips and
 * calls convert for each position.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.utils.GlideUtils;
import com.bravavan.lwmorelink.module.entry.ImageTipsEntry;
import com.hjq.widget.view.RoundAngleImageView;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class ImageTipsAdapter extends CommonAdapter<ImageTipsEntry> {
    public ImageTipsAdapter(Context context, List<ImageTipsEntry> mDatas) {
        super(context, R.layout.item_image_tips, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ImageTipsEntry item, int position) {
        // The entry is read again through getItem(position) instead of using the item argument.
        ImageTipsEntry data = getItem(position);
        TextView tvTitle = holder.getView(R.id.tv_title);
        RoundAngleImageView imgHead = holder.getView(R.id.img_head);
        GlideUtils.setImageUrl(imgHead.getContext(), imgHead, data.getImgUrl());
        // Html.fromHtml builds the line. The fixed words 用户 (user), 提现金额 (withdrawal amount) and 元
        // (yuan) are white, the name is bold white, and the amount is bold in its own color.
        tvTitle.setText(Html.fromHtml("<font color='#ffffff'>" + "用户" + "</font>"
                + " <font color='#ffffff'><strong>" + data.getName() + "</strong></font>"
                + " <font color='#ffffff'>" + "提现金额" + "</font>"
                + " <font color='#01B64E'><strong>" + data.getMoney() + "</strong></font>"
                + " <font color='#ffffff'>" + "元" + "</font>"));
    }
}
