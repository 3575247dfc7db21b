// Stand-in for Minecraft's BlockPlaceContext: who places which stack where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
	private final Level level;
	private final Player player;
	private final ItemStack stack;
	private final BlockPos pos;

	public BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos) {
		this.level = level;
		this.player = player;
		this.stack = stack;
		this.pos = pos;
	}

	public Level getLevel() { return level; }

	public Player getPlayer() { return player; }

	public ItemStack getItemInHand() { return stack; }

	/**
	 * Returns the position as given, while the game's shifts it off a clicked block that cannot be
	 * replaced.
	 */
	public BlockPos getClickedPos() { return pos; }
}
