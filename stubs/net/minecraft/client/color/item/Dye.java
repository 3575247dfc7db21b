// Stand-in for Minecraft's Dye.
package net.minecraft.client.color.item;

public record Dye(int defaultColor) {
}
