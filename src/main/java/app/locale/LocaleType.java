package app.locale;

/** Language of reverse-geocode text. */
public enum LocaleType {
    CHINESE,
    ENGLISH
}
