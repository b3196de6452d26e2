// Stand-in for NeoForge's side marker (see README); client and server run in one process here.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
