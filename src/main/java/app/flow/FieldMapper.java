package app.flow;

public class FieldMapper {
}
