// Stand-in for the host: Minecraft.
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final IBlockState baseState;

    /**
     * Properties are ignored here; Minecraft builds every state up front, so withProperty there
     * returns a shared instance, while here each call makes a new one.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        baseState = new StateImplementation(block, new HashMap<>());
    }

    public IBlockState getBaseState() {
        return baseState;
    }

    private static class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Object> values;

        StateImplementation(Block block, Map<IProperty<?>, Object> values) {
            this.block = block;
            this.values = values;
        }

        @Override
        public Block getBlock() {
            return block;
        }

        @Override
        public Material getMaterial() {
            return block.getMaterial(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends Comparable<T>> T getValue(IProperty<T> property) {
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState withProperty(IProperty<T> property, V value) {
            Map<IProperty<?>, Object> copy = new HashMap<>(values);
            copy.put(property, value);
            return new StateImplementation(block, copy);
        }
    }
}
