// Stands in for the game.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public record BlockState(Block block, boolean hasCollision) {
   public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(this.block)); }

   // A shape is the boxes it is made of.
   public List<AABB> getCollisionShape(Level level, BlockPos pos) { return this.hasCollision ? List.of(new AABB(pos)) : List.of(); }
}
