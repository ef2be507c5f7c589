/*
 * One-method contract through which callers ask an implementer to stop a PK.
 */
package app.live.dialog;

public interface PkController {

    public abstract void stopPk();

}
