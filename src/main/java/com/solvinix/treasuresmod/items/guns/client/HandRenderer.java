package com.solvinix.treasuresmod.items.guns.client;

import com.solvinix.treasuresmod.items.guns.ItemGlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Client-side renderer for hand and weapon with smooth transitions.
 * Простое решение: правая рука остаётся на месте, левая рука смещается к правой.
 */
public class HandRenderer {

    // Стандартные модели игрока для разных типов (Steve и Alex)
    private final ModelPlayer playerModelSteve = new ModelPlayer(0.0F, false);
    /**
     * The "slim" (Alex) model. Both models are shared across frames, and their arm rotations are
     * overwritten on each render.
     */
    private final ModelPlayer playerModelAlex = new ModelPlayer(0.0F, true);

    // Переменные для плавной анимации бега (0.0 = без анимации, 1.0 = полная анимация)
    private float currentSprintRotation = 0.0F;
    private float prevSprintRotation = 0.0F;
    /**
     * 0 means no update has run yet. The first update then measures a delta of 0 and the value
     * does not move.
     */
    private long lastSprintUpdateTime = 0;

    // Переменные для плавной анимации прицеливания (0.0 = бедро, 1.0 = полное прицеливание)
    private float currentAimProgress = 0.0F;
    private float prevAimProgress = 0.0F;
    private long lastAimUpdateTime = 0;

    @SubscribeEvent
    public void onRenderHand(RenderSpecificHandEvent event) {
        // Получаем стак предметов, который игрок держит в руках
        ItemStack stack = event.getItemStack();
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g; // Получаем ссылку на текущего игрока

        // An empty stack reports air as its item, so it fails this check with no separate empty
        // test.
        if (stack.func_77973_b() instanceof ItemGlock) {
            // Only the main hand is replaced. A pistol in the offhand uses the default rendering.
            if(event.getHand() == EnumHand.MAIN_HAND) {

                // Отключаем стандартный рендер руки
                event.setCanceled(true);

                // Обновляем интерполяцию анимаций
                updateSprintInterpolation(player);
                // Both animations advance once per rendered frame, timed in real milliseconds
                // rather than in ticks.
                updateAimInterpolation(player);

                // Рендерим обе руки и пистолет
                GlStateManager.func_179094_E();
                // The push/pop pair keeps every translation, scale and rotation below from leaking
                // into later rendering.
                renderGlockInRightHandWithBothHands(player, stack, event.getPartialTicks());
                GlStateManager.func_179121_F();
            }
        }
    }

    /**
     * Обновляет плавную анимацию бега
     */
    private void updateSprintInterpolation(EntityPlayer player) {
        long currentTime = System.currentTimeMillis();
        float targetRotation = player.func_70051_ag() ? 1.0F : 0.0F;

        if (lastSprintUpdateTime == 0) {
            lastSprintUpdateTime = currentTime;
        }

        // Delta is in seconds. At 4 units per second a full 0→1 transition takes 0.25 s. At 60 fps
        // the step is about 0.067 per frame.
        float deltaTime = (currentTime - lastSprintUpdateTime) / 1000.0F;
        lastSprintUpdateTime = currentTime;

        float lerpSpeed = 4.0F * deltaTime;

        float diff = targetRotation - currentSprintRotation;
        // Snaps to the target once it is within one step, so the value never overshoots or
        // oscillates around 0 or 1.
        if (Math.abs(diff) > lerpSpeed) {
            currentSprintRotation += Math.signum(diff) * lerpSpeed;
        } else {
            currentSprintRotation = targetRotation;
        }

        prevSprintRotation = currentSprintRotation;
    }

    /**
     * Обновляет плавную анимацию прицеливания
     */
    private void updateAimInterpolation(EntityPlayer player) {
        long currentTime = System.currentTimeMillis();

        // Проверяем, нажата ли правая кнопка мыши (прицеливание)
        boolean isAiming = Minecraft.func_71410_x().field_71474_y.field_74313_G.func_151470_d();
        float targetProgress = isAiming ? 1.0F : 0.0F;

        if (lastAimUpdateTime == 0) {
            lastAimUpdateTime = currentTime;
        }

        float deltaTime = (currentTime - lastAimUpdateTime) / 1000.0F;
        lastAimUpdateTime = currentTime;

        // Скорость анимации (4.0)
        float lerpSpeed = 4.0F * deltaTime;

        float diff = targetProgress - currentAimProgress;
        if (Math.abs(diff) > lerpSpeed) {
            currentAimProgress += Math.signum(diff) * lerpSpeed;
        } else {
            currentAimProgress = targetProgress;
        }

        prevAimProgress = currentAimProgress;
    }

