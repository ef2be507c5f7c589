// Stand-in for the face verification SDK (com.dtf.face.network.model.BisBehavLog): the behaviour log
// of a verification (value class, serialised with fastjson).
package com.dtf.face.network.model;

import java.util.List;

public class BisBehavLog {
    public BisClientInfo clientInfo;
    public BisBehavToken behavToken;
    public BisBehavCommon behavCommon;
    public List<BisBehavTask> behavTask;

    public void setClientInfo(BisClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setBehavToken(BisBehavToken behavToken) {
        this.behavToken = behavToken;
    }

    public void setBehavCommon(BisBehavCommon behavCommon) {
        this.behavCommon = behavCommon;
    }

    public void setBehavTask(List<BisBehavTask> behavTask) {
        this.behavTask = behavTask;
    }
}
