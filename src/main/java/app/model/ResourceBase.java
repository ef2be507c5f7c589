package app.model;

import token.TokenInfo;

/**
 * Shared public resource fields; none is set here, so each may be null.
 */
public abstract class ResourceBase {

    public String title;
    public String summary;
    public String author;
    public String link;

    public String description;
    public String tag;
    public TokenInfo config;
}
