// Stand-in for JEI's plugin interface (see README): standin.ForgeHost.jei runs a plugin's registerRecipes.
package mezz.jei.api;

import net.minecraft.resources.ResourceLocation;

import mezz.jei.api.registration.IRecipeRegistration;

public interface IModPlugin {
    default ResourceLocation getPluginUid() { return null; }
    default void registerRecipes(IRecipeRegistration registration) {}
}
