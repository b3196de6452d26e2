/*
 * Wraps an ICurio in one LazyOptional and returns a provider that answers capability queries from
 * it; the side argument is never read.
 */
package com.torsavik.moonstonemod.generic;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Exposes an item's ICurio as the Curios item capability, so Curios treats the item as a curio.
 */
public class CurioItemCapability {
    public static ICapabilityProvider createProvider(ICurio curio) {
        // Created once per provider, so every matching query returns the same optional.
        LazyOptional<ICurio> capability = LazyOptional.of(() -> curio);
        return new ICapabilityProvider() {
            @Nonnull
            @Override
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
                // orEmpty gives the stored optional only when cap is the Curios item capability,
                // otherwise an empty one.
                return CuriosCapability.ITEM.orEmpty(cap, capability);
            }
        };
    }
}
