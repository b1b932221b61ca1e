// Stand-in for Minecraft's Connection (there is no network here).
package net.minecraft.network;

public class Connection {}
