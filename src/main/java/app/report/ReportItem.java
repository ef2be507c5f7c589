package app.report;

/**
 * A scanned wifi network as reported: identifier (its address), name, signal, channel, frequency, time, description, security, capabilities, width and age.
 */
public class ReportItem {
    public Object identifier;
    public String name;
    public int strength;
    public int channel;
    public int frequency;
    public long timestamp;
    public String description;
    public int security;
    public int capability;
    public int width;
    public int age;
}
