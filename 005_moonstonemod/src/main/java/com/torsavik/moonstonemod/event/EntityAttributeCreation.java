/*
 * Declares an empty class with no fields, methods or event handlers.
 */
package com.torsavik.moonstonemod.event;

public class EntityAttributeCreation {
}
