package com.bravavan.lwmorelink.common.widget;

import android.content.Context;

import com.bravavan.lwmorelink.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

/**
 * The commission page's bubble that explains its amounts; a tap on it closes it.
 */
public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    public CustomBubbleAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_bubble;
    }

    @Override
    protected void onCreate() {
        setOnClickListener(v -> dismiss());
    }
}
