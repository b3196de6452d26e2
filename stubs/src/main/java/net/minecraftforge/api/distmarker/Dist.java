// Stand-in for Forge's side marker (see README); client and server run in one process here.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
