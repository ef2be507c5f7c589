/*
 * Holds one message string, set at construction and read back unchanged.
 */
package com.cynoria.common.network;

public class ReLoginEvent {
    private String message;

    public ReLoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
