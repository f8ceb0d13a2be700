/*
 * Runtime-visible annotation naming a class; with defaults to Deserializer.
 */
package map.mobile.number.caller.id.blocker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassReference {
    Class with() default Deserializer.class;
}
