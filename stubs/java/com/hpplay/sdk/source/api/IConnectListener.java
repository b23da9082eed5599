// Plain stand-in for the Lelink casting SDK (com.hpplay.sdk.source), not rebuilt: hears connects and disconnects of a device.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    int CONNECT_TYPE_LELINK = 1;
    int CONNECT_INFO_DISCONNECT = 212000;

    void onConnect(LelinkServiceInfo serviceInfo, int connectType);

    void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra);
}
