package app.record;

import app.data.ValueHolder;

/**
 * The wifi access point the device is on: hardware address (holder.value, a byte array), strength, name, channel, category and connected state.
 */
public class CellRecord {
    public ValueHolder holder;
    public int strength;
    public String name;
    public int channel;
    public int category;
    public boolean connected;
}
