// Stands in for the game.
package net.minecraft.world.entity;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

// Its parts are named as the game's getters.
public record EntityType<T extends Entity>(EntityFactory<T> factory, float getWidth, float getHeight) {
   public static final EntityType<Player> PLAYER = new EntityType<>((type, level) -> new Player(level), 0.6F, 1.8F);
   public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F);
   public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new, 0.6F, 1.7F);

   // Stacks here carry no name or entity data to copy.
   public static <T extends Entity> Consumer<T> createDefaultStackConfig(Level level, ItemStack stack, LivingEntity user) { return entity -> { }; }

   // Blocks here are full or empty: the entity stands at the block's floor, whatever the flags.
   public T create(ServerLevel level, Consumer<T> config, BlockPos pos, EntitySpawnReason reason, boolean alignPosition, boolean invertY) {
      T entity = this.factory.create(this, level);
      entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
      config.accept(entity);
      return entity;
   }

   public interface EntityFactory<T extends Entity> {
      T create(EntityType<T> type, Level level);
   }

   public record Builder<T extends Entity>(EntityFactory<T> factory, float width, float height) {
      public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, 0.6F, 1.8F); }

      public Builder<T> sized(float width, float height) { return new Builder<>(this.factory, width, height); }

      public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this.factory, this.width, this.height); }
   }
}
