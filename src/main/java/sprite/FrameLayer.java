package sprite;

/** A sprite (its image key) paired with its state in the frame being drawn. */
public class FrameLayer {
    public final String imageKey;
    private final FrameEntity frame;

    public FrameLayer(String imageKey, FrameEntity frame) {
        this.imageKey = imageKey;
        this.frame = frame;
    }

    public FrameEntity frameEntity() {
        return frame;
    }
}
