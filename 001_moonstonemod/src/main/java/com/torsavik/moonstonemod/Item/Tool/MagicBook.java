/*
 * Declares an empty class with no fields or methods.
 */
package com.torsavik.moonstonemod.Item.Tool;

public class MagicBook {
}
