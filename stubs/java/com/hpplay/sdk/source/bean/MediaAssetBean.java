// Plain stand-in for the Lelink casting SDK (com.hpplay.sdk.source), not rebuilt: descriptive data of the cast media (none is set by the app).
package com.hpplay.sdk.source.bean;

public class MediaAssetBean {
}
