package app.map;

import static org.junit.Assert.assertArrayEquals;

import app.callback.SensorHolder;

import com.google.android.material.button.SensorValuesListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A sensor sample reaches the listeners registered on the snapshot. */
public class TaggedWrapperSensorTest {

    @Test
    public void aSampleReachesTheSnapshotsListeners() {
        List<float[]> received = new ArrayList<>();
        SensorHolder holder = new SensorHolder();
        holder.snapshot = new SensorSnapshot();
        holder.snapshot.values.add((SensorValuesListener) received::add);
        new TaggedWrapper(0, holder).onSensorValues(new float[]{1, 2, 3, 4, 5, 6});
        assertArrayEquals(new float[]{1, 2, 3, 4, 5, 6}, received.get(0), 0f);
    }
}
