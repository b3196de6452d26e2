/*
 * Supplies JEI with info pages for the mod's items, so a player who looks an item up in JEI sees
 * explanatory text for it. JEI finds the class through its annotation, asks it for a fixed
 * identifier, and then calls the registration hook, which pairs each listed item stack with a text
 * component. The items come from two holder classes, InIt and Items, and are resolved with get()
 * at that moment, so the mod's items must already be registered when JEI runs. Nothing changes
 * after registration, and the text itself comes from language entries under the listed keys.
 */
package com.torsavik.moonstonemod.event;

import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.init.Items;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

/**
 * The annotation is what lets JEI discover this plugin, and implementing IModPlugin gives it the
 * hooks that JEI calls.
 */
@JeiPlugin
public class JeiText implements IModPlugin{
    /**
     * JEI tells plugins apart by this identifier, so it must not collide with another plugin's.
     * Its namespace, moonstone_other, is also the prefix of every key below.
     */
    private static final ResourceLocation UID = new ResourceLocation("moonstone_other", "jei_plugin");
    @Override
    @NotNull
    public ResourceLocation getPluginUid() {
        return UID;
    }
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // These two stones use a bare description key, while every later entry puts the item's own
        // name key and a " : " separator in front of its description.
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ectoplasmstone.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("moonstone_other.jei.ectoplasmstone"));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.TWISTEDSTONE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("moonstone_other.jei.twistedstone"));

        //ectoplasm
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ECTOPLASMBALL.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmball").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.ectoplasmball")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ECTOPLASMCLOUB.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmcloub").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.ectoplasmcloub")));
        // From here on, many entries share moonstone_other.jei.ectoplasm.all. Editing that one
        // language entry changes the page of every item that uses it, and only the name part tells
        // those items apart.
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.beacon.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.beacon").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.ectoplasmtree.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmtree").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.ectoplasmshild.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmshild").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ECTOPLASMAPPLE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmapple").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ECTOPLASMPRISM.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmprism").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ECTOPLASMCUBE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmcube").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.ectoplasmstar.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmstar").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.ectoplasmsoul.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmsoul").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.ectoplasmsoul.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmsoul").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.ectoplasm.all")));
        // These three sit under the ectoplasm comment but take their description from
        // moonstone_other.jei.loot.all, the same key the loot block below uses.
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.SOULCUBE.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.soulcube").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.soulbattery.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.soulbattery").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.ectoplasmhorseshoe.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.ectoplasmhorseshoe").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        //loot
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.GREEDYCRYSTAL.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.greedcrystal").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.obsidianring.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.obsidianring").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.REDAMULET.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.redamout").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.blackeorb.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.blackeorb").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.BADGEOFTHEDEAD.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.badgeofthedead").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.WHITEORB.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.whiteorb").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.GREENAMULET.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.greedamout").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.evilcandle.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.evilcandle").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.evilmug.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.evilmug").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.BLUEAMULET.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.blueamout").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.BATTERY.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.battery").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.diemug.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.diemug").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.WARCRYSTAL.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.warcrystal").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.loot.all")));
        // This is the only loot entry with its own description key. It is the same item that
        // LootEvent.max_charm adds to an Elder Guardian's drops when the killer wears the red,
        // blue and green amulets.
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.maxamout.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.maxamout").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.maxamout")));
        //nanodoom
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.nanocube.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.nanocube").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.nanodoom.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) InIt.NANOROBOT.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.nanorobot").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.nanodoom.all")));
        registration.addIngredientInfo(new ItemStack((ItemLike) Items.thefruit.get()), VanillaTypes.ITEM_STACK, Component.m_237115_("item.moonstone_other.thefruit").m_7220_(Component.m_237113_(" : ")).m_7220_(Component.m_237115_("moonstone_other.jei.nanodoom.all")));


    }
}
