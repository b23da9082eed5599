/*
 * Callback given the position of a clicked item; nothing else is passed.
 */
package com.bravavan.lwmorelink.common.listener;

public interface OnItemListener {
    void onClick(int position);
}
