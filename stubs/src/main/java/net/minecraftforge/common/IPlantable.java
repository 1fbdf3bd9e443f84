package net.minecraftforge.common;

/** Stand-in for Forge's IPlantable, written from this mod's calls (it only asks whether a block is one). */
public interface IPlantable {
}
