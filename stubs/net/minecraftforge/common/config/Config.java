// Stand-in for the host: Forge.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    /**
     * These nested tags lack runtime retention here, unlike Forge's.
     */
    @interface Name { String value(); }
    @interface Comment { String[] value(); }
    @interface RangeInt { int min(); int max(); }
    @interface RangeDouble { double min(); double max(); }
}
