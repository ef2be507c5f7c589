package locationmsg;

import java.util.ArrayList;
import java.util.List;

/** Keeps the location messages it is given and tells its listener when asked to refresh. */
public class MessageController {
    public final List<LocationMessage> messages = new ArrayList<>();
    public Runnable onRefresh;

    public synchronized void handle(LocationMessage message) {
        messages.add(message);
    }

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
