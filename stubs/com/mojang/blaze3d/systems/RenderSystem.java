// Stand-in for Minecraft: keeps the shader texture, which must exist; GL calls do nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static ResourceLocation shaderTexture;

    public static void m_157456_(int unit, ResourceLocation texture) {
        // Throws when the file is not on the classpath, whereas Minecraft's call does not throw
        // for a missing texture.
        if (RenderSystem.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
            throw new IllegalArgumentException("No texture " + texture);
        shaderTexture = texture;
    }

    public static ResourceLocation getShaderTexture() { return shaderTexture; }
    public static void m_157427_(Supplier<ShaderInstance> shader) {}
    public static void m_69416_(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcA, DestFactor dstA) {}
    public static void m_157429_(float r, float g, float b, float a) {}
    public static void m_69458_(boolean depthMask) {}
    public static void m_69465_() {}
    public static void m_69478_() {}
    public static void m_69453_() {}
    public static void m_69482_() {}
    public static void m_69461_() {}
}
