// Stands in for the TitleBar library (com.hjq.bar), which no registry serves: the click listener.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
