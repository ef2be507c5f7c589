package image;

import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Small helpers the shrinker gathered in one class: the round-avatar option for Glide requests,
 * the page counter step, request-parameter maps, log text and the error for a listener list
 * whose element type no longer exists.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    /**
     * Crops the image to a circle, as every avatar is shown. required makes the crop apply to
     * every resource; otherwise it applies only where a circle crop can be done.
     */
    public static <T> RequestBuilder<T> applyOptions(RequestBuilder<T> builder, boolean required) {
        return required ? builder.circleCrop() : builder.optionalCircleCrop();
    }

    /** page + step, for the "load next page" counters. */
    public static Integer add(Integer page, int step) {
        return page + step;
    }

    /** A map of the given key, value, key, value, ... pairs. */
    public static HashMap<String, Object> mapOf(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** prefix followed by value's string form. */
    public static String describe(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Takes the next element and gives the error its use would raise: the listener type it was
     * to be cast to is gone, so no element can be used.
     */
    public static ClassCastException castError(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
