/*
 * A three-state visibility flag whose value field gives -1 for Unknow, 0 for NotShow and 1 for
 * DidShow.
 */
package app.map;

public enum ShowState {
    Unknow(-1),
    NotShow(0),
    DidShow(1);

    public final int value;

    ShowState(int value) {
        this.value = value;
    }
}
