package com.yourname.srpsusceptible;

import net.minecraft.util.DamageSource;

public class ModDamageSources {

    /** Its death message is death.attack.srpsusceptible.coth_succumb in the lang file. */
    public static final DamageSource COTH_SUCCUMB = new DamageSource(SrpSusceptible.MODID + ".coth_succumb");
}
