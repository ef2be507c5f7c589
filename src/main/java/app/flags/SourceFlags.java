package app.flags;

public class SourceFlags {
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
}
