/*
 * Puts items into a player's inventory. The eight overloads differ only in how they prepare a
 * single prototype stack: plain, enchanted at maximum level, dye-colored, display-named, level-2
 * potion, and combinations of these. Each overload then runs the same loop, which hands that stack
 * to the inventory in amounts no larger than the material's maximum stack size, and each one
 * returns true.
 */
package com.velronix.mcbasewars;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class UtilPlayer {

	/**
	 * numOfItems is split into full stacks followed by one remainder. For 150 of a material that
	 * stacks to 64, the loop adds 64, 64, then 22. The same ItemStack object has its amount reset
	 * before each addItem call. A count of zero or less adds nothing, and the result is true in
	 * every case.
	 */
	public static boolean addItems(Player ply, Material mat, int numOfItems) {
		ItemStack boughtItem = new ItemStack(mat);
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * Each enchantment is added at its own maximum level before the stacking loop, and a null
	 * array means no enchantments. Bukkit's addEnchantment throws for an enchantment the material
	 * can't take, and that happens before any item is given.
	 */
	public static boolean addItems(Player ply, Material mat, int numOfItems, Enchantment[] enchantments) {
		ItemStack boughtItem = new ItemStack(mat);
		if (enchantments != null)
			for (int i = 0; i < enchantments.length; i++)
				boughtItem.addEnchantment(enchantments[i], enchantments[i].getMaxLevel());
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * color.getData() becomes the stack's damage value, which selects the colored variant of
	 * materials such as wool. A null color throws when the stack is built.
	 */
	public static boolean addItems(Player ply, Material mat, int numOfItems, DyeColor color) {
		ItemStack boughtItem = new ItemStack(mat, 1, color.getData());
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * The display name goes through capitalizeAll, so "iron-sword" becomes "Iron Sword" on every
	 * stack given.
	 */
	public static boolean addItems(Player ply, Material mat, int numOfItems, String name) {
		ItemStack boughtItem = new ItemStack(mat);
		ItemMeta biMeta = boughtItem.getItemMeta();
		biMeta.setDisplayName(UtilString.capitalizeAll(name));
		boughtItem.setItemMeta(biMeta);
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * Sets the capitalized display name first, then adds the enchantments at maximum level to the
	 * same stack.
	 */
	public static boolean addItems(Player ply, Material mat, int numOfItems, Enchantment[] enchantments, String name) {
		ItemStack boughtItem = new ItemStack(mat);
		ItemMeta biMeta = boughtItem.getItemMeta();
		biMeta.setDisplayName(UtilString.capitalizeAll(name));
		boughtItem.setItemMeta(biMeta);
		if (enchantments != null)
			for (int i = 0; i < enchantments.length; i++)
				boughtItem.addEnchantment(enchantments[i], enchantments[i].getMaxLevel());
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * Sets the dye damage value when the stack is built, then the capitalized display name.
	 */
	public static boolean addItems(Player ply, Material mat, int numOfItems, DyeColor color, String name) {
		ItemStack boughtItem = new ItemStack(mat, 1, color.getData());
		ItemMeta biMeta = boughtItem.getItemMeta();
		biMeta.setDisplayName(UtilString.capitalizeAll(name));
		boughtItem.setItemMeta(biMeta);
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * Builds a level-2 potion of the given type, made splash when requested, and applies it to a
	 * plain POTION stack. Stacking then follows POTION's own maximum stack size.
	 */
	public static boolean addItems(Player ply, PotionType pot, boolean splash, int numOfItems) {
		final Material mat = Material.POTION;
		Potion potion;
		if (splash)
			potion = new Potion(pot, 2).splash();
		else
			potion = new Potion(pot, 2);
		ItemStack boughtItem = new ItemStack(mat);
		potion.apply(boughtItem);
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

	/**
	 * Sets the display name first and applies the level-2 potion to the same stack afterwards.
	 */
	public static boolean addItems(Player ply, PotionType pot, boolean splash, int numOfItems, String name) {
		final Material mat = Material.POTION;
		Potion potion;
		if (splash)
			potion = new Potion(pot, 2).splash();
		else
			potion = new Potion(pot, 2);
		ItemStack boughtItem = new ItemStack(mat);
		ItemMeta biMeta = boughtItem.getItemMeta();
		biMeta.setDisplayName(UtilString.capitalizeAll(name));
		boughtItem.setItemMeta(biMeta);
		potion.apply(boughtItem);
		while (numOfItems > 0) {
			if (numOfItems >= mat.getMaxStackSize()) {
				numOfItems -= mat.getMaxStackSize();
				boughtItem.setAmount(mat.getMaxStackSize());
				ply.getInventory().addItem(boughtItem);
			} else if (numOfItems != 0) {
				boughtItem.setAmount(numOfItems);
				numOfItems = 0;
				ply.getInventory().addItem(boughtItem);
			}
		}
		return true;
	}

}
