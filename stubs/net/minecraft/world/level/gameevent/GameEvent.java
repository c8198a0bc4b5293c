// Stands in for the game.
package net.minecraft.world.level.gameevent;

public class GameEvent {
   public static final GameEvent ENTITY_PLACE = new GameEvent();
}
