// Stand-in for NeoForge's listener priorities (see README).
package net.neoforged.bus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