    /**
     * Возвращает интерполированное значение анимации бега
     */
    private float getInterpolatedSprint(float partialTicks) {
        // Linear blend: prev 0.2, current 0.6 and partialTicks 0.5 give 0.4.
        return prevSprintRotation + (currentSprintRotation - prevSprintRotation) * partialTicks;
    }

    /**
     * Возвращает интерполированное значение анимации прицеливания
     */
    private float getInterpolatedAim(float partialTicks) {
        return prevAimProgress + (currentAimProgress - prevAimProgress) * partialTicks;
    }

    /**
     * Order matters here. The base offset and scale come first, then the aim or sprint offset,
     * then both arms, then the weapon. The arms push and pop their own matrices, so only the
     * weapon gets the final grip offset.
     */
    private void renderGlockInRightHandWithBothHands(EntityPlayer player, ItemStack stack, float partialTicks) {
        float sprintFactor = getInterpolatedSprint(partialTicks);
        float aimFactor = getInterpolatedAim(partialTicks);

        // Сдвигаем позицию рендера руки относительно экрана
        GlStateManager.func_179109_b( 0.4f, -0.6375F, -0.9375F); // X-влево Y-вверх/вниз Z-к/от
        GlStateManager.func_179152_a(1.5F, 1.5F, 1.5F);

        GlStateManager.func_179098_w();

        // Применяем анимации в зависимости от интерполяции
        if (aimFactor > 0.0F) {
            // Анимация прицеливания (приоритет)
            float aimOffsetX = -0.47F * aimFactor;        // Направо
            // At aimFactor 0.5 the offset is (-0.235, 0.125, 0.25).
            float aimOffsetY = 0.25F * aimFactor;       // Вверх
            float aimOffsetZ = 0.5F * aimFactor;         // Вперед
            GlStateManager.func_179109_b(aimOffsetX, aimOffsetY, aimOffsetZ);

            // Поворот для прицеливания (-10 градусов)
            float aimRotationX = -10.0F * aimFactor;
            GlStateManager.func_179114_b(aimRotationX, 1.0F, 0.0F, 0.0F);

        } else if (sprintFactor > 0.0F) {
            // Анимация бега (приоритет - плавное движение)

            // Плавное перемещение пистолета при беге
            float offsetX = 0.3F * sprintFactor;      // В бок
            float offsetY = -0.3F * sprintFactor;     // Вниз (убираем из поля зрения)
            // Unlike X and Y, this offset is not scaled. The full -0.1 applies as soon as
            // sprintFactor is above 0.
            float offsetZ = -0.1F;                    // Немного назад

            GlStateManager.func_179109_b(offsetX, offsetY, offsetZ);

            // Поворот пистолета при беге
            float rotation = 90.0F * sprintFactor;
            // At full sprint the pistol is pitched 90 degrees about the X axis. At half, it is 45.
            GlStateManager.func_179114_b(rotation, 1.0f, 0.0f, 0.0f);
        }

        renderRightArm(player, sprintFactor, aimFactor);
        renderSupportingLeftArm(player, sprintFactor, aimFactor);

        // Сдвигаем воображаемую рукоять/центр предмета
        GlStateManager.func_179109_b(-0.1F, 0.0F, 0.15F);
        GlStateManager.func_179114_b(0, 0, 0, 1);

        // Now render the weapon with the correct rotation
        Minecraft.func_71410_x().func_175597_ag().func_187462_a(player, stack, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, false);
    }

    private void renderRightArm(EntityPlayer player, float sprintFactor, float aimFactor) {
        GlStateManager.func_179094_E();

        // Позиция правой руки всегда остается стандартной
        GlStateManager.func_179109_b(0.7F, -0.25F, 0.0F);

        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
        );
        // The player's skin is bound before the arm is drawn. The cast holds because the player is
        // Minecraft's client player.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(((AbstractClientPlayer)player).func_110306_p());

