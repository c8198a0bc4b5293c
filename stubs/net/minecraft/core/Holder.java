// Stands in for the game.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public record Holder<T>(Identifier id) {
   public boolean is(TagKey<T> tag) { return tag.contains(this.id); }
}
