package geo.fence;

/**
 * The parameters a 3DMA session's request was made with: name is the batch name its reports carry.
 */
public class BackPressCallback {
    public String name;
}
