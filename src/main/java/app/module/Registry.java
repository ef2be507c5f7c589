package app.module;

/** The module registry services register their handle and looper with. */
public interface Registry {
}
