package momentpost;

import app.map.TaggedWrapper;

/** A picked image of the moment post screen; wrapper leads back to the MomentPostActivity. */
public class MomentImageHolder {
    public final TaggedWrapper wrapper;

    public MomentImageHolder(TaggedWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
