package app.record;

import app.data.ValueHolder;

/**
 * A wifi access point seen nearby, with the age of the sighting.
 */
public class NeighborRecord {
    public ValueHolder holder;
    public int strength;
    public String name;
    public int channel;
    public int age;
}
