/*
 * Serializable record describing one sensor: name, vendor, version, type, range, resolution,
 * power, delays, FIFO event counts, string type and id. Its toString prints every instance field,
 * quoting the three strings in single quotes.
 */
package sensor;

import java.io.Serializable;

public final class AmapSensor implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable as long as this value is not changed.
     */
    private static final long serialVersionUID = 1;
    public int fifoMaxEventCount;
    public int fifoReservedEventCount;
    public int id;
    public int maxDelay;
    public float maxRange;
    public int minDelay;
    public String name;
    public float power;
    public float resolution;
    public String stringType;
    public int type;
    public String vendor;
    public int version;

    @Override
    public final String toString() {
        // A null name, vendor or stringType is appended as the text null inside its quotes, for
        // example name='null'.
        StringBuilder sb = new StringBuilder();
        sb.append("AmapSensor{");
        sb.append("name='").append(this.name).append('\'');
        sb.append(", vendor='").append(this.vendor).append('\'');
        sb.append(", version=").append(this.version);
        sb.append(", type=").append(this.type);
        sb.append(", maxRange=").append(this.maxRange);
        sb.append(", resolution=").append(this.resolution);
        sb.append(", power=").append(this.power);
        sb.append(", minDelay=").append(this.minDelay);
        sb.append(", fifoReservedEventCount=").append(this.fifoReservedEventCount);
        sb.append(", fifoMaxEventCount=").append(this.fifoMaxEventCount);
        sb.append(", stringType='").append(this.stringType).append('\'');
        sb.append(", maxDelay=").append(this.maxDelay);
        sb.append(", id=").append(this.id);
        sb.append('}');
        return sb.toString();
    }
}
