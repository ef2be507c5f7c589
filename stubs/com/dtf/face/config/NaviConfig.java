// Stand-in for the face verification SDK (the navigation settings AndroidClientConfig.getNavi()
// returns; com.dtf.face.config): the app reads the rare-character switch.
package com.dtf.face.config;

public class NaviConfig {
    public boolean needRareCharUi;

    public boolean isNeedRareCharUi() {
        return needRareCharUi;
    }
}
