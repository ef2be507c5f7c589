package modelv1;

import modelbase.BodyMessage;

/**
 * Answer body of the version-1 location model.
 */
public class V1Body extends BodyMessage<V1Address, V1Point, V1Codes, V1Quality, V1Experiment, V1Item> {
    @Override
    public V1Address newAddress() {
        return new V1Address();
    }

    @Override
    public V1Point newPoint() {
        return new V1Point();
    }

    @Override
    public V1Codes newCodes() {
        return new V1Codes();
    }

    @Override
    public V1Quality newQuality() {
        return new V1Quality();
    }

    @Override
    public V1Experiment newExperiment() {
        return new V1Experiment();
    }

    @Override
    public V1Item newItem() {
        return new V1Item();
    }
}
