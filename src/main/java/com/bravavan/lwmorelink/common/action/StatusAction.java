/*
 * Lets a screen drive its StatusLayout through default methods once it supplies getStatusLayout,
 * and every method does nothing when that returns null. Loading shows a fixed string and complete
 * hides the layout. Empty and error go through the showLayout overloads; the string-id overload
 * resolves the text with the layout's context and then calls the CharSequence overload, which
 * calls show.
 */
package com.bravavan.lwmorelink.common.action;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.widget.StatusLayout;

/**
 * Screens with a {@link StatusLayout}: loading, empty, error and complete states.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showLoading(layout.getContext().getString(R.string.common_loading));
        }
    }

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.hide();
        }
    }

    default void showEmpty() {
        // Passes icon 0 and a null retry listener.
        showLayout(0, R.string.status_layout_not_data, null);
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout == null) {
            return;
        }
        // Picks the message by connectivity. A connected active network means the request itself
        // failed; no active network, or no ConnectivityManager, gives the network message.
        ConnectivityManager manager = (ConnectivityManager) layout.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        showLayout(0, online ? R.string.status_layout_error_request : R.string.status_layout_error_network, listener);
    }

    default void showLayout(@DrawableRes int icon, @StringRes int hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            // No button text is passed here, but the retry listener is passed through.
            showLayout(icon, layout.getContext().getString(hint), null, listener);
        }
    }

    default void showLayout(@DrawableRes int icon, CharSequence hint, CharSequence button, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.show(icon, hint, button, listener);
        }
    }
}
