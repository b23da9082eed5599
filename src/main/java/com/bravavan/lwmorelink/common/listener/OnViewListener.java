/*
 * Callback given the position of a clicked view; nothing else is passed.
 */
package com.bravavan.lwmorelink.common.listener;

public interface OnViewListener {
    void onClick(int position);
}
