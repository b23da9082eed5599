/*
 * Stores a birthday string under HawkUtil.USER_BASIC_DATA; the reader is static, but the writer
 * needs an instance.
 */
package com.bravavan.lwmorelink.common.datasource;

import com.bravavan.lwmorelink.common.utils.HawkUtil;

public class UserBasicSource {
    public static String getBirthday() {
        return (String) HawkUtil.getInstance().getSaveData(HawkUtil.USER_BASIC_DATA);
    }

    public void getData() {

    }

    public void addBirthday(String birthday) {
        HawkUtil.getInstance().saveData(HawkUtil.USER_BASIC_DATA, birthday);
    }
}
