/*
 * Draws a water bar over the game screen for the local player once per pre-render overlay event of
 * type ALL. Twenty procedures, Water20 down to Water1, are each asked about the player. Every one
 * that returns true binds its own numbered texture from the nero namespace and draws it near the
 * screen centre. The checks are independent, so any number of bars may be drawn in one frame.
 * Render state is set up before the checks and reset after them, so the draws share one setup.
 */
package com.github.dallevia.client.gui;

import com.github.dallevia.procedures.Water10Procedure;
import com.github.dallevia.procedures.Water11Procedure;
import com.github.dallevia.procedures.Water12Procedure;
import com.github.dallevia.procedures.Water13Procedure;
import com.github.dallevia.procedures.Water14Procedure;
import com.github.dallevia.procedures.Water15Procedure;
import com.github.dallevia.procedures.Water16Procedure;
import com.github.dallevia.procedures.Water17Procedure;
import com.github.dallevia.procedures.Water18Procedure;
import com.github.dallevia.procedures.Water19Procedure;
import com.github.dallevia.procedures.Water1Procedure;
import com.github.dallevia.procedures.Water20Procedure;
import com.github.dallevia.procedures.Water2Procedure;
import com.github.dallevia.procedures.Water3Procedure;
import com.github.dallevia.procedures.Water4Procedure;
import com.github.dallevia.procedures.Water5Procedure;
import com.github.dallevia.procedures.Water6Procedure;
import com.github.dallevia.procedures.Water7Procedure;
import com.github.dallevia.procedures.Water8Procedure;
import com.github.dallevia.procedures.Water9Procedure;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler below with the Forge event bus on the client side
 * only, so this overlay code is not subscribed on a dedicated server.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class WaterSystemOverlay
{
    // Runs before the overlay renders, on every frame that fires the pre event, so every procedure
    // below is evaluated once per matching event.
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void eventHandler(RenderGameOverlayEvent.Pre event)
    {
        // Filtering on the ALL element type keeps the bars from being redrawn for each other
        // overlay element event that reaches this handler.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL)
        {
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();
            // The anchor is half of w and h with integer division. For example, w=427 and h=240
            // give posX=213 and posY=120, so most bars land at 223,187.
            int posX = w / 2;
            int posY = h / 2;
            // These defaults stay in place when there is no player: a null world and zero
            // coordinates. They are still passed to Water1Procedure.
            Level entityWorld = null;
            double entityX = 0;
            double entityY = 0;
            double entityZ = 0;
            // The player can be null, for example before a world is joined. Only this block guards
            // against that; the procedures below receive the null entity as it is.
            Player entity = Minecraft.m_91087_().f_91074_;
            if (entity != null)
            {
                entityWorld = entity.f_19853_;
                entityX = entity.m_20185_();
                entityY = entity.m_20186_();
                entityZ = entity.m_20189_();
            }
            RenderSystem.m_69465_();
            RenderSystem.m_69458_(false);
            RenderSystem.m_69478_();
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            // These blend factors mix the colour by source alpha over one minus source alpha, so
            // partly transparent texels show what is beneath. The alpha channel keeps the source
            // value, because of ONE and ZERO.
            RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
            // No else links these checks, so a later true procedure draws its bar in addition to
            // an earlier one rather than replacing it.
            if (Water20Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/20.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                // Water20 is the only bar placed at posX+11, posY+68: one pixel right and one
                // pixel lower than the posX+10, posY+67 that the other nineteen use.
                gui.m_93133_(event.getMatrixStack(), posX + 11, posY + 68, 0, 0, 81, 9, 81, 9);
            }
            if (Water19Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/19.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water18Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/18.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water17Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/17.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water16Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/16.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water15Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/15.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water14Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/14.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water13Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/13.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water12Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/12.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water11Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/11.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water10Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/10.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water9Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/9.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water8Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/8.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water7Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/7.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water6Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/6.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water5Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/5.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water4Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/4.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water3Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/3.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            if (Water2Procedure.execute(entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/2.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            // Water1Procedure is the only check given the world and the player position as well as
            // the entity. With no player it gets null and 0, 0, 0.
            if (Water1Procedure.execute(entityWorld, entityX, entityY, entityZ, entity))
            {
                RenderSystem.m_157456_(0, new ResourceLocation("nero:textures/1.png"));
                Gui gui = Minecraft.m_91087_().f_91065_;
                gui.m_93133_(event.getMatrixStack(), posX + 10, posY + 67, 0, 0, 81, 9, 81, 9);
            }
            // This call passes true to the same method that was passed false before the draws,
            // reversing that earlier setting once all bars are done.
            RenderSystem.m_69458_(true);
            RenderSystem.m_69453_();
            RenderSystem.m_69482_();
            RenderSystem.m_69461_();
            // The colour is set back to the same 1.0F values used before drawing, so the state
            // after this handler matches the state it started with.
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
