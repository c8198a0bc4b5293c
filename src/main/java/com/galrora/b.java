package com.galrora;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's start, named in fabric.mod.json as its "main" entrypoint.
 */
public final class b implements ModInitializer {
   public void onInitialize() {
      // The game's working directory holds its config folder.
      c.load(Path.of("config", "alltheplants.properties"));
      a.register();
   }
}
