// Stands in for the game.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gameevent.*;

public class ServerLevel extends Level {
   private long gameTime;

   public ServerLevel() {
      super(false);
   }

   public boolean addFreshEntity(Entity entity) { return this.getEntity(entity.getUUID()) == null && this.entities.add(entity); }

   public Entity getEntity(UUID uuid) { return this.entities.stream().filter(entity -> !entity.isRemoved() && entity.getUUID().equals(uuid)).findFirst().orElse(null); }

   public long getGameTime() { return this.gameTime; }

   /**
    * Does nothing here, whereas the game's gameEvent passes the event on to listening blocks and
    * entities.
    */
   public void gameEvent(Entity entity, GameEvent event, BlockPos pos) { }

   // Entities added during a tick wait for the next one.
   public void tick() {
      this.gameTime++;
      for (Entity entity : List.copyOf(this.entities)) {
         if (!entity.isRemoved()) {
            entity.tickCount++;
            entity.tick();
         }
      }

      this.entities.removeIf(Entity::isRemoved);
   }
}
