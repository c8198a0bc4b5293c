// Stands in for the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * It has no fuse to swell or explode, unlike the game's creeper.
 */
public class Creeper extends PathfinderMob implements Enemy {
   public Creeper(EntityType<? extends Creeper> type, Level level) {
      super(type, level);
   }
}
