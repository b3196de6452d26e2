// Stand-in for Mojang's VertexConsumer (see README): receives no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
