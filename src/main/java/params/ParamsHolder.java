package params;

public class ParamsHolder {
    public Object data;
}
