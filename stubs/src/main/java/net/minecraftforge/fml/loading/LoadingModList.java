// Stand-in for Forge's list of loading mods (see README): only the running mod is known.
package net.minecraftforge.fml.loading;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadingModList {
    private static final LoadingModList INSTANCE = new LoadingModList();
    /** Mod id to its file name; the host adds the mod it loads. */
    public final Map<String, String> files = new LinkedHashMap<>();
    public static LoadingModList get() { return INSTANCE; }
    /**
     * Returns a file name string, where Forge returns a ModFileInfo.
     */
    public String getModFileById(String modid) { return files.get(modid); }
}
