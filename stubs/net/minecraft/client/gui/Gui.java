// Stand-in for Minecraft's Gui: a blit is recorded with its texture, not rendered.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    public final List<String> drawn = new ArrayList<>();

    public void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(RenderSystem.getShaderTexture() + " " + width + "x" + height + " at " + x + "," + y);
    }
}