        ModelPlayer correctModel = getCorrectPlayerModel(player);

        // Интерполяция между состояниями анимации
        float lerp = sprintFactor; // Используем sprintFactor как основной для правой руки

        // Состояние покоя (немного опущена)
        float idleX = (float)Math.toRadians(-90.0);
        float idleY = 0.0F;
        float idleZ = (float)Math.toRadians(5.0);

        // Состояние бега
        float sprintX = (float)Math.toRadians(-90.0);
        float sprintY = (float)Math.toRadians(0.0);
        float sprintZ = (float)Math.toRadians(15.0);

        // Состояние прицеливания
        float aimX = (float)Math.toRadians(-100.0);
        float aimY = (float)Math.toRadians(10.0);    // Немного внутрь
        float aimZ = (float)Math.toRadians(0.0);     // Без наклона

        // Интерполируем между состояниями в зависимости от активной анимации
        float currentX, currentY, currentZ;

        if (aimFactor > 0.0F) {
            // Если активна анимация прицеливания - приоритет ей
            currentX = idleX + (aimX - idleX) * aimFactor;
            currentY = idleY + (aimY - idleY) * aimFactor;
            currentZ = idleZ + (aimZ - idleZ) * aimFactor;
        } else {
            // Обычная анимация покоя/бега
            currentX = idleX + (sprintX - idleX) * lerp;
            currentY = idleY + (sprintY - idleY) * lerp;
            currentZ = idleZ + (sprintZ - idleZ) * lerp;
        }

        // Применяем интерполированные значения
        correctModel.field_178723_h.field_78795_f = currentX;
        correctModel.field_178723_h.field_78796_g = currentY;
        correctModel.field_178723_h.field_78808_h = currentZ;

        // 0.0625 is 1/16, which converts model pixels to block units.
        correctModel.field_178723_h.func_78785_a(0.0625F);

        GlStateManager.func_179121_F();
    }

    private void renderSupportingLeftArm(EntityPlayer player, float sprintFactor, float aimFactor) {
        GlStateManager.func_179094_E();

        // Левая рука начинает на нормальной позиции рядом с телом,
        // а затем поворачивается к правой при прицеливании
        GlStateManager.func_179109_b(-0.55F, -0.25F, -0.05F);

        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA
        );
        Minecraft.func_71410_x().func_110434_K().func_110577_a(((AbstractClientPlayer)player).func_110306_p());

        ModelPlayer correctModel = getCorrectPlayerModel(player);

        // Значения для левой руки в покое
        float idleX = (float)Math.toRadians(-90.0);   // Вперед
        float idleY = (float)Math.toRadians(-35.0);   // В бок
        float idleZ = 0.0F;                           // Без наклона

        // Целевые значения при прицеливании
        float aimX = (float)Math.toRadians(-100.0);   // Как у правой руки
        float aimY = (float)Math.toRadians(-45.0);
        float aimZ = (float)Math.toRadians(0.0);     // Без наклона

        float currentX, currentY, currentZ;

        if (aimFactor > 0.0F) {
            // Только при активном прицеливании
            currentX = idleX + (aimX - idleX) * aimFactor;
            currentY = idleY + (aimY - idleY) * aimFactor;
            currentZ = idleZ + (aimZ - idleZ) * aimFactor;
        } else {
            // При обычном состоянии - держим руку в нормальном положении без анимации
            currentX = idleX;
            currentY = idleY;
            currentZ = idleZ;
        }

        // Применяем интерполированные значения
        correctModel.field_178724_i.field_78795_f = currentX;
        correctModel.field_178724_i.field_78796_g = currentY;
        correctModel.field_178724_i.field_78808_h = currentZ;

        correctModel.field_178724_i.func_78785_a(0.0625F);

        GlStateManager.func_179121_F();
    }

    private ModelPlayer getCorrectPlayerModel(EntityPlayer player) {
        if(player instanceof AbstractClientPlayer) {
            AbstractClientPlayer clientPlayer = (AbstractClientPlayer)player;
            // The "slim" skin type selects the Alex model, and anything else the Steve model.
            return "slim".equals(clientPlayer.func_175154_l()) ? playerModelAlex : playerModelSteve;
        }
        else { return playerModelSteve; }
    }
}
