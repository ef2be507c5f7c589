/*
 * Plain mutable holder for three public string fields: key, value and name.
 */
package app.entity;

public final class AccountInfo {
    public String key;
    public String value;
    public String name;

    public AccountInfo() {
    }
}
