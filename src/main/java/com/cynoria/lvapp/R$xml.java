/*
 * Holds identifiers for XML resources: backup rules, data-extraction rules and network security
 * configuration.
 */
package com.cynoria.lvapp;

public final class R$xml {
    private R$xml() {
    }

    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
    public static int network_security_config = 2132082692;
}
