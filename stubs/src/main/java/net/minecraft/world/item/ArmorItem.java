// Stand-in for Minecraft's ArmorItem (see README): armour, toughness and knockback resistance as
// modifiers for its slot.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private static final UUID[] ARMOR_UUIDS = {
        UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
        UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
    protected final ArmorMaterial material;
    protected final Type type;
    protected final int defense;
    protected final float toughness;
    protected final float knockbackResistance;

    /**
     * Unlike Minecraft, no dispenser behaviour is registered and use() is not overridden, so
     * right-clicking a piece does not equip it.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(p.defaultDurability(material.getDurabilityForType(type)));
        this.material = material; this.type = type;
        this.defense = material.getDefenseForType(type); this.toughness = material.getToughness(); this.knockbackResistance = material.getKnockbackResistance();
    }

    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }
    public float getToughness() { return toughness; }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return material.getRepairIngredient().test(repair) || super.m_6832_(stack, repair); }
    /**
     * The modifiers are rebuilt on each call, where Minecraft builds them once in the constructor.
     */
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != type.getSlot()) return super.m_7167_(slot);
        UUID id = ARMOR_UUIDS[3 - type.ordinal()];
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.ARMOR, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (knockbackResistance > 0) b.put(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, "Armor knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
        return b.build();
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");
        private final EquipmentSlot slot;
        private final String name;
        Type(EquipmentSlot slot, String name) { this.slot = slot; this.name = name; }
        public EquipmentSlot getSlot() { return slot; }
        public String getName() { return name; }
    }
}
