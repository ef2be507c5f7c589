package app.map;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class EntityDao stores: its table name, and whether its columns are the fields declared
 * by its superclass (isSuperField) rather than by the class itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityTable {
    String tableName() default "";

    boolean isSuperField() default false;
}
