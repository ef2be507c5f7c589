package app.flow;

/** Describes the element entry of a container type (its element type and entry kind). */
public interface ElementSource {
    ElementInfo getElementInfo();
}
