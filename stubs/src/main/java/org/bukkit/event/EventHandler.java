/* Stand-in of the Spigot server's API, for running MobSpawners here: marks a method that handles the event it takes. */
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

	/* true: not called once the event is cancelled */
	boolean ignoreCancelled() default false;

}
