/*
 * Tracks one player's money vault: its stored amount, its block, its upgrade level up to 4, and
 * how much has been spent on it. The constructor reads the base price from store.yml through the
 * plugin's storeConfig, and that price is both the first upgrade cost and the starting total
 * spent. Each later upgrade doubles the cost, and the charge always comes from the owning
 * PlayerData. destroy pays out part of the stored amount and of totalSpent to whoever breaks the
 * vault.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoneyVault {

    //inst variables
    private long amount;
    private Block block;
    private int upgradeLevel;
    private int maxUpgradeLevel = 4;
    private long price;
    /**
     * Begins at the purchase price and grows only through the charging upgrade(Player); the
     * uncharged upgrade() leaves it unchanged.
     */
    private long totalSpent;
    /**
     * Cost of the most recent upgrade; the next one costs double, except from level 0, which
     * always costs the base price.
     */
    private long upgradeCost;

    //ref variables
    private PlayerData parentPD = null;

    public MoneyVault(PlayerData parentPD) {
        this.amount = 0;
        this.upgradeLevel = 0;
        this.parentPD = parentPD;

        // Requires the plugin to be enabled, since storeConfig is assigned in its onEnable.
        CustomConfigHandler storeConfigHandler = ((MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars")).storeConfig;
        price = storeConfigHandler.getConfig().getLong("base.vault");
        totalSpent = price;
        upgradeCost = price;

    }

    public void destroy(CommandSender destroyer) {
        //share of the stored amount grows with the upgrade level, plus part of the total spent
        long redemption = (long)(amount * ((1 + upgradeLevel) / 5.0) + (totalSpent * 0.325));
        if(destroyer != null) {
            destroyer.sendMessage(ChatColor.YELLOW + "You have received " + UtilString.formatMoney(redemption) + " for destroying a money vault.");
            PlayerData PD = PlayerDataHandler.findPlayerData(destroyer.getName());
            if(PD != null) {
                PD.playerBalance += redemption;
            }
        }
        upgradeLevel = 0;
        amount = 0;
        clearBlock();
    }

    public boolean upgrade(Player ply) {
        if(upgradeLevel >= maxUpgradeLevel) {
            return ErrorMessage.alreadyFullyUpgraded(ply);
        }
        // The cost is worked out on a copy first, so an unaffordable attempt leaves upgradeCost
        // unchanged. With a base price of 100, going from level 0 to 4 costs 100, 200, 400 and
        // then 800.
        long tempUpgradeCost = upgradeCost;
        if(upgradeLevel == 0) {
            tempUpgradeCost = price;
        }
        else {
            tempUpgradeCost *= 2;
        }

        // The owner's balance is checked and charged even when a different player starts the
        // upgrade.
        if(parentPD.playerBalance >= tempUpgradeCost) {
            if(upgradeLevel == 0) {
                upgradeCost = price;
            }
            else {
                upgradeCost *= 2;
            }
            upgradeLevel ++;
            // The name match ignores case, and an owner who is offline gets no message.
            if(!ply.getName().equalsIgnoreCase(parentPD.username)) {
                ply.sendMessage(ChatColor.YELLOW + "You have upgraded the money vault of " + parentPD.username + " for " + UtilString.formatMoney(upgradeCost));
            }
            else {
                if(Bukkit.getServer().getPlayer(parentPD.username) != null) {
                    Bukkit.getServer().getPlayer(parentPD.username).sendMessage(ChatColor.YELLOW + "You have upgraded your money vault for " + UtilString.formatMoney(upgradeCost) + ".");
                }
            }
            parentPD.playerBalance -= upgradeCost;
            totalSpent += upgradeCost;
            return true;
        }
        else {
            return ErrorMessage.insufficientFunds(ply);
        }
    }

    /**
     * Advances the level and the cost sequence exactly like the charging version, but without
     * charging anyone, sending messages or adding to totalSpent.
     */
    public boolean upgrade() {
        if(upgradeLevel >= maxUpgradeLevel) {
            return false;
        }
        if(upgradeLevel == 0) {
            upgradeCost = price;
        }
        else {
            upgradeCost *= 2;
        }
        upgradeLevel ++;
        return true;
    }

//GETTERS

    public long getAmount() {
        return amount;
    }

    public Block getBlock() {
        return block;
    }

    public int getUpgrade() {
        return upgradeLevel;
    }

    public PlayerData getParent() {
        return parentPD;
    }

//SETTERS

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public void clearBlock() {
        this.block = null;
    }

}
