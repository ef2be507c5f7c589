// Stand-in for the AMap location SDK's offline package index: the list of offline data packages
// the downloader keeps current. This build has no offline packages, so refresh finds none.
package pay;

public class PayResultCallback {
    private static PayResultCallback instance;

    public static synchronized PayResultCallback getInstance() {
        if (instance == null) {
            instance = new PayResultCallback();
        }
        return instance;
    }

    /** Reloads the package list after the downloader's configuration arrived. */
    public void refresh() {
    }
}
