package errors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Several errors thrown together; the first one is the cause.
 */
public class MultipleErrorsException extends RuntimeException {
    private final List<Throwable> errors;

    public MultipleErrorsException(Collection<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred. ", errors.isEmpty() ? null : errors.iterator().next());
        this.errors = Collections.unmodifiableList(new ArrayList<Throwable>(errors));
    }

    public List<Throwable> getErrors() {
        return errors;
    }
}
