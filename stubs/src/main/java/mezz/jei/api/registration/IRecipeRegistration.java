// Stand-in for JEI's recipe registration (see README); standin.ForgeHost.Jei keeps the info pages.
package mezz.jei.api.registration;

import net.minecraft.network.chat.Component;

import mezz.jei.api.ingredients.IIngredientType;

public interface IRecipeRegistration {
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents);
}
