// Stand-in for the TLog protocol model (com.taobao.android.tlog.protocol.model.reply.base.RemoteFileInfo):
// the element type of the reply's remoteFileInfos array (app/ui/AppBindingHolder); no fields are read.
package com.taobao.android.tlog.protocol.model.reply.base;

public class RemoteFileInfo {
}
