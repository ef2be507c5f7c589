package resource;

/** A native or platform resource a map view holds and gives back when it is torn down. */
public interface ResourceHolder {
    void release();
}
