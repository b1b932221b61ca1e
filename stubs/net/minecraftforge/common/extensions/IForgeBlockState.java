// Stand-in for Forge's IForgeBlockState.
package net.minecraftforge.common.extensions;

public interface IForgeBlockState {}
