package app.view;

/** A view holder that redraws itself on refresh. */
public interface ViewController {
    void refresh();
}
