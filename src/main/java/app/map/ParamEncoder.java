package app.map;

public class ParamEncoder {
    public static String[] tags;
}
