/*
 * Callback for a tapped child, given its group and child positions.
 */
package com.bravavan.lwmorelink.common.listener;

public interface OnClickItemListener {
    void onClick(int groupPosition, int childPosition);
}
