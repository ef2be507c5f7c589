/*
 * Listener contract with one no-argument method for a successful exchange.
 */
package app.ui.dialogs;

public interface ExchangeCallback {
    void onExchangeSuccess();
}
