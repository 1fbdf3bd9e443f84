/*
 * Dedicated-server proxy that keeps all CommonProxy behaviour unchanged.
 */
package com.solvinix.treasuresmod.proxy;

public class ServerProxy extends CommonProxy {}
