// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit;

import java.util.Locale;

// The game's item ids; tools, weapons, armour, bows and potions stack to 1.
public enum Material {
	AIR(0), STONE(1), COBBLESTONE(4), WOOD(5), LAPIS_BLOCK(22), DISPENSER(23), WOOL(35), GOLD_BLOCK(41),
	IRON_BLOCK(42), TNT(46), OBSIDIAN(49), CHEST(54), DIAMOND_BLOCK(57), WORKBENCH(58), IRON_FENCE(101),
	NETHER_FENCE(113), ENCHANTMENT_TABLE(116), REDSTONE_LAMP_OFF(123), REDSTONE_LAMP_ON(124),
	EMERALD_BLOCK(133), BEACON(138), ANVIL(145), IRON_PLATE(148), REDSTONE_BLOCK(152), HOPPER(154),
	QUARTZ_BLOCK(155), DROPPER(158), COAL_BLOCK(173),
	IRON_PICKAXE(257, 1), BOW(261, 1), ARROW(262), DIAMOND(264), IRON_INGOT(265), IRON_SWORD(267, 1),
	WOOD_SWORD(268, 1), WOOD_PICKAXE(270, 1), STONE_SWORD(272, 1), STONE_PICKAXE(274, 1),
	DIAMOND_SWORD(276, 1), DIAMOND_PICKAXE(278, 1), IRON_HOE(292, 1), DIAMOND_HOE(293, 1), GOLD_HOE(294, 1),
	IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1), POTION(373, 1);

	private final int id;
	private final int maxStackSize;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStackSize) {
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	public static Material matchMaterial(String name) {
		try {
			// A numeric name like "49" gives null here, whereas Bukkit's matchMaterial looks it up
			// by id. Hyphens become underscores here, but Bukkit strips them.
			return valueOf(name.trim().toUpperCase(Locale.ROOT).replaceAll("[ -]+", "_"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
