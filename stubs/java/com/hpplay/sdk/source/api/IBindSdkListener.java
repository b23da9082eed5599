// Plain stand-in for the Lelink casting SDK (com.hpplay.sdk.source), not rebuilt: hears whether the SDK bound.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
