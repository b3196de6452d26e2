// Stand-in for Mojang's PoseStack (see README): a stack of pose depths; nothing is drawn.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth;
    public PoseStack() {}
    public void pushPose() { depth++; }
    public void popPose() { depth--; }
    public void translate(double x, double y, double z) {}
    public void scale(float x, float y, float z) {}
    public void mulPose(Object rotation) {}
    public int depth() { return depth; }
}
