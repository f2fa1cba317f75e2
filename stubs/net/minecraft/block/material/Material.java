// Stand-in for the host: Minecraft.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false, false);
    public static final Material ROCK = new Material(true, false);
    public static final Material IRON = new Material(true, false);
    public static final Material WATER = new Material(false, true);

    private final boolean solid;
    private final boolean liquid;

    /**
     * Minecraft's takes a MapColor; subclasses set solid and liquid.
     */
    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean isSolid() { return solid; }
    public boolean isLiquid() { return liquid; }
}
