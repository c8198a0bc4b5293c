// Stands in for the game.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
   protected final List<Entity> entities = new ArrayList<>();
   private final Map<BlockPos, BlockState> blocks = new HashMap<>();
   private final boolean clientSide;

   public Level(boolean clientSide) {
      this.clientSide = clientSide;
   }

   public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
      return this.entities.stream().filter(entity -> !entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box)).map(type::cast).filter(filter).toList();
   }

   public BlockState getBlockState(BlockPos pos) { return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

   /**
    * Only stores the state: no neighbour updates run, and storing air where nothing was stored
    * still counts as a change, which the game reports as none.
    */
   public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return this.blocks.put(pos, state) != state; }

   public boolean isClientSide() { return this.clientSide; }

   public ResourceKey<Level> dimension() { return ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("minecraft", "overworld")); }

   // The whole of this small world is loaded.
   public boolean hasChunkAt(BlockPos pos) { return true; }
}
