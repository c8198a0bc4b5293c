// Stands in for the game.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/**
 * These registries start empty, unlike the game's, which hold every vanilla block, item and entity
 * type. Here getKey gives null for anything not passed to Registry.register.
 */
public final class BuiltInRegistries {
   public static final Registry<Block> BLOCK = new Registry<>();
   public static final Registry<Item> ITEM = new Registry<>();
   public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
}
