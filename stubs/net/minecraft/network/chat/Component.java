// Stands in for the game.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public record Component(String key, List<Object> args, ChatFormatting style) {
   public static Component translatable(String key, Object... args) { return new Component(key, List.of(args), null); }

   /**
    * Returns a new record with the style replaced. The game's withStyle instead adds the format to
    * the component's style in place and returns the same component.
    */
   public Component withStyle(ChatFormatting style) { return new Component(this.key, this.args, style); }
}
