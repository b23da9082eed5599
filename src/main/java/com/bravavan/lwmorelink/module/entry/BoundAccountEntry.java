/*
 * A withdrawal account with a nullable id, a numeric type and the account number.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 提现账号，type 0 银行卡，1 支付宝，2 微信
 */
public class BoundAccountEntry implements Serializable {

    /**
     * An Integer that may be null; BindAccountUpdateApi takes the same boxed type.
     */
    private Integer id;
    private int type;
    private String num;

    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }
}
