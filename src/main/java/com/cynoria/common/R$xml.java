/*
 * Holds one int identifier named network_security_config and nothing else.
 */
package com.cynoria.common;

public final class R$xml {
    public static int network_security_config = 2132082692;

    private R$xml() {
    }
}
