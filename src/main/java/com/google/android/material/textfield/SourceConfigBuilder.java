package com.google.android.material.textfield;

import app.map.SourceConfig;

/**
 * The project's own class in material's textfield package (not part of Material): builds a map
 * SourceConfig from value.
 */
public final class SourceConfigBuilder {
    public String value;

    public SourceConfig build() {
        return new SourceConfig(value);
    }
}
