// Stands in for the game.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record UseOnContext(Level getLevel, Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos, Direction getClickedFace) {
   public Direction getHorizontalDirection() { return this.getPlayer == null ? Direction.NORTH : Direction.fromYRot(this.getPlayer.getYRot()); }
}
