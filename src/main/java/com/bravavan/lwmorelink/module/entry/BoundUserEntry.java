/*
 * A partner's nickname and creation time, both kept as Strings.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 绑定的伙伴
 */
public class BoundUserEntry implements Serializable {

    private String userNick;
    private String createTime;

    public String getUserNick() {
        return userNick;
    }

    public String getCreateTime() {
        return createTime;
    }
}
