package app.action;

import app.source.SourceConfig;

public class ActionHandler {
    public SourceConfig source;
}
