/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.solvinix.treasuresmod.items.ucak;

public class PacketSignalNearby {
}
