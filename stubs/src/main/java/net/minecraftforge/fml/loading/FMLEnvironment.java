// Stand-in for Forge's environment facts (see README): the host runs client and server in one process, as a client does.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Always CLIENT here, while Forge sets it for each launch.
     */
    public static final Dist dist = Dist.CLIENT;
}
