package app.timeline;

/**
 * Where a timeline's frames come from.
 */
public interface TimelineSource {
}
