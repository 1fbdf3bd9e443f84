/*
 * Tile entity with no fields or behavior of its own.
 */
package com.solvinix.treasuresmod.blocks.coins_ex;

import net.minecraft.tileentity.TileEntity;

public class TileEntityCoinExchange extends TileEntity {
}
