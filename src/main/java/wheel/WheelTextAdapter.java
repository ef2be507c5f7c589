package wheel;

/** The text a wheel picker shows for each position. */
public interface WheelTextAdapter {
    String getItemText(int index);
}
