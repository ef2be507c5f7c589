/*
 * Marker subtype of Encoder that adds no methods of its own.
 */
package app.codec;

public interface ObjectEncoder extends Encoder {
}
