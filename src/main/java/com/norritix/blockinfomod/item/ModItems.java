/*
 * Collects the mod's five items in one deferred register tied to the mod ID; each entry passes a
 * factory, so an item is built only when the register runs rather than when this class loads.
 * register hands that register to an event bus, and these RegistryObject fields get their items
 * only after that hookup.
 */
package com.norritix.blockinfomod.item;

import com.norritix.blockinfomod.BlockInfoMod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every name registered below is namespaced by BlockInfoMod.MOD_ID.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, BlockInfoMod.MOD_ID);

    // 示例物品：红宝石
    public static final RegistryObject<Item> RUBY = ITEMS.register("ruby",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    // 示例物品：蓝宝石
    public static final RegistryObject<Item> SAPPHIRE = ITEMS.register("sapphire",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    // ⭐ 信息魔杖（右键方块显示详细信息）
    public static final RegistryObject<Item> INFO_WAND = ITEMS.register("info_wand",
            () -> new InfoWandItem(new Item.Properties().m_41497_(Rarity.RARE)));

    // 晶石碎片
    public static final RegistryObject<Item> CRYSTAL_SHARD = ITEMS.register("crystal_shard",
            () -> new Item(new Item.Properties()));

    // 能量核心
    public static final RegistryObject<Item> ENERGY_CORE = ITEMS.register("energy_core",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Call this once with an event bus; ITEMS then registers its entries when that bus posts the
     * registry event.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
