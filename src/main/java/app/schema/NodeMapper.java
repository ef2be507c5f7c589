package app.schema;

public class NodeMapper {
}
