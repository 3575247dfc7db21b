// Stand-in for Minecraft's BlockEntityType: the registered kind of a block entity; the level creates block entities through their block.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
