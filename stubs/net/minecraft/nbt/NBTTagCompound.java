// Stand-in for the host: Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new HashMap<>();

    public void setLong(String key, long v) { map.put(key, v); }
    public void setInteger(String key, int v) { map.put(key, v); }
    public void setBoolean(String key, boolean v) { map.put(key, v); }
    public void setTag(String key, NBTBase v) { map.put(key, v); }

    public long getLong(String key) {
        Object v = map.get(key);
        // Only a value stored with setLong is read; Minecraft's getLong and getInteger also
        // convert a tag of any other number type.
        return v instanceof Long ? (Long) v : 0L;
    }

    public int getInteger(String key) {
        Object v = map.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    public NBTTagCompound getCompoundTag(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    public void setUniqueId(String key, UUID id) {
        setLong(key + "Most", id.getMostSignificantBits());
        setLong(key + "Least", id.getLeastSignificantBits());
    }

    public boolean hasUniqueId(String key) {
        return map.get(key + "Most") instanceof Long && map.get(key + "Least") instanceof Long;
    }

    public UUID getUniqueId(String key) {
        return new UUID(getLong(key + "Most"), getLong(key + "Least"));
    }
}
