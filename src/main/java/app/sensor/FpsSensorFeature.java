package app.sensor;

import app.common.MultiTypeHandler;

/** The fps sensor feature: the dispatcher on its looper (set once that looper is ready). */
public class FpsSensorFeature {
    public boolean ready;
    public MultiTypeHandler sensor;
}
