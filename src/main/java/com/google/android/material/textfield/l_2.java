package com.google.android.material.textfield;

import app.map.SourceConfig;

/**
 * The project's own class in material's textfield package (not part of Material): builds a map
 * SourceConfig from d.
 */
public final class l_2 {
    public String d;

    public SourceConfig a() {
        return new SourceConfig(d);
    }
}
