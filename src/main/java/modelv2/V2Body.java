package modelv2;

import modelbase.BodyMessage;

/**
 * Answer body of the version-2 location model.
 */
public class V2Body extends BodyMessage<V2Address, V2Point, V2Codes, V2Quality, V2Experiment, V2Item> {
    @Override
    public V2Address newAddress() {
        return new V2Address();
    }

    @Override
    public V2Point newPoint() {
        return new V2Point();
    }

    @Override
    public V2Codes newCodes() {
        return new V2Codes();
    }

    @Override
    public V2Quality newQuality() {
        return new V2Quality();
    }

    @Override
    public V2Experiment newExperiment() {
        return new V2Experiment();
    }

    @Override
    public V2Item newItem() {
        return new V2Item();
    }
}
