/*
 * Contract for objects that register their own models when asked.
 */
package com.solvinix.treasuresmod.utils.interfaces;

public interface IHasModel 
{
	
	public abstract void registerModels();

}
