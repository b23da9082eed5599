/*
 * Upgrade-check request with no setters, so productType 2 and versionNum "1.1.1" are sent as they
 * stand.
 */
package com.bravavan.lwmorelink.module.api.setup;

import com.bravavan.lwmorelink.common.contact.HttpContact;
import com.hjq.http.config.IRequestApi;

//升级检查
public class UpgradingCheckApi implements IRequestApi {

    private int productType = 2;
    private String versionNum = "1.1.1";

    @Override
    public String getApi() {
        return HttpContact.upgradingCheck;
    }

}
