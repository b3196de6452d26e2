// Stand-in for Minecraft's Items (see README): the vanilla items the mods name. SRG-named fields
// whose vanilla name is not certain are their own items named by the field id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Items built here are plain Item objects with only a stack size and a key, so game behaviour
     * such as the durability of bows, shields and elytra is absent.
     */
    private static Item i(String name, int stack) { Item it = new Item(new Item.Properties().stacksTo(stack)); it.builtInKey = new ResourceLocation("minecraft", name); return it; }
    private static Item i(String name) { return i(name, 64); }
    private static Item food(String name, int nutrition, float saturation, int... stack) { Item it = new Item(new Item.Properties().stacksTo(stack.length > 0 ? stack[0] : 64).food(new net.minecraft.world.food.FoodProperties.Builder().nutrition(nutrition).saturationMod(saturation).build())); it.builtInKey = new ResourceLocation("minecraft", name); return it; }
    public static final Item AIR = i("air");
    public static final Item DIAMOND_BLOCK = i("diamond_block");
    /**
     * Stacks to 16 here, while the game's eye of ender stacks to 64.
     */
    public static final Item ENDER_EYE = i("ender_eye", 16);
    public static final Item LODESTONE = i("lodestone");
    public static final Item NETHERITE_CHESTPLATE = new ArmorItem(new ArmorMaterial() { @Override public int m_7366_(ArmorItem.Type t) { return 8; } @Override public float m_6651_() { return 3; } @Override public float m_6649_() { return 0.1F; } @Override public int m_266425_(ArmorItem.Type t) { return 592; } }, ArmorItem.Type.CHESTPLATE, new Item.Properties().fireResistant()) {{ builtInKey = new ResourceLocation("minecraft", "netherite_chestplate"); }};
    public static final Item SPIDER_EYE = i("spider_eye");
    public static final Item WITHER_SKELETON_SKULL = i("wither_skeleton_skull");
    public static final Item OAK_PLANKS = i("oak_planks");
    public static final Item NETHERITE_INGOT = i("netherite_ingot");
    public static final Item IRON_INGOT = i("iron_ingot");
    public static final Item ELYTRA = i("elytra", 1);
    public static final Item TOTEM_OF_UNDYING = i("totem_of_undying", 1);
    /**
     * Not edible here, unlike the game's golden apple, which is eaten and gives effects.
     */
    public static final Item GOLDEN_APPLE = i("golden_apple");
    public static final Item POTION = new PotionItem(new Item.Properties().stacksTo(1)) {{ builtInKey = new ResourceLocation("minecraft", "potion"); }};
    public static final Item ARROW = i("arrow");
    public static final Item BONE = i("bone");
    public static final Item BOOK = i("book");
    public static final Item BOW = i("bow", 1);
    /**
     * Stacks to 64 here, while the game stacks empty buckets to 16.
     */
    public static final Item BUCKET = i("bucket");
    public static final Item CAKE = i("cake", 1);
    public static final Item DIAMOND = i("diamond");
    public static final Item EMERALD = i("emerald");
    public static final Item ENCHANTED_BOOK = i("enchanted_book", 1);
    public static final Item GOLD_INGOT = i("gold_ingot");
    /**
     * A plain food here: unlike the game, drinking it neither cures poison nor leaves a glass
     * bottle.
     */
    public static final Item HONEY_BOTTLE = new Item(new Item.Properties().stacksTo(16).food(new net.minecraft.world.food.FoodProperties.Builder().nutrition(6).saturationMod(0.1F).alwaysEat().build())) {{ builtInKey = new ResourceLocation("minecraft", "honey_bottle"); }}; // drunk like a food
    public static final Item LAVA_BUCKET = i("lava_bucket", 1);
    public static final Item PHANTOM_MEMBRANE = i("phantom_membrane");
    public static final Item SHIELD = i("shield", 1);
    public static final Item WATER_BUCKET = i("water_bucket", 1);
    public static final Item f_41905_ = i("f_41905_");
    public static final Item f_41912_ = i("f_41912_");
    public static final Item f_41913_ = i("f_41913_");
    public static final Item f_41951_ = i("f_41951_");
    public static final Item f_41996_ = i("f_41996_");
    public static final Item f_41999_ = i("f_41999_");
    public static final Item f_42048_ = i("f_42048_");
    public static final Item f_42110_ = i("f_42110_");
    public static final Item f_42146_ = i("f_42146_");
    public static final Item f_42383_ = i("f_42383_");
    public static final Item f_42388_ = i("f_42388_");
    public static final Item f_42393_ = i("f_42393_");
    public static final Item f_42396_ = i("f_42396_");
    public static final Item f_42397_ = i("f_42397_");
    public static final Item f_42400_ = food("mushroom_stew", 6, 0.6F, 1); // mushroom stew, eaten
    public static final Item f_42411_ = BOW;
    public static final Item f_42412_ = ARROW;
    public static final Item f_42415_ = DIAMOND;
    public static final Item f_42417_ = GOLD_INGOT;
    public static final Item f_42430_ = i("f_42430_");
    public static final Item f_42432_ = i("f_42432_");
    /**
     * No effects and no eating on a full hunger bar here, unlike the game's enchanted golden
     * apple.
     */
    public static final Item f_42437_ = food("enchanted_golden_apple", 4, 1.2F); // enchanted golden apple, eaten
    public static final Item f_42446_ = BUCKET;
    public static final Item f_42447_ = WATER_BUCKET;
    public static final Item f_42448_ = LAVA_BUCKET;
    public static final Item f_42485_ = food("porkchop", 3, 0.3F); // porkchop, eaten
    public static final Item f_42500_ = BONE;
    public static final Item f_42502_ = CAKE;
    public static final Item f_42517_ = BOOK;
    public static final Item f_42526_ = food("cod", 2, 0.1F); // cod, eaten
    public static final Item f_42527_ = food("salmon", 2, 0.1F); // salmon, eaten
    public static final Item f_42579_ = food("beef", 3, 0.3F); // beef, eaten
    public static final Item f_42581_ = food("chicken", 2, 0.3F); // chicken, eaten
    public static final Item f_42590_ = i("f_42590_");
    public static final Item f_42612_ = i("f_42612_");
    public static final Item f_42616_ = EMERALD;
    public static final Item f_42658_ = food("mutton", 2, 0.3F); // mutton, eaten
    public static final Item f_42677_ = new Item(new Item.Properties().food(new net.minecraft.world.food.FoodProperties.Builder().nutrition(6).saturationMod(1.2F).build())) {{ builtInKey = new ResourceLocation("minecraft", "golden_carrot"); }}; // golden carrot, eaten
    public static final Item f_42679_ = WITHER_SKELETON_SKULL;
    public static final Item f_42681_ = i("f_42681_");
    public static final Item f_42683_ = i("f_42683_");
    public static final Item f_42686_ = i("f_42686_");
    public static final Item f_42690_ = ENCHANTED_BOOK;
    public static final Item f_42697_ = food("rabbit", 3, 0.3F); // rabbit, eaten
    public static final Item f_42714_ = PHANTOM_MEMBRANE;
    public static final Item f_42729_ = i("f_42729_");
    public static final Item f_42740_ = SHIELD;
    public static final Item f_42754_ = i("f_42754_");
    public static final Item f_42787_ = HONEY_BOTTLE;
}
