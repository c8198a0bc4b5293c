// Stands in for the game; its parts are named as the game's getters.
package net.minecraft.world.effect;

public record MobEffectInstance(String getEffect, int getDuration, int getAmplifier, boolean isAmbient, boolean isVisible, boolean showIcon) {
}
