// Stand-in for the host: Forge.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();
    String name() default "";
    String version() default "";
    String dependencies() default "";

    @Retention(RetentionPolicy.RUNTIME) @interface EventHandler { }
    @Retention(RetentionPolicy.RUNTIME) @interface EventBusSubscriber { }
}
