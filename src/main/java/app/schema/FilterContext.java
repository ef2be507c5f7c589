package app.schema;

public class FilterContext {
}
