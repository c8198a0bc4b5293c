// Does the host's part on the stand-in: the loader's start, then a player and mobs in a world.
import com.galrora.e;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;

import joshxviii.plantz.PazItems;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public final class Example {
   public static void main(String[] args) throws Exception {
      // Reads fabric.mod.json from the classpath and, as the loader would, builds and starts each
      // class under entrypoints.main. A missing file, or a class that is not a ModInitializer with
      // a no-argument constructor, throws here.
      var mod = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
      for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
         ((ModInitializer)Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
      }

      ServerLevel level = new ServerLevel();
      // A 13 by 7 floor at y 0, with x from -3 to 9 and z from -3 to 3. Stone runs along x 6, so
      // the packet used there has nothing plantable below it.
      for (int x = -3; x <= 9; x++) {
         for (int z = -3; z <= 3; z++) {
            level.setBlockAndUpdate(new BlockPos(x, 0, z), (x == 6 ? Blocks.STONE : Blocks.GRASS_BLOCK).defaultBlockState());
         }
      }

      Player player = new Player(level);
      // With the sun costs the tests expect (beeshooter 7, spikeweed 4, tall wallnut 7, murkadamia
      // nut 0), the four plantings spend 18 of these 20 and leave 2, too few for the last
      // beeshooter.
      player.getInventory().add(new ItemStack(PazItems.SUN, 20));
      // Packet in the tab, x, z: the four plants, then stone, a planted spot, too little sun.
      for (int[] use : new int[][]{{3, 0, 0}, {2, 8, 0}, {0, 0, -3}, {1, 2, -3}, {0, 6, 0}, {0, 0, 0}, {3, 4, 3}}) {
         // Tab entries follow the PLANTS order in a, so indexes 0 to 3 are the tall wallnut,
         // murkadamia nut, spikeweed and beeshooter.
         ItemStack packet = ItemGroupEvents.entriesOf(CreativeModeTabs.SPAWN_EGGS).get(use[0]);
         var result = packet.getItem().useOn(new UseOnContext(level, player, packet, new BlockPos(use[1], 0, use[2]), Direction.UP));
         System.out.println(packet.getItem().getName(packet).key() + " " + use[1] + " " + use[2] + ": " + result + " " + player.told);
         // Cleared so that each printed line shows only the messages from that use.
         player.told.clear();
      }

      // A zombie in the beeshooter's range, one on the spikeweed, a creeper beside the beeshooter.
      LivingEntity[] mobs = {new Zombie(EntityType.ZOMBIE, level), new Zombie(EntityType.ZOMBIE, level), new Creeper(EntityType.CREEPER, level)};
      for (int i = 0; i < 3; i++) {
         mobs[i].setPos(new double[]{3.5, 8.5, -1.5}[i], 1.0, 0.5);
         level.addFreshEntity(mobs[i]);
      }

      AABB all = new AABB(-9, -9, -9, 9, 9, 9);
      int needles = 0;
      for (int tick = 0; tick < 100; tick++) {
         level.tick();
         // A needle whose tickCount is still 0 was added during this tick, since ServerLevel ticks
         // only what it held when the tick began. Counting these therefore counts each shot once.
         needles += level.getEntitiesOfClass(e.class, all, needle -> needle.tickCount == 0).size();
      }

      var standing = level.getEntitiesOfClass(Mob.class, all, mob -> !(mob instanceof Enemy)).stream().map(plant -> BuiltInRegistries.ENTITY_TYPE.getKey(plant.getType()));
      System.out.printf("%d needles; health %.1f, %.1f, %.1f; standing %s%n", needles, mobs[0].getHealth(), mobs[1].getHealth(), mobs[2].getHealth(), standing.toList());
   }
}
