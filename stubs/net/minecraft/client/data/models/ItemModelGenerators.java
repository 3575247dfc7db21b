// Stand-in for Minecraft's ItemModelGenerators.
package net.minecraft.client.data.models;

public class ItemModelGenerators {
}
