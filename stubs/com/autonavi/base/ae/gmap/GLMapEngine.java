// Stand-in for the AMap map SDK (com.autonavi.base.ae.gmap): the map render engine. The original
// drives a native renderer; here there is none, so b (the native engine) stays 0 and every call
// into it is a Java no-op. g() hands out the Java-side map state. Members keep the names the
// SDK's obfuscation gave them; fields whose SDK type is project code that does not compile yet
// are Object (d_3 the engine observer, e_3 the map delegate, m the pending-message queue).
package com.autonavi.base.ae.gmap;

public class GLMapEngine {
    public long b;
    public int c;
    public Object d_3;
    public Object e_3;
    public Object m;

    private final GLMapState state = new GLMapState();

    public static void nativeAddGestureSingleTapMessage(int engineId, long engine, float x, float y) {
    }

    public static void nativeMainThreadTrigger(int engineId, long engine) {
    }

    /** The map state of the engine. */
    public GLMapState g() {
        return state;
    }

    /** Stops the running map animation. */
    public void c() {
    }

    /** Whether the map is locked against rotation gestures; nothing locks it here. */
    public boolean k(int engineId) {
        return false;
    }

    public void u(int layer, boolean enabled) {
    }

    public void w(int layer, boolean enabled) {
    }

    public void x(int layer, boolean enabled) {
    }

    public void L(int layer) {
    }

    public void B(int engineId, boolean show) {
    }

    public void G(int engineId, boolean show) {
    }

    public void J(int engineId, boolean show) {
    }

    public void D(boolean show) {
    }
}
