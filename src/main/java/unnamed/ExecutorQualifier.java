package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the Executor that the component runs its tasks on.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}
