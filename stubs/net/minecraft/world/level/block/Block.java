// Stands in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
   private final BlockState defaultState;

   /**
    * Collision is one flag here, not block properties.
    */
   public Block(boolean hasCollision) {
      this.defaultState = new BlockState(this, hasCollision);
   }

   public BlockState defaultBlockState() { return this.defaultState; }
}
