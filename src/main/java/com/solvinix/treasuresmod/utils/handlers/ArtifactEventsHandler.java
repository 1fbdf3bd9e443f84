/*
 * Turns the artifacts a player carries in an artifact container into live effects, and applies the
 * reactive ones when game events fire. Each end-of-tick onPlayerTick sums the container's own
 * stats and those of its active slots, scales harmful values by the container's protection, and
 * rewrites fixed-UUID attribute modifiers. It then runs the regen, hunger, haste and infection
 * timers and stores the total in propsCache. The hurt, jump, mob-drop and harvest-drop handlers
 * only read that cache, so they act on the totals of the latest tick and do nothing for a player
 * without an entry. Immortality cooldown state lives in three per-player maps: the tick advances
 * it, the hurt handler sets it, death clears it, and ImmortalityCooldownPacket mirrors it to the
 * client.
 */
package com.solvinix.treasuresmod.utils.handlers;

import com.solvinix.treasuresmod.config.ArtifactRarityConfig;
import com.solvinix.treasuresmod.items.artefacts.ArtifactProperties;
import com.solvinix.treasuresmod.items.artefacts.ArtifactStat;
import com.solvinix.treasuresmod.items.artefacts.ArtifactUpgrades;
import com.solvinix.treasuresmod.items.artefacts.IArtifact;
import com.solvinix.treasuresmod.items.artefacts.haste.PlayerHaste;
import com.solvinix.treasuresmod.items.containers.capability.CapabilityArtifactContainer;
import com.solvinix.treasuresmod.items.containers.capability.IArtifactContainerData;
import com.solvinix.treasuresmod.items.containers.capability.IPlayerContainerData;
import com.solvinix.treasuresmod.items.containers.capability.ItemArtifactContainerBase;
import com.solvinix.treasuresmod.items.containers.capability.ModCapabilities;
import com.solvinix.treasuresmod.network.ImmortalityCooldownPacket;
import com.solvinix.treasuresmod.network.ModNetworkHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.items.IItemHandler;

/**
 * The handlers are instance methods, so the cache and the cooldown maps belong to this object; all
 * of them are plain HashMaps keyed by the player's UUID.
 */
public class ArtifactEventsHandler {

    /* === нижние границы по рангам === */
    private static final double MIN_MOVEMENT_SPEED   = 0.0;
    /**
     * Lower bounds for the rank modifiers. The speed and attack-speed floors are used as ratios to
     * the attribute's base value, the others as differences from it; only max health keeps a floor
     * above zero.
     */
    private static final double MIN_MAX_HEALTH       = 0.5;
    private static final double MIN_ATTACK_DAMAGE    = 0.0;
    private static final double MIN_ARMOR            = 0.0;
    private static final double MIN_KNOCKBACK_RESIST = 0.0;
    private static final double MIN_ATTACK_SPEED     = 0.0;

    /* === UUID модификаторов (ранги) === */
    private static final UUID UUID_SPEED  = UUID.fromString("b5d874c2-9f2a-4d0a-bb81-2df2e3b1c001");
    /**
     * Each stat owns one fixed UUID, so the remove-then-add done on every tick replaces the
     * previous modifier instead of piling up a new one each tick.
     */
    private static final UUID UUID_HEALTH = UUID.fromString("f2d2e1f0-4444-4f6f-8a45-ccc3f0b2a002");
    private static final UUID UUID_DAMAGE = UUID.fromString("b1a8e94b-9c47-4a36-8e41-7f38f5adfb15");
    private static final UUID UUID_ARMOR  = UUID.fromString("a7e2f4b8-5c4d-4f0a-b37c-3c8d2d8f1c09");
    private static final UUID UUID_KB_RES = UUID.fromString("7f58a59b-14b0-4f7a-a095-34585a09ec8c");
    private static final UUID UUID_ATKSPD = UUID.fromString("0c4a6e3b-2b7c-46f6-8f63-0d2f5c3a1b77");

    /* === UUID модификаторов (проценты) === */
    private static final UUID UUID_ARMOR_PERCENT = UUID.fromString("a8e3f5c9-6d4e-5f1b-c48d-4d9e3e9f2d10");
    /**
     * Kept apart from the rank ids, so a flat bonus and a percentage bonus on the same attribute
     * can both be present at once.
     */
    private static final UUID UUID_HEALTH_PERCENT = UUID.fromString("b9f4f6da-7e5f-6f2c-d59e-5eaf4f0f3e21");
    private static final UUID UUID_DAMAGE_PERCENT = UUID.fromString("c0f5f7eb-8f6f-7f3d-e6af-6fbf5f1f4f32");

    // === ключи NBT ===
    private static final String NBT_REGEN_TICK = "treasuresmod_regenTick";
    /**
     * Keys of the per-player tick counters that the regen and hunger timers keep in the player's
     * entity data.
     */
    private static final String NBT_HUNGER_TICK = "treasuresmod_hungerTick";

    /* === Кэш глобальных (суммарных) статов для обработчиков (падение и т.п.) === */
    private final Map<UUID, ArtifactProperties> propsCache = new HashMap<>();

    //кулдаун
    private final Map<UUID, Long> immortalityCooldownEnd = new HashMap<>();
    /**
     * Per-player immortality state: the world time at which the cooldown ends, the full cooldown
     * length sent as the packet's second value, and a flag that blocks a second trigger until the
     * tick handler clears it. Once the end time is reached, the tick removes all three entries
     * together.
     */
    private final Map<UUID, Integer> immortalityMaxDuration = new HashMap<>();
    private final Map<UUID, Boolean> immortalityJustActivated = new HashMap<>();

    // ОЧИЩАЕМ данные о кулдауне при смерти игрока
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // Only the cooldown maps are dropped; propsCache keeps its entry until the next tick
        // recomputes or removes it. The packet is the same (0, 0, false) one the tick sends when
        // there is no immortality.
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            UUID id = player.func_110124_au();

