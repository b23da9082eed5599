// Plain stand-in for the Lelink casting SDK (com.hpplay.sdk.source), not rebuilt: which discovery methods a search uses.
package com.hpplay.sdk.source.bean;

public class BrowserConfigBean {
    public boolean useLelink = true;
    public boolean useDlna;
    public boolean useBLE;
    public boolean useSonic;
}
