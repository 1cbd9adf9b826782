// Stand-in for Mojang's PoseStack: nothing is rendered here, so the transforms are not kept.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void m_85836_() {}
    public void m_85837_(double x, double y, double z) {}
    public void m_85841_(float x, float y, float z) {}
    public void m_85849_() {}
}
