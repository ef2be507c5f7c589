// Stand-in for the AMap map SDK (com.amap.api.col._3sl, obfuscated name h2_2): one offline map
// city download, an OfflineMapCity with its download state machine. Fields keep the names the
// SDK's obfuscation gave them: e city code, f download URL, i data version, A time of the last
// progress update (ms), w the context. k, l, m, n, o, r, s, t, u are the states (v the current
// one); they are the project's app.map.DownloadStateTask objects, which do not compile yet, so
// they are held as Object. C() moves to a state; D(), E(), F(), I(), J() are the SDK's steps of
// the download (E: the package failed to unpack), which the stand-in does not run: there is no
// download server.
package com.amap.api.col._3sl;

import android.content.Context;

import com.amap.api.maps.offlinemap.OfflineMapCity;

public class h2_2 extends OfflineMapCity {
    public String e;
    public String f;
    public String i;
    public long A;
    public Context w;

    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;

    /** Makes the given state the current one. */
    public void C(Object state) {
        v = state;
    }

    /** Records a new download state code. */
    public void D(int stateCode) {
        h = stateCode;
    }

    public void E() {
    }

    public void F() {
    }

    public void I() {
    }

    public void J() {
    }
}
