package com.torsavik.moonstonemod.moonstoneitem;

/**
 * Marker type of the Doom items; Doom implements it and nothing reads a member of it.
 */
public interface IDoom {
}
