package app.map;

import com.amap.api.col._3sl.h2_2;

/**
 * Base class for the states of an offline city download (the state machine of h2_2). stateCode
 * and handler are fixed at construction, and the transitions have no effect unless a subclass
 * overrides them.
 */
public abstract class MapTask {
  public final int stateCode;
  public final h2_2 handler;

  public MapTask(int stateCode, h2_2 handler) {
    this.stateCode = stateCode;
    this.handler = handler;
  }

  abstract public void execute();

  public void finish() {
    this.getClass().toString();
  }

  public void fail(int code) {
    this.getClass().toString();
  }

  public void cancel() {
    this.getClass().toString();
  }

  public final void beforeTransition(Object next) {
    int otherKind = ((MapTask) next).stateCode;
    this.getClass().toString();
    next.getClass().toString();
  }

  public void pause() {
    this.getClass().toString();
  }

  public void proceed() {
    this.getClass().toString();
  }

  public void restart() {
    this.getClass().toString();
  }

  /** Tells the offline manager's listener that the city is now in this state. */
  public void notifyState() {
    OfflineManager manager = OfflineManager.getInstance(this.handler.w);
    if (manager != null && manager.listener != null) {
      manager.listener.onStateChanged(this.handler);
    }
  }
}
