package app.map;

import com.amap.api.col._3sl.h2_2;

/**
 * Base class for map tasks. kind and handler are fixed at construction, and the lifecycle hooks
 * have no effect unless a subclass overrides them.
 */
public abstract class MapTask {
  public final int kind;
  public final h2_2 handler;

  public MapTask(int kind, h2_2 handler) {
    this.kind = kind;
    this.handler = handler;
  }

  abstract public void run();

  public void onStart() {
    this.getClass().toString();
  }

  public void onEvent(int event) {
    this.getClass().toString();
  }

  public void onStop() {
    this.getClass().toString();
  }

  public final void copyFrom(MapTask other) {
    int otherKind = other.kind;
    this.getClass().toString();
    other.getClass().toString();
  }

  public void onPause() {
    this.getClass().toString();
  }

  public void onResume() {
    this.getClass().toString();
  }

  public void onReset() {
    this.getClass().toString();
  }
}
