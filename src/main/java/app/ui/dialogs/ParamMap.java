package app.ui.dialogs;

import java.util.HashMap;

/** The parameter map of a request body. */
public final class ParamMap extends HashMap<String, Object> {
}
