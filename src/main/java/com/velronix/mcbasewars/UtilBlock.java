/*
 * Maps between the plugin's tracked block kinds, Bukkit materials and text. getMaterial turns a
 * BlocksKeptTrackOf value into a Material, materialToString gives a name for players, and
 * materialToPDArray gives a short key. isMaterialProp builds the set of tracked materials from
 * getMaterial and treats every other material as a prop, so getMaterial and the enum have to stay
 * in step.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

import com.velronix.mcbasewars.PlayerData.BlocksKeptTrackOf;

public class UtilBlock {

	/**
	 * Each enum constant listed here maps to the Bukkit material of the same name.
	 */
	public static Material getMaterial(BlocksKeptTrackOf type) {
		if (type == BlocksKeptTrackOf.COAL_BLOCK)
			return Material.COAL_BLOCK;
		else if (type == BlocksKeptTrackOf.QUARTZ_BLOCK)
			return Material.QUARTZ_BLOCK;
		else if (type == BlocksKeptTrackOf.REDSTONE_BLOCK)
			return Material.REDSTONE_BLOCK;
		else if (type == BlocksKeptTrackOf.HOPPER)
			return Material.HOPPER;
		else if (type == BlocksKeptTrackOf.IRON_BLOCK)
			return Material.IRON_BLOCK;
		else if (type == BlocksKeptTrackOf.GOLD_BLOCK)
			return Material.GOLD_BLOCK;
		else if (type == BlocksKeptTrackOf.LAPIS_BLOCK)
			return Material.LAPIS_BLOCK;
		else if (type == BlocksKeptTrackOf.DIAMOND_BLOCK)
			return Material.DIAMOND_BLOCK;
		else if (type == BlocksKeptTrackOf.EMERALD_BLOCK)
			return Material.EMERALD_BLOCK;
		else if (type == BlocksKeptTrackOf.BEACON)
			return Material.BEACON;
		else if (type == BlocksKeptTrackOf.WORKBENCH)
			return Material.WORKBENCH;
		else if (type == BlocksKeptTrackOf.DROPPER)
			return Material.DROPPER;
		else if (type == BlocksKeptTrackOf.ENCHANTMENT_TABLE)
			return Material.ENCHANTMENT_TABLE;
		else if (type == BlocksKeptTrackOf.IRON_PLATE)
			return Material.IRON_PLATE;
		// Returned for a null type or for any constant without a branch above.
		return null;
	}
	
	/**
	 * Tracked materials get fixed names, for example DROPPER gives "money vault". Any other
	 * material falls back to cleanse of its enum name, so STONE gives "stone". A null material
	 * throws a NullPointerException at mat.toString().
	 */
	public static String materialToString(Material mat) {
		if (mat == Material.COAL_BLOCK)
			return "coal money printer";
		else if (mat == Material.QUARTZ_BLOCK)
			return "quartz money printer";
		else if (mat == Material.REDSTONE_BLOCK)
			return "redstone money printer";
		else if (mat == Material.HOPPER)
			return "hopper money printer";
		else if (mat == Material.IRON_BLOCK)
			return "iron money printer";
		else if (mat == Material.GOLD_BLOCK)
			return "gold money printer";
		else if (mat == Material.LAPIS_BLOCK)
			return "lapis money printer";
		else if (mat == Material.DIAMOND_BLOCK)
			return "diamond money printer";
		else if (mat == Material.EMERALD_BLOCK)
			return "emerald money printer";
		else if (mat == Material.BEACON)
			return "beacon money printer";
		else if (mat == Material.WORKBENCH)
			return "supply table";
		else if (mat == Material.DROPPER)
			return "money vault";
		else if (mat == Material.ENCHANTMENT_TABLE)
			return "radar";
		else if (mat == Material.IRON_PLATE)
			return "spawn point";
		else return UtilString.cleanse(mat.toString());
	}
	
	/**
	 * Maps the same materials to short camel-case keys and adds TNT as "c4". The == tests don't
	 * fail on null, so a null material reaches its own branch and returns null. Every other
	 * material gives "prop".
	 */
	public static String materialToPDArray(Material mat) {
		if (mat == Material.COAL_BLOCK)
			return "coalPrinter";
		else if (mat == Material.QUARTZ_BLOCK)
			return "quartzPrinter";
		else if (mat == Material.REDSTONE_BLOCK)
			return "redstonePrinter";
		else if (mat == Material.HOPPER)
			return "hopperPrinter";
		else if (mat == Material.IRON_BLOCK)
			return "ironPrinter";
		else if (mat == Material.GOLD_BLOCK)
			return "goldPrinter";
		else if (mat == Material.LAPIS_BLOCK)
			return "lapisPrinter";
		else if (mat == Material.DIAMOND_BLOCK)
			return "diamondPrinter";
		else if (mat == Material.EMERALD_BLOCK)
			return "emeraldPrinter";
		else if (mat == Material.BEACON)
			return "beaconPrinter";
		else if (mat == Material.WORKBENCH)
			return "supplyTable";
		else if (mat == Material.DROPPER)
			return "moneyVault";
		else if (mat == Material.ENCHANTMENT_TABLE)
			return "radar";
		else if (mat == Material.IRON_PLATE)
			return "spawn";
		else if (mat == Material.TNT)
			return "c4";
		else if (mat == null)
			return null;
		else return "prop";
	}
	
	/**
	 * Returns false for any material that getMaterial yields for some tracked kind and true
	 * otherwise. For example, BEACON gives false and TNT gives true, so TNT counts as a prop here
	 * even though materialToPDArray keys it as "c4".
	 */
	public static boolean isMaterialProp(Material mat) {
		List<Material> mats = new ArrayList<Material>();
		for (BlocksKeptTrackOf bkto : BlocksKeptTrackOf.values())
			mats.add(getMaterial(bkto));
		// pmat.equals(mat) is false when mat is null, so a null material counts as a prop.
		for (Material pmat : mats)
			if (pmat.equals(mat))
				return false;
		return true;
	}
	
}
