// Stand-in for Minecraft's EntityRenderDispatcher (see README): renderers by entity class, if any.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /** Renderers the host registered, by entity class (none by default: nothing is rendered). */
    public final Map<Class<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public EntityRenderDispatcher() {}
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Searches superclasses; Minecraft looks renderers up by entity type.
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) { EntityRenderer<?> r = renderers.get(c); if (r != null) return (EntityRenderer<? super T>) r; }
        return null;
    }
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { return getRenderer(entity); }
}
