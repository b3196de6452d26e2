/*
 * Declares one static ModelLayerLocation per model, each pairing a ResourceLocation in the
 * moonstone namespace with a layer name of the same text. Nothing here registers a layer
 * definition or a model for any of them.
 */
package com.torsavik.moonstonemod.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only static final constants, built once when the class loads. The class has no state that
 * changes and no methods.
 */
public class CuriosLayerDefinitions {
	/**
	 * Each entry repeats one lowercase string as both the path and the layer name, e.g. BIGHEAD
	 * uses "bighead" twice. A new entry should follow the same form so the two strings stay in
	 * step.
	 */
	public static final ModelLayerLocation BIGHEAD = new ModelLayerLocation(new ResourceLocation("moonstone", "bighead"), "bighead");
	public static final ModelLayerLocation MASK = new ModelLayerLocation(new ResourceLocation("moonstone", "mask"), "mask");
	/**
	 * From here on the field names are lowercase and identical to their strings, unlike BIGHEAD
	 * and MASK above.
	 */
	public static final ModelLayerLocation ragereactor = new ModelLayerLocation(new ResourceLocation("moonstone", "ragereactor"), "ragereactor");
	public static final ModelLayerLocation woodenhorseshoe = new ModelLayerLocation(new ResourceLocation("moonstone", "woodenhorseshoe"), "woodenhorseshoe");
	public static final ModelLayerLocation ironhorseshoe = new ModelLayerLocation(new ResourceLocation("moonstone", "ironhorseshoe"), "ironhorseshoe");
	public static final ModelLayerLocation goldhorseshoe = new ModelLayerLocation(new ResourceLocation("moonstone", "goldhorseshoe"), "goldhorseshoe");
	public static final ModelLayerLocation diamondhorseshoe = new ModelLayerLocation(new ResourceLocation("moonstone", "diamondhorseshoe"), "diamondhorseshoe");
	public static final ModelLayerLocation superhorseshoe = new ModelLayerLocation(new ResourceLocation("moonstone", "superhorseshoe"), "superhorseshoe");
	public static final ModelLayerLocation soulcube = new ModelLayerLocation(new ResourceLocation("moonstone", "soulcube"), "soulcube");
	public static final ModelLayerLocation fearcube = new ModelLayerLocation(new ResourceLocation("moonstone", "fearcube"), "fearcube");
	public static final ModelLayerLocation supermagicslatecube = new ModelLayerLocation(new ResourceLocation("moonstone", "supermagicslatecube"), "supermagicslatecube");
	public static final ModelLayerLocation superartificialmagicslatecube = new ModelLayerLocation(new ResourceLocation("moonstone", "superartificialmagicslatecube"), "superartificialmagicslatecube");
	public static final ModelLayerLocation battery = new ModelLayerLocation(new ResourceLocation("moonstone", "battery"), "battery");
	public static final ModelLayerLocation soulcontainer = new ModelLayerLocation(new ResourceLocation("moonstone", "soulcontainer"), "soulcontainer");
	public static final ModelLayerLocation thestone = new ModelLayerLocation(new ResourceLocation("moonstone", "thestone"), "thestone");
	public static final ModelLayerLocation mpoison = new ModelLayerLocation(new ResourceLocation("moonstone", "mpoison"), "mpoison");
	public static final ModelLayerLocation aetherball = new ModelLayerLocation(new ResourceLocation("moonstone", "aetherball"), "aetherball");
	public static final ModelLayerLocation astralcube = new ModelLayerLocation(new ResourceLocation("moonstone", "astralcube"), "astralcube");

}
