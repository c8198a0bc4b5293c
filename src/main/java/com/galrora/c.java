package com.galrora;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The mod's enable switch, read at start by b.
 */
public final class c {
   private static boolean enabled = true;

   public static boolean isEnabled() {
      return enabled;
   }

   public static String disabledMessageKey() {
      return "message.alltheplants.disabled";
   }

   // A missing file or key leaves the mod on.
   public static void load(Path file) {
      Properties settings = new Properties();
      if (Files.exists(file)) {
         try (Reader reader = Files.newBufferedReader(file)) {
            settings.load(reader);
         } catch (IOException ex) {
            throw new UncheckedIOException(ex);
         }
      }

      enabled = Boolean.parseBoolean(settings.getProperty("enabled", "true").trim());
   }
}
