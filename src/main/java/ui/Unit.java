/*
 * Single shared instance whose toString always returns kotlin.Unit.
 */
package ui;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
