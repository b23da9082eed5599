/*
 * Callback for a tapped group header, given its group position.
 */
package com.bravavan.lwmorelink.common.listener;

public interface OnItemHeadListener {
    void onHeadClick(int groupPosition);
}
