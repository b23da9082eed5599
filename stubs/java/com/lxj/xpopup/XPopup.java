// Stands in for XPopup (com.lxj.xpopup), which no registry serves: builds the options of a popup and hands them to it.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {

        private final PopupInfo mInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder atView(View view) {
            mInfo.atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean shadowBg) {
            mInfo.hasShadowBg = shadowBg;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            mInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = mInfo;
            return popupView;
        }
    }
}
