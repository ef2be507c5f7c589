package ui;

/** Result's Kotlin-style companion object. */
public final class ResultCompanion {
}
