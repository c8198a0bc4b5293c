// Stands in for the game.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, SUCCESS_SERVER, FAIL, PASS }
