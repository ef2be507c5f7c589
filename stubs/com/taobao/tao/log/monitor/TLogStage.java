// Stand-in for TLog (com.taobao.tao.log.monitor.TLogStage): the stages the app reports to the
// TLog monitor.
package com.taobao.tao.log.monitor;

public enum TLogStage {
    MSG_SEND,
    MSG_LOG_UPLOAD
}