            // Очищаем все данные
            immortalityCooldownEnd.remove(id);
            immortalityMaxDuration.remove(id);
            immortalityJustActivated.remove(id);

            // Отправляем пакет очистки
            if (player instanceof EntityPlayerMP) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new ImmortalityCooldownPacket(0, 0, false),
                        (EntityPlayerMP) player
                );
            }
        }
    }

    /**
     * Scales only the positive values of the five harmful stats by (1 - protection); zero or
     * negative values and every other stat pass through as read. Example: RAD 4.0 with protection
     * 0.25 becomes 3.0. With protection 0 or less, props itself is returned.
     */
    private ArtifactProperties applyProtectionToHarmful(ArtifactProperties props, double protection) {
        if (protection <= 0) return props;

        ArtifactProperties result = props;
        // ТОЛЬКО ВРЕДНЫЕ ЭФФЕКТЫ (положительные значения)
        // 0 = нет эффекта
        for (ArtifactStat stat : Arrays.asList(
                ArtifactStat.PSI,
                ArtifactStat.TERM,
                ArtifactStat.RAD,
                ArtifactStat.BIO,
                ArtifactStat.COLD
        )) {
            // Each value is read from the original props, not from result, so the order of this
            // list does not change the outcome.
            double val = props.get(stat);
            if (val > 0) { // ТОЛЬКО положительные значения
                result = result.with(stat, val * (1.0 - protection));
            }
        }
        return result;
    }

    // === Основной тик (серверная сторона, конец тика) ===
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Runs once per tick, at END, and only when field_72995_K is false, which the section
        // heading marks as the server side; the cache read by the other handlers is written only
        // here.
        if (e.phase != TickEvent.Phase.END || e.player.field_70170_p.field_72995_K) return;

        EntityPlayer player = e.player;
        UUID playerId = player.func_110124_au();
        long worldTime = player.field_70170_p.func_82737_E();

        // Проверяем кулдаун
        int immortalityCd = 0;
        // The remaining cooldown comes from the stored end time minus world time, not from a
        // per-tick countdown. Example: an activation at world time 1000 with a 600-tick cooldown
        // stores 1600; at 1250 immortalityCd is 350, and from 1600 on all three entries are
        // removed.
        Long endTime = immortalityCooldownEnd.get(playerId);
        if (endTime != null) {
            long left = endTime - worldTime;
            if (left <= 0) {
                // Кулдаун истек
                immortalityCooldownEnd.remove(playerId);
                immortalityMaxDuration.remove(playerId);
                immortalityJustActivated.remove(playerId);
            } else {
                immortalityCd = (int) left;
            }
        }

        // Отправляем кулдаун клиенту
        if (immortalityCd > 0 && player instanceof EntityPlayerMP) {
            // While the cooldown runs, a packet with the remaining and full lengths goes out on
            // every tick; maxCd falls back to 0 if no length was stored.
            int maxCd = immortalityMaxDuration.getOrDefault(playerId, 0);
            ModNetworkHandler.INSTANCE.sendTo(
                    new ImmortalityCooldownPacket(immortalityCd, maxCd, true),
                    (EntityPlayerMP) player
            );
        }

        // === 0) Находим контейнер и получаем защиту для вредных эффектов ===
        ItemStack container = findContainer(player);
        double protection = 0.0;
        if (!container.func_190926_b() && container.func_77973_b() instanceof ItemArtifactContainerBase) {
            protection = ((ItemArtifactContainerBase) container.func_77973_b()).getInternalProtection(container);
        }
        IArtifactContainerData cap = container.getCapability(CapabilityArtifactContainer.ARTIFACT_CONTAINER_CAP, null);
        // Totals start empty and every source is folded in with merge: the container's own stats
        // first, then the slots in index order.
        ArtifactProperties total = new ArtifactProperties();

        // === 1) Базовые статы контейнера (с защитой) ===
        if (container.func_77973_b() instanceof IArtifact) {
            ArtifactProperties containerProps = ((IArtifact) container.func_77973_b()).getBaseProperties(container);
            containerProps = applyProtectionToHarmful(containerProps, protection);
            total = ArtifactProperties.merge(total, containerProps);
        }

        // === 2) Артефакты внутри контейнера (с защитой) ===
        if (cap != null) {
            IItemHandler handler = cap.getArtifactsHandler();
            // Only the first getActiveSlots() slots count. Stacks in any further slots of the
            // handler are ignored, as are empty stacks and items that are not IArtifact.
            for (int i = 0; i < cap.getActiveSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (stack.func_190926_b() || !(stack.func_77973_b() instanceof IArtifact)) continue;

                // Each artifact contributes effectiveFor's result, whose harmful stats are scaled
                // by the same container protection before merging.
                ArtifactProperties eff = ArtifactUpgrades.effectiveFor(stack, (IArtifact) stack.func_77973_b());
                eff = applyProtectionToHarmful(eff, protection);
                total = ArtifactProperties.merge(total, eff);
            }
        }

        // Проверяем бессмертку
        double immortalityValue = total.get(ArtifactStat.IMMORTALITY);
        boolean hasImmortality = immortalityValue > 0;

        if (hasImmortality) {
            // Флаг недавней активации снимается на ближайшем тике, кратном 10
            if (immortalityJustActivated.getOrDefault(playerId, false)) {
                // Until this flag clears, onLivingHurt will not trigger immortality again, even
                // when the cooldown has already passed.
                if (player.field_70173_aa % 10 == 0) {
                    immortalityJustActivated.put(playerId, false);
                }
            }

            // Если кулдаун равен 0 и бессмертка есть, убеждаемся что сброс не происходит
            if (immortalityCd == 0 && player instanceof EntityPlayerMP) {
                // With no cooldown running, the client is told on every tick that immortality is
                // ready, together with the cooldown it would start: the stat value times 20.
                // Example: value 30 gives maxCd 600.
                int maxCd = (int)(immortalityValue * 20);
                // Отправляем пакет, что бессмертка активна
                ModNetworkHandler.INSTANCE.sendTo(
                        new ImmortalityCooldownPacket(0, maxCd, true),
                        (EntityPlayerMP) player
                );
            }
        } else if (immortalityCd == 0) {
            // Бессмертки нет и кулдаун 0 - очищаем
            immortalityJustActivated.remove(playerId);
            // This branch needs the cooldown to be over as well, so a player who loses immortality
            // mid-cooldown keeps getting the cooldown packet above until it ends.
            if (player instanceof EntityPlayerMP) {
                ModNetworkHandler.INSTANCE.sendTo(
                        new ImmortalityCooldownPacket(0, 0, false),
                        (EntityPlayerMP) player
                );
            }
        }

        // === 3) Проверка на наличие любых бонусов (не только наличие артефактов!) ===
        boolean hasAnyBonus = false;
        // Any nonzero stat, negative ones included, counts as a bonus; only a total that is zero
        // in every stat takes the cleanup path.
        for (ArtifactStat stat : ArtifactStat.values()) {
            if (total.get(stat) != 0) {
                hasAnyBonus = true;
                break;
            }
        }

        // Cleanup removes every modifier this class adds plus the haste one, resets both timers
        // and drops the cache entry, so the event handlers then find nothing and skip the player.
        // Returning here also skips the cache write at the end.
        if (!hasAnyBonus) {
            clearModifiers(player);
            resetRegenTimer(player);
            resetHungerTimer(player);
            propsCache.remove(playerId);
            return;
        }

        // === 4) РАНГИ ===
        applySpeed(player,      total.get(ArtifactStat.MOVE_SPEED_PERCENT));
        applyHealth(player,     total.get(ArtifactStat.MAX_HEALTH));
        applyDamage(player,     total.get(ArtifactStat.DAMAGE));
        applyArmor(player,      total.get(ArtifactStat.ARMOR));
        applyKBRes(player,      total.get(ArtifactStat.KNOCKBACK_RESISTANCE));
        applyAttackSpeed(player,total.get(ArtifactStat.ATTACK_SPEED));

        // === 5) ПРОЦЕНТНЫЕ СТАТЫ ===
        applyArmorPercent(player,  total.get(ArtifactStat.ARMOR_PERCENT));
        applyHealthPercent(player, total.get(ArtifactStat.MAX_HEALTH_PERCENT));
        applyDamagePercent(player, total.get(ArtifactStat.DAMAGE_PERCENT));

        // === 6) Быстрые статы ===
        PlayerHaste.applyHASTE(player, total.get(ArtifactStat.HASTE));
        applyRegenPotionLike(player, total.get(ArtifactStat.REGEN), total.get(ArtifactStat.REGEN_AMOUNT));
        applyHungerRestore(player, total.get(ArtifactStat.HUNGER_RESTORE));
        applyInfections(player, total);

        // Сохраняем глобальные статы для внешних обработчиков (например, падение).
        propsCache.put(playerId, total);
    }

    // === восстановление еды (Hunger restore) ===
    private void applyHungerRestore(EntityPlayer p, double speedPercent) {
        // When the percent is not positive, or func_75116_a() of func_71024_bL() is already 20 or
        // more, the stored counter is cleared and nothing is restored.
        if (speedPercent <= 0.0 || p.func_71024_bL().func_75116_a() >= 20) {
            resetHungerTimer(p);
            return;
        }
        // interval = floor(base / (1 + percent/100)), min 2
        double factor = 1.0 + speedPercent / 100.0;
        int baseInterval = ArtifactRarityConfig.baseHungerIntervalTicks;
        // Worked example: if baseHungerIntervalTicks were 100 and the percent 150, the factor is
        // 2.5 and the interval 40. At a percent of 10000, floor(100 / 101) is 0, so the minimum of
        // 2 applies.
        int interval = (int) Math.max(2, Math.floor(baseInterval / factor));
        // The counter grows by one per tick; when it reaches the interval, func_75122_a(1, 0.0f)
        // is called once and the counter returns to 0 before it is stored.
        int t = p.getEntityData().func_74762_e(NBT_HUNGER_TICK);
        t++;
        if (t >= interval) {
            p.func_71024_bL().func_75122_a(1, 0.0f);
            t = 0;
        }
        p.getEntityData().func_74768_a(NBT_HUNGER_TICK, t);
    }

    // === Снижение урона, бессмертка и отражение урона ===
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Обработка fall resistance
        if (event.getSource() == DamageSource.field_76379_h && event.getEntityLiving() instanceof EntityPlayerMP) {
            // The fall reduction is the stat read as a percentage and capped at 100. Example:
            // FALL_RES 40 turns 10 damage into 6, and 150 turns it into 0. Only the
            // DamageSource.field_76379_h instance matches, since it is compared by reference.
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
            ArtifactProperties props = propsCache.get(player.func_110124_au());
            if (props != null) {
                double fallRes = props.get(ArtifactStat.FALL_RES);
                if (fallRes > 0) {
                    float reduction = (float)(fallRes / 100.0);
                    event.setAmount(event.getAmount() * (1.0f - Math.min(reduction, 1.0f)));
                }
            }
        }

        // Обработка огненного сопротивления (FIRE_RES)
        if (event.getSource().func_76347_k() && event.getEntityLiving() instanceof EntityPlayerMP) {
            // Same scaling for any source for which func_76347_k() is true. These reductions run
            // before the immortality test, so that test compares the already reduced amount.
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
            ArtifactProperties props = propsCache.get(player.func_110124_au());
            if (props != null) {
                double fireRes = props.get(ArtifactStat.FIRE_RES);
                if (fireRes > 0) {
                    float reduction = (float)(fireRes / 100.0);
                    event.setAmount(event.getAmount() * (1.0f - Math.min(reduction, 1.0f)));
                }
            }
        }

        // Обработка бессмертки
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            // Triggers when the incoming amount is at least func_110143_aJ(), the just-activated
            // flag is off, and either no end time is stored or world time has reached it. The
            // event is then canceled, func_70606_j is called with 0.8 times func_110138_aP(), and
            // a cooldown is stored. The method returns, so the blocked hit is not reflected.
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
            UUID playerId = player.func_110124_au();
            ArtifactProperties props = propsCache.get(playerId);
            if (props != null) {
                double immortalityValue = props.get(ArtifactStat.IMMORTALITY);
                if (immortalityValue > 0) {
                    if (player.func_110143_aJ() <= event.getAmount()) {
                        if (!immortalityJustActivated.getOrDefault(playerId, false)) {
                            Long endTime = immortalityCooldownEnd.get(playerId);
                            long worldTime = player.field_70170_p.func_82737_E();

                            if (endTime == null || worldTime >= endTime) {
                                // Активируем бессмертку
                                event.setCanceled(true);
                                player.func_70606_j(player.func_110138_aP() * 0.8f);

                                // Сохраняем максимальную длительность
                                int cooldownTicks = (int)(immortalityValue * 20);
                                long newEndTime = worldTime + cooldownTicks;
                                immortalityCooldownEnd.put(playerId, newEndTime);
                                immortalityMaxDuration.put(playerId, cooldownTicks);
                                immortalityJustActivated.put(playerId, true);

                                // Отправляем пакет с временем в тиках
                                ModNetworkHandler.INSTANCE.sendTo(
                                        new ImmortalityCooldownPacket(cooldownTicks, cooldownTicks, true),
                                        player
                                );

                                // Звук активации (как тотем)
                                player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                                        net.minecraft.init.SoundEvents.field_191263_gW,
                                        net.minecraft.util.SoundCategory.PLAYERS,
                                        1.0f, 1.0f);

                                // Серверная часть эффекта (100 частиц)
                                if (!player.field_70170_p.field_72995_K) {
                                    // Each iteration spawns one CLOUD particle through
                                    // func_175739_a, at an offset of a Gaussian times 0.5 on each
                                    // axis and with a Gaussian velocity times 0.22; the cast to
                                    // WorldServer depends on the side check just above.
                                    for (int i = 0; i < 100; ++i) {
                                        double velX = player.field_70170_p.field_73012_v.nextGaussian() * 0.22D;
                                        double velY = player.field_70170_p.field_73012_v.nextGaussian() * 0.22D;
                                        double velZ = player.field_70170_p.field_73012_v.nextGaussian() * 0.22D;
                                        ((WorldServer)player.field_70170_p).func_175739_a(
                                                EnumParticleTypes.CLOUD,
                                                player.field_70165_t + player.field_70170_p.field_73012_v.nextGaussian() * 0.5D,
                                                player.field_70163_u + player.field_70170_p.field_73012_v.nextGaussian() * 0.5D,
                                                player.field_70161_v + player.field_70170_p.field_73012_v.nextGaussian() * 0.5D,
                                                1, // Сколько частиц
                                                velX, velY, velZ,
                                                0.25D // Скорость
                                        );
                                    }
                                }

                                return;
                            }
                        }
                    }
                }
            }
        }

        // The reflection part is skipped when anything earlier canceled the event, when
        // field_72995_K is true, or when the entity is not an EntityPlayerMP.
        if (event.isCanceled()) return;
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();

        DamageSource src = event.getSource();
        // Damage whose type string is "thorns" is never reflected, which stops a chain of
        // reflections whenever the reflected hit itself arrives with that type.
        if ("thorns".equals(src.func_76355_l())) return;

        ArtifactProperties props = propsCache.get(player.func_110124_au());
        if (props == null) return;

        double thornsPercent = props.get(ArtifactStat.THORNS);
        if (thornsPercent <= 0) return;

        // Only a living attacker returned by func_76346_g() is hit; other sources end here.
        Entity attackerEntity = src.func_76346_g();
        if (!(attackerEntity instanceof EntityLivingBase)) return;

        EntityLivingBase attacker = (EntityLivingBase) attackerEntity;
        float original = event.getAmount();
        // Reflected damage is THORNS percent of the amount left after the fall and fire
        // reductions, and it is not subtracted from the player's own damage. Example: 8 damage
        // with THORNS 25 sends 2 to the attacker.
        float reflected = (float)(original * (thornsPercent / 100.0));
        if (reflected <= 0f) return;

        // The reflected hit is built from the player, so the attacker receives it with the player
        // as its source.
        DamageSource thornsDs = DamageSource.func_92087_a(player);
        attacker.func_70097_a(thornsDs, reflected);
    }

    // === увеличение прыжка через JumpHeightPercent ===
    @SubscribeEvent
    public void onLivingJump(LivingEvent.LivingJumpEvent event) {
        // Aims for a jump height of 1.25 plus percent/100 and scales the upward velocity by the
        // square root of the height ratio, treating height as proportional to the square of the
        // launch speed. Example: 25 percent gives 1.5 / 1.25 = 1.2, so field_70181_x is multiplied
        // by about 1.095.
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            ArtifactProperties props = propsCache.get(player.func_110124_au());
            if (props == null) return;

            double jumpBonusPercent = props.get(ArtifactStat.JUMP_HEIGHT_PERCENT);
            if (jumpBonusPercent == 0) return;

            // Целевая высота прыжка относительно базовой 1.25
            double targetHeight = 1.25 + (jumpBonusPercent / 100.0);

            // scaleFactor = sqrt(targetHeight / 1.25)
            double heightRatio = targetHeight / 1.25;
            double velocityMultiplier = Math.sqrt(heightRatio);

            // Важно: умножаем существующую скорость, а не устанавливаем с нуля
            player.field_70181_x *= velocityMultiplier;
        }
    }

    // === дополнительный лут ===
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent e) {
        // Проверяем, если убийца — игрок
        if (!(e.getSource().func_76346_g() instanceof EntityPlayer)) return;

        // Extra loot applies only when the source's func_76346_g() is a player; a player without a
        // cache entry reads EMPTY and stops at the check below.
        EntityPlayer p = (EntityPlayer) e.getSource().func_76346_g();
        double mobLoot = propsCache.getOrDefault(p.func_110124_au(), ArtifactProperties.EMPTY)
                .get(ArtifactStat.MOB_LOOT);

        if (mobLoot <= 0) return;

        Random rand = e.getEntityLiving().field_70170_p.field_73012_v;
        // New entities are gathered here and added after the loop, because adding to getDrops()
        // while the for-each walks it would disturb that iteration; it also means the added
        // entities are not boosted again.
        List<EntityItem> extraDrops = new ArrayList<>();

        for (EntityItem ei : e.getDrops()) {
            ItemStack stack = ei.func_92059_d();
            if (stack.func_190926_b()) continue;

            // Get the original drop count from the dropped stack
            int baseCount = stack.func_190916_E();

            // Calculate how many extra items to add based on the drop count and MobLoot %
            int extra = 0;
            // For each stack, every whole 100 percent adds baseCount more items, and the remaining
            // fraction gives each single item one independent roll. Example: MOB_LOOT 150 on a
            // stack of 2 adds 2, then two 50 percent rolls add 0 to 2 more.
            double chance = mobLoot / 100.0; // Chance to add extra items based on MobLoot %

            // Calculate guaranteed multipliers based on the chance
            if (chance >= 1.0) {
                int intPart = (int) chance;
                extra += baseCount * intPart; // Apply the whole number part to the base count
                chance -= intPart; // Leave only the fractional part
            }

            // Apply the fractional part of the chance
            if (chance > 0) {
                for (int i = 0; i < baseCount; i++) {
                    if (rand.nextDouble() < chance) {
                        extra++;
                    }
                }
            }

            // If extra count is greater than 0, add the extra items
            if (extra > 0) {
                // Stackable results fill the original stack up to func_77976_d() and spill the
                // rest into new item entities at the same position. Example: 40 plus 50 extra with
                // a limit of 64 leaves 64, plus one new entity holding 26.
                if (stack.func_77985_e()) {
                    int maxStack = stack.func_77976_d();
                    int totalCount = baseCount + extra;

                    if (totalCount <= maxStack) {
                        stack.func_190920_e(totalCount);
                    } else {
                        // Limit stack size to max stack size
                        stack.func_190920_e(maxStack);
                        int remaining = totalCount - maxStack;

                        // Create new EntityItems for leftover stacks
                        while (remaining > 0) {
                            int countToDrop = Math.min(remaining, maxStack);
                            ItemStack newStack = stack.func_77946_l();
                            newStack.func_190920_e(countToDrop);

                            EntityItem newEntity = new EntityItem(
                                    e.getEntityLiving().field_70170_p,
                                    ei.field_70165_t, ei.field_70163_u, ei.field_70161_v, newStack
                            );
                            newEntity.func_174869_p();
                            extraDrops.add(newEntity);

                            remaining -= countToDrop;
                        }
                    }
                } else {
                    // Create new EntityItems for non-stackable items
                    for (int i = 0; i < extra; i++) {
                        // Non-stackable drops get one new entity per extra item, each holding the
                        // result of func_77946_l() on the stack, instead of a larger count.
                        ItemStack newStack = stack.func_77946_l();
                        EntityItem newEntity = new EntityItem(
                                e.getEntityLiving().field_70170_p,
                                ei.field_70165_t, ei.field_70163_u, ei.field_70161_v, newStack
                        );
                        newEntity.func_174869_p();
                        extraDrops.add(newEntity);
                    }
                }
            }
        }

        // Add the extra drops to the original list
        e.getDrops().addAll(extraDrops);
    }

    /**
     * Vanilla blocks that isFortuneBlock accepts directly; the ore-dictionary prefixes filled
     * below catch further plant blocks by name.
     */
    private static final java.util.Set<net.minecraft.block.Block> FORTUNE_BLOCKS = new java.util.HashSet<>();
    private static final java.util.Set<String> PLANT_OREDICT_PREFIXES = new java.util.HashSet<>();

    // Инициализация ванильных блоков, на которые действует удача
    static {
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150365_q);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150482_ag);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150412_bA);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150369_x);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150449_bY);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150450_ax);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_180398_cJ);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150426_aN);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150435_aG);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150464_aj);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150459_bM);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150469_bN);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_185773_cZ);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150440_ba);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150423_aK);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150375_by);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150388_bm);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150329_H);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150398_cm);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150362_t);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150361_u);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150395_bd);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150392_bi);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150420_aW);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_150419_aX);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_185766_cS);
        FORTUNE_BLOCKS.add(net.minecraft.init.Blocks.field_185765_cR);

        // Префиксы OreDictionary для растений (на случай модовых)
        PLANT_OREDICT_PREFIXES.add("seed");
        // Prefixes must be lowercase, because isFortuneBlock lowercases the ore name before
        // calling startsWith; "tree" also matches names such as treeSapling or treeLeaves.
        PLANT_OREDICT_PREFIXES.add("crop");
        PLANT_OREDICT_PREFIXES.add("sapling");
        PLANT_OREDICT_PREFIXES.add("tree");
        PLANT_OREDICT_PREFIXES.add("flower");
        PLANT_OREDICT_PREFIXES.add("mushroom");
        PLANT_OREDICT_PREFIXES.add("berry");
        PLANT_OREDICT_PREFIXES.add("leaf");
        PLANT_OREDICT_PREFIXES.add("leaves");
    }

    // === Fortune → шанс удвоения ===
    @SubscribeEvent
    public void onHarvestDrops(net.minecraftforge.event.world.BlockEvent.HarvestDropsEvent e) {
        // Защита от NPE на уровне событий
        if (e == null) return;

        // Проверяем каждый шаг отдельно, чтобы легче было отлаживать
        if (!(e.getHarvester() instanceof EntityPlayer)) return;
        // Silk-touch harvests, air, blocks that isFortuneBlock rejects and a non-positive LUCK all
        // leave the drops untouched.
        EntityPlayer p = (EntityPlayer) e.getHarvester();
        if (p == null) return;

        // Проверяем, не из-за шелкового ли это касания (не нужно удваивать при шелковом касании)
        if (e.isSilkTouching()) return;

        // Проверяем блок
        net.minecraft.block.Block block = e.getState().func_177230_c();
        if (block == null) return;
        if (block == net.minecraft.init.Blocks.field_150350_a) return;

        // Проверяем, относится ли блок к тем, которые реагируют на Fortune
        if (!isFortuneBlock(block, e.getState())) return;

        // Получаем характеристики игрока
        ArtifactProperties props = propsCache.get(p.func_110124_au());
        // A player without a cache entry falls back to EMPTY, so LUCK reads as 0 and the method
        // returns.
        if (props == null) props = ArtifactProperties.EMPTY;

        double luck = props.get(ArtifactStat.LUCK);
        if (luck <= 0) return;

        // Проверяем мир
        if (e.getWorld() == null) return;

        // Проверяем генератор случайных чисел
        Random rand = e.getWorld().field_73012_v;
        if (rand == null) return;

        // Проверяем список дропов
        List<ItemStack> drops = e.getDrops();
        if (drops == null) return;

        // Теперь основной цикл обработки удвоения
        for (ItemStack drop : drops) {
            // Дополнительная проверка каждого дропа
            if (drop == null) continue;
            if (drop.func_190926_b()) continue;

            try {
                // One roll per drop stack, not per item. Up to 99, LUCK is the chance to add the
                // stack's own count once. Above that, each whole 100 adds baseCount for sure, and
                // LUCK modulo 100 is the chance of one more. Examples: 60 turns a stack of 3 into
                // 6 with a 60 percent chance; 250 gives 3 + 6 for sure and a 50 percent chance of
                // 3 more. Between 99 and 100, the multiplier is 0 and the whole value is the
                // chance.
                int baseCount = drop.func_190916_E();
                int bonusCount = 0;

                // Проверяем, больше ли luck 99 (для множественных гарантированных дропов)
                if (luck <= 99.0) {
                    // Шанс удвоения (≤99%)
                    double doubleChance = rand.nextDouble() * 100.0;
                    if (doubleChance < luck) {
                        bonusCount = baseCount;
                    }
                } else {
                    // Гарантированные множители плюс шанс на остаток (>99%)
                    int guaranteedMultiplier = (int) (luck / 100.0);
                    double extraChance = luck % 100.0;
                    bonusCount += baseCount * guaranteedMultiplier;

                    double doubleChance = rand.nextDouble() * 100.0;
                    if (doubleChance < extraChance) {
                        bonusCount += baseCount;
                    }
                }

                // The new count is capped at the stack's func_77976_d() and never set below 0; the
                // stack is changed in place inside the event's list.
                int newCount = baseCount + bonusCount;

                // Проверяем, чтобы не превысить максимальный размер стака
                if (newCount > drop.func_77976_d()) {
                    newCount = drop.func_77976_d();
                }

                // Защита от отрицательных значений
                if (newCount < 0) newCount = 0;

                drop.func_190920_e(newCount);
            } catch (Exception ex) {
                // Логируем ошибку, но не крашим сервер
                System.err.println("Error processing drop: " + ex.getMessage());
            }
        }
    }

    /**
     * Accepts a block listed in FORTUNE_BLOCKS, any IPlantable or IGrowable block, or one whose
     * item form has an ore-dictionary name starting with one of PLANT_OREDICT_PREFIXES. A block
     * for which func_150898_a yields null is rejected before the ore lookup.
     */
    private boolean isFortuneBlock(net.minecraft.block.Block block, net.minecraft.block.state.IBlockState state) {
        // Проверяем известные ванильные блоки
        if (FORTUNE_BLOCKS.contains(block)) {
            return true;
        }

        // Проверяем, является ли блок IPlantable (стандартный интерфейс Forge)
        if (block instanceof net.minecraftforge.common.IPlantable) {
            return true;
        }

        // Проверяем, является ли блок IGrowable (могущий расти)
        if (block instanceof net.minecraft.block.IGrowable) {
            return true;
        }

        // Проверяем через OreDictionary (для модовых растений)
        net.minecraft.item.Item item = net.minecraft.item.Item.func_150898_a(block);
        if (item == null) return false;

        // ItemStack с метаданными из состояния блока
        ItemStack stack = new ItemStack(block, 1, block.func_176201_c(state));
        // The probe stack carries the metadata from func_176201_c(state), so ore names registered
        // for only one variant of a block are matched per variant.
        if (stack.func_190926_b() || stack.func_77973_b() == null) return false;

        // An IllegalArgumentException from the ore lookup is swallowed, and the block then counts
        // as not fortune-affected.
        try {
            int[] oreIDs = net.minecraftforge.oredict.OreDictionary.getOreIDs(stack);
            for (int id : oreIDs) {
                String oreName = net.minecraftforge.oredict.OreDictionary.getOreName(id).toLowerCase();
                for (String prefix : PLANT_OREDICT_PREFIXES) {
                    if (oreName.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        } catch (IllegalArgumentException ex) {
            // Могут возникать ошибки с OreDictionary, пропускаем
        }

        return false;
    }

    // ===== Ранги =====
    private void applySpeed(EntityPlayer p, double percent) {
        // Operation 2 multiplies the attribute by (1 + value). With MIN_MOVEMENT_SPEED at 0, the
        // floor MIN / base - 1 is -1, so a large negative percent stops at a multiplier of 0.
        // Example: -150 percent becomes -1.5 and is raised to -1.0.
        removeModifier(p, SharedMonsterAttributes.field_111263_d, UUID_SPEED);
        if (percent != 0.0) {
            double value = percent / 100.0;
            // Защита от уведения ниже 0
            value = Math.max(value, MIN_MOVEMENT_SPEED / p.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b() - 1.0);
            p.func_110148_a(SharedMonsterAttributes.field_111263_d)
                    .func_111121_a(new AttributeModifier(UUID_SPEED, "artifact_speed", value, 2));
        }
    }

    private void applyHealth(EntityPlayer p, double hp) {
        // A flat amount added with operation 0. The floor keeps base plus this bonus at 0.5 or
        // more, without counting other modifiers. Example: base 20 and -25 hit a floor of -19.5.
        removeModifier(p, SharedMonsterAttributes.field_111267_a, UUID_HEALTH);
        if (hp != 0.0) {
            // Защита от уведения ниже минимального порога (0.5 хп)
            hp = Math.max(hp, MIN_MAX_HEALTH - p.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
            p.func_110148_a(SharedMonsterAttributes.field_111267_a)
                    .func_111121_a(new AttributeModifier(UUID_HEALTH, "artifact_health", hp, 0));
            // When the new maximum from func_110138_aP() is below func_110143_aJ(), the latter is
            // lowered to it.
            if (p.func_110143_aJ() > p.func_110138_aP()) {
                p.func_70606_j(p.func_110138_aP());
            }
        }
    }

    private void applyDamage(EntityPlayer p, double dmg) {
        // Same flat scheme as the health rank, with a floor of 0 minus the base, so base plus
        // bonus never drops below 0.
        removeModifier(p, SharedMonsterAttributes.field_111264_e, UUID_DAMAGE);
        if (dmg != 0.0) {
            // Защита от уведения ниже 0
            dmg = Math.max(dmg, MIN_ATTACK_DAMAGE - p.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b());
            p.func_110148_a(SharedMonsterAttributes.field_111264_e)
                    .func_111121_a(new AttributeModifier(UUID_DAMAGE, "artifact_damage", dmg, 0));
        }
    }

    private void applyArmor(EntityPlayer p, double armor) {
        // Flat armor bonus, floored in the same way so that base plus bonus stays at 0 or more.
        removeModifier(p, SharedMonsterAttributes.field_188791_g, UUID_ARMOR);
        if (armor != 0.0) {
            // Защита от уведения ниже 0
            armor = Math.max(armor, MIN_ARMOR - p.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111125_b());
            p.func_110148_a(SharedMonsterAttributes.field_188791_g)
                    .func_111121_a(new AttributeModifier(UUID_ARMOR, "artifact_armor", armor, 0));
        }
    }

    private void applyKBRes(EntityPlayer p, double percent) {
        // The percent becomes a fraction added with operation 0; for example, 30 percent adds 0.3,
        // and the floor stops base plus value at 0.
        removeModifier(p, SharedMonsterAttributes.field_111266_c, UUID_KB_RES);
        if (percent != 0.0) {
            double value = percent / 100.0;
            // Защита от уведения ниже 0
            value = Math.max(value, MIN_KNOCKBACK_RESIST - p.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b());
            p.func_110148_a(SharedMonsterAttributes.field_111266_c)
                    .func_111121_a(new AttributeModifier(UUID_KB_RES, "artifact_kb_res", value, 0));
        }
    }

    private void applyAttackSpeed(EntityPlayer p, double percent) {
        // Same as applySpeed: operation 2, with a floor that keeps the multiplier at 0 or above.
        removeModifier(p, SharedMonsterAttributes.field_188790_f, UUID_ATKSPD);
        if (percent != 0.0) {
            double value = percent / 100.0;
            // Защита от уведения ниже 0
            value = Math.max(value, MIN_ATTACK_SPEED / p.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111125_b() - 1.0);
            p.func_110148_a(SharedMonsterAttributes.field_188790_f)
                    .func_111121_a(new AttributeModifier(UUID_ATKSPD, "artifact_attack_speed", value, 2));
        }
    }

    // === Процентные статы ===
    private void applyArmorPercent(EntityPlayer p, double percent) {
        // No floor here, unlike the rank version; under operation 2, a percent at or below -100
        // gives a multiplier of 0 or less.
        removeModifier(p, SharedMonsterAttributes.field_188791_g, UUID_ARMOR_PERCENT);
        if (percent != 0.0) {
            double value = percent / 100.0;
            p.func_110148_a(SharedMonsterAttributes.field_188791_g)
                    .func_111121_a(new AttributeModifier(UUID_ARMOR_PERCENT, "artifact_armor_percent", value, 2));
        }
    }

    private void applyHealthPercent(EntityPlayer p, double percent) {
        // Scales the maximum by the percent under operation 2 and then lowers func_110143_aJ() to
        // the new func_110138_aP() if needed. Example: 25 percent adds 0.25, a multiplier of 1.25.
        removeModifier(p, SharedMonsterAttributes.field_111267_a, UUID_HEALTH_PERCENT);
        if (percent != 0.0) {
            double value = percent / 100.0;
            p.func_110148_a(SharedMonsterAttributes.field_111267_a)
                    .func_111121_a(new AttributeModifier(UUID_HEALTH_PERCENT, "artifact_health_percent", value, 2));
            if (p.func_110143_aJ() > p.func_110138_aP()) {
                p.func_70606_j(p.func_110138_aP());
            }
        }
    }

    private void applyDamagePercent(EntityPlayer p, double percent) {
        // Percentage damage under its own id, with no floor.
        removeModifier(p, SharedMonsterAttributes.field_111264_e, UUID_DAMAGE_PERCENT);
        if (percent != 0.0) {
            double value = percent / 100.0;
            p.func_110148_a(SharedMonsterAttributes.field_111264_e)
                    .func_111121_a(new AttributeModifier(UUID_DAMAGE_PERCENT, "artifact_damage_percent", value, 2));
        }
    }

    // === инфекции: урон раз в 20 тиков за превышение 1.0 ===
    private void applyInfections(EntityPlayer p, ArtifactProperties props) {
        // Each of the five stats adds only its excess over 1.0. Example: COLD 1.5 and RAD 2.0 add
        // 0.5 + 1.0, so 1.5 damage from DamageSource.field_76376_m is dealt whenever
        // field_70173_aa is a multiple of 20; values of 1.0 or less add nothing.
        double dmg = 0.0;
        for (ArtifactStat inf : Arrays.asList(
                ArtifactStat.COLD,
                ArtifactStat.RAD,
                ArtifactStat.TERM,
                ArtifactStat.PSI,
                ArtifactStat.BIO
        )) {
            double val = props.get(inf);
            if (val > 1.0) dmg += (val - 1.0);
        }

        if (dmg > 0 && p.field_70173_aa % 20 == 0) {
            p.func_70097_a(DamageSource.field_76376_m, (float) dmg);
        }
    }

    // === Общие утилиты ===
    private void removeModifier(EntityPlayer p, net.minecraft.entity.ai.attributes.IAttribute attr, UUID id) {
        // Does nothing when the attribute instance is absent or holds no modifier with this id, so
        // it can run before every add on every tick.
        IAttributeInstance inst = p.func_110148_a(attr);
        if (inst != null) {
            AttributeModifier existing = inst.func_111127_a(id);
            if (existing != null) inst.func_111124_b(existing);
        }
    }

    private void clearModifiers(EntityPlayer p) {
        // Covers the six rank ids, the three percent ids and the haste modifier, the same set the
        // tick applies.
        removeModifier(p, SharedMonsterAttributes.field_111263_d, UUID_SPEED);
        removeModifier(p, SharedMonsterAttributes.field_111267_a,      UUID_HEALTH);
        removeModifier(p, SharedMonsterAttributes.field_111264_e,   UUID_DAMAGE);
        removeModifier(p, SharedMonsterAttributes.field_188791_g,           UUID_ARMOR);
        removeModifier(p, SharedMonsterAttributes.field_111266_c, UUID_KB_RES);
        removeModifier(p, SharedMonsterAttributes.field_188790_f,    UUID_ATKSPD);
        removeModifier(p, SharedMonsterAttributes.field_188791_g,              UUID_ARMOR_PERCENT);
        removeModifier(p, SharedMonsterAttributes.field_111267_a,         UUID_HEALTH_PERCENT);
        removeModifier(p, SharedMonsterAttributes.field_111264_e,      UUID_DAMAGE_PERCENT);
        PlayerHaste.removeModifier(p);
    }

    // === сброс таймеров ===
    private void resetHungerTimer(EntityPlayer p) {
        // Removes the counter key rather than writing 0, as resetRegenTimer does.
        p.getEntityData().func_82580_o(NBT_HUNGER_TICK);
    }

    // Поиск контейнера артефактов игрока
    private ItemStack findContainer(EntityPlayer player) {
        // Reads the container item from the player's container capability, falling back to
        // ItemStack.field_190927_a when the capability is absent.
        IPlayerContainerData pdata = player.getCapability(ModCapabilities.PLAYER_CONTAINER_CAP, null);
        return pdata != null ? pdata.getContainerItem() : ItemStack.field_190927_a;
    }

    // === REGEN с абсолютным числом ===
    private void applyRegenPotionLike(EntityPlayer p, double speedPercent, double absoluteAmount) {
        // Если процент отрицательный или НУЛЕВОЙ → регена нет
        if (speedPercent <= 0.0 || p.func_110143_aJ() >= p.func_110138_aP()) {
            // The counter is set to 0 when the percent is not positive or func_110143_aJ() has
            // already reached func_110138_aP(), so no progress is kept across a period at full
            // value.
            resetRegenTimer(p);
            return;
        }

        // Процент ускоряет регенерацию (как Speed)
        double factor = 1.0 + speedPercent / 100.0;
        int baseInterval = ArtifactRarityConfig.baseRegenIntervalTicks;
        // The interval is computed as in applyHungerRestore: base divided by (1 + percent/100),
        // floored, with a minimum of 2. The heal amount is 1 plus REGEN_AMOUNT, so with an
        // interval of 30 and REGEN_AMOUNT 0.5, func_70691_i(1.5f) runs every 30 ticks.
        int interval = (int) Math.max(2, Math.floor(baseInterval / factor));

        // АБСОЛЮТНОЕ число = стандартный реген + бонус
        float healAmount = 1.0f + (float) absoluteAmount;  // 1.0 + бонус от артефакта

        int t = p.getEntityData().func_74762_e(NBT_REGEN_TICK);
        t++;
        if (t >= interval) {
            p.func_70691_i(healAmount);  // Абсолютное значение
            t = 0;
        }
        p.getEntityData().func_74768_a(NBT_REGEN_TICK, t);
    }

    /**
     * Writes 0 to NBT_REGEN_TICK; called from the cleanup path and whenever regen is inactive.
     */
    private void resetRegenTimer(EntityPlayer p) {
        p.getEntityData().func_74768_a(NBT_REGEN_TICK, 0);
    }
}
