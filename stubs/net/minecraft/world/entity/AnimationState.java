// Stands in for the game: animations only play on clients.
package net.minecraft.world.entity;

public class AnimationState {
   public void start(int tick) { }

   public void startIfStopped(int tick) { }

   public void stop() { }
}
