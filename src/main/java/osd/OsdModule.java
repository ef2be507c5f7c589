package osd;

import app.upload.DataTunnel;
import app.upload.TunnelContext;

public class OsdModule {
    public static Object charset;
    public Object locationLock;
    public DataTunnel tunnelB;
    public DataTunnel tunnelC;
    public TunnelContext tunnelContext;
    public DataTunnel tunnelD;
    public DataTunnel tunnelE;
}
