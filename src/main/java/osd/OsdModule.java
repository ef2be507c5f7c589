package osd;

import app.upload.DataTunnel;
import app.upload.TunnelContext;

public class OsdModule {
    public static java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
    public final Object locationLock = new Object();
    public DataTunnel tunnelB;
    public DataTunnel tunnelC;
    public TunnelContext tunnelContext;
    public DataTunnel tunnelD;
    public DataTunnel tunnelE;
}
