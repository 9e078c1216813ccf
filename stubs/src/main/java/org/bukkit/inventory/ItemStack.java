// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(int typeId) {
		this(typeId, 1);
	}

	public ItemStack(int typeId, int amount) {
		this(Material.getMaterial(typeId), amount);
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	// Null for air; otherwise a copy.
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : metaOrEmpty().clone();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		if (!enchantment.canEnchantItem(this) || level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException(enchantment + " level " + level + " cannot go on " + type);
		}
		meta = metaOrEmpty().clone();
		meta.addEnchant(enchantment, level, false);
	}

	// Equal but for the amount: type, durability and meta.
	public boolean isSimilar(ItemStack stack) {
		return stack != null && stack.type == type && stack.durability == durability && stack.metaOrEmpty().equals(metaOrEmpty());
	}

	private ItemMeta metaOrEmpty() {
		return meta == null ? new ItemMeta() : meta;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack stack && stack.amount == amount && isSimilar(stack);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, metaOrEmpty());
	}

	/**
	 * Prints the amount, the type, any data value, the display name and the enchantments, unlike
	 * Bukkit's ItemStack, whose text has the form ItemStack{TYPE x amount, meta}.
	 */
	@Override
	public String toString() {
		ItemMeta shown = metaOrEmpty();
		return amount + " " + type + (durability != 0 ? ":" + durability : "")
				+ (shown.hasDisplayName() ? " \"" + shown.getDisplayName() + "\"" : "")
				+ (shown.getEnchants().isEmpty() ? "" : " " + shown.getEnchants());
	}
}
