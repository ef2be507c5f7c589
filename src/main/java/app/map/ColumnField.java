package app.map;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field EntityDao maps to a column: the column name and the type code (1 short, 2 int,
 * 3 float, 4 double, 5 long, 6 String, 7 byte[]).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnField {
    String fieldName() default "";

    int fieldType() default 0;
}
