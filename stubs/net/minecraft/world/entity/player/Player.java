// Stands in for the game.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
   /**
    * Overlay and chat messages both just collect here, in order.
    */
   public final List<Component> told = new ArrayList<>();
   public boolean creative;
   private final Inventory inventory = new Inventory();

   public Player(Level level) {
      super(EntityType.PLAYER, level);
   }

   public Inventory getInventory() { return this.inventory; }

   public boolean hasInfiniteMaterials() { return this.creative; }

   public void sendOverlayMessage(Component message) { this.told.add(message); }

   public void sendSystemMessage(Component message) { this.told.add(message); }
}
