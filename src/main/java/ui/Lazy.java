/*
 * Contract for reading a value and asking whether it is already initialized.
 */
package ui;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
