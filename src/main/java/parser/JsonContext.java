package parser;

import java.util.ArrayList;
import java.util.List;

/**
 * A class of a heap dump: its id, superclass (parent), the instance fields it declares (each a
 * type code and a name) and the number of its instances (info.count). key is what its cached
 * field values are kept under.
 */
public class JsonContext {
    public final long id;
    public final JsonContext parentContext;
    public final Info info = new Info();
    public final List<Field> fieldList = new ArrayList<>();

    public JsonContext(long id, JsonContext parent) {
        this.id = id;
        this.parentContext = parent;
    }

    public JsonContext parent() {
        return parentContext;
    }

    public Object key() {
        return id;
    }

    public List<Field> fields() {
        return fieldList;
    }

    public String fieldName(Field field) {
        return field.name;
    }

    public static class Info {
        public int count;
    }

    public static class Field {
        public final int type;
        public final String name;

        public Field(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }
}
