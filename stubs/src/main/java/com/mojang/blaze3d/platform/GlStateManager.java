// Stand-in for Mojang's GlStateManager (see README): blend factor names only.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /**
     * Fewer factors than Minecraft's enum.
     */
    public enum SourceFactor { ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA }
    public enum DestFactor { ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA }
}
