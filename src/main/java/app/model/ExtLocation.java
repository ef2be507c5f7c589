package app.model;

public class ExtLocation {
    public String sceneSubType;
    public String sceneType;
    public String source;
}
