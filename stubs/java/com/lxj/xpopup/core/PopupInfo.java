// Stands in for XPopup (com.lxj.xpopup), which no registry serves: the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    /** Dimming behind the popup is not drawn by this stand-in. */
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
}
