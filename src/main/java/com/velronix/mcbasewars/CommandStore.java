/*
 * Handles the /store command for players. One word lists the store categories, shows help, or
 * lists the items and prices in one category. Three to five words price, sell or describe a single
 * item. Categories, items and base prices all come from the plugin's store configuration:
 * top-level keys are categories, and keys inside each category section map an item to a price. A
 * purchase takes the multiplied price from the player's PlayerData balance, hands over goods
 * through UtilPlayer.addItems, and adds the price back if nothing was given. Item descriptions are
 * delegated to the StoreHelp classes, and help() prints usage whenever the argument count fits no
 * other form.
 */
package com.velronix.mcbasewars;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionType;

/**
 * Stateless holder of the two static entry points. Each call looks up the plugin, its store
 * configuration and the player's data afresh, so nothing is carried between commands.
 */
public class CommandStore
{
    // Syntax: /store [buy{['price' - does not require amount]} / catag / help] (catag) (item) (amount)
    public static boolean help(CommandSender sender)
    {
        // Each array is passed to UtilString.cmdOptions to render one slot of the usage line. The
        // first array lists the accepted subcommands; the other three hold a single placeholder
        // word each.
        String[] subcommands = {"buy", "price", "help", "catagories"};
        String[] categoryOptions = {"catagory"};
        String[] itemOptions = {"item"};
        String[] amountOptions = {"amount"};
        
        // The first line shows the full word order that run expects: action, category, item, then
        // an optional amount.
        sender.sendMessage(ChatColor.GRAY + "/store " + UtilString.cmdOptions(subcommands) + " " + UtilString.cmdOptions(categoryOptions) + " " + UtilString.cmdOptions(itemOptions) + " " + UtilString.cmdOptions(amountOptions));
        sender.sendMessage(ChatColor.GRAY + "/store catagories" + ChatColor.YELLOW + " for a list of catagories.");
        sender.sendMessage(ChatColor.GRAY + "/store " + ChatColor.GREEN + "catagory" + ChatColor.GRAY + ChatColor.YELLOW + " for items in a catagory.");
        sender.sendMessage(ChatColor.GRAY + "/store price " + UtilString.cmdOptions(categoryOptions) + " " + UtilString.cmdOptions(itemOptions) + ChatColor.YELLOW + " for the price of an item.");
        sender.sendMessage(ChatColor.GRAY + "/store buy " + UtilString.cmdOptions(categoryOptions) + " " + UtilString.cmdOptions(itemOptions) + " " + UtilString.cmdOptions(amountOptions) + ChatColor.YELLOW + " to buy an item.");
        sender.sendMessage(ChatColor.GRAY + "/store help " + UtilString.cmdOptions(categoryOptions) + " " + UtilString.cmdOptions(itemOptions) + ChatColor.YELLOW + " to get more info about an item.");
        // run applies this default when no fourth word is given, or when the only word after the
        // item is ammo and cannot be read as a number.
        sender.sendMessage(ChatColor.YELLOW + "NOTE: amount defaults to 1 unit.");
        // These multipliers match run: bow ammo gives amount × 32 arrows and sword ammo gives
        // amount × 4 items, so an amount of 3 means 96 arrows or 12 sword ammo items.
        sender.sendMessage(ChatColor.YELLOW + "Bow ammo comes in units of 32, " + "sword ammo comes in units of 4");
        
        return true;
    }
    
    // For all category names, both plural and singular are acceptable.
    public static boolean run(CommandSender sender, String[] args)
    {
        // Every branch below looks up data for the sender as a player or casts it to Player, so
        // console senders are turned away here.
        if(!(sender instanceof Player))
        {
            return ErrorMessage.mustBePlayer(sender);
        }
        
        if(args.length == 1)
        {
            // The running plugin is found by its registered name and cast; its storeConfig field
            // is the handler whose getConfig() supplies categories and prices.
            MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
            CustomConfigHandler storeConfig = plugin.storeConfig;
            
            // The words catagories and help are checked before category matching, so they are
            // always treated as subcommands here, never as category names.
            if(args[0].equalsIgnoreCase("catagories"))
            {
                // getKeys(false) returns only the top-level keys, which this code treats as the
                // category names.
                Set<String> keys = storeConfig.getConfig().getKeys(false);
                sender.sendMessage(ChatColor.YELLOW + "Catagories:");
                for(String key : keys)
                {
                    sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key));
                }
                return true;
            }
            else if(args[0].equalsIgnoreCase("help"))
            {
                // A one-word help shows the general usage; help for a single item needs the
                // three-word form handled further down.
                return CommandStore.help(sender);
            }
            
            // args[0] is overwritten with its singularized form, so the error message and the
            // heading below both show that form rather than the exact word typed.
            Set<String> categoryKeys = storeConfig.getConfig().getKeys(false);
            String category = null;
            args[0] = UtilString.singularize(args[0]);
            for(String name : categoryKeys)
            {
                // Matching ignores case, but category keeps the configuration key's own spelling,
                // so the later path lookups use the exact key.
                if(name.equalsIgnoreCase(args[0]))
                {
                    category = name;
                    break;
                }
            }
            
            if(category == null)
            {
                // No top-level key matched, so the player is told which word was rejected.
                return ErrorMessage.invalidArgument(sender, args[0]);
            }
            
            // A category key that holds a plain value instead of a section lists nothing, and the
            // command still returns true.
            if(storeConfig.getConfig().isConfigurationSection(category))
            {
                Set<String> keys = storeConfig.getConfig().getConfigurationSection(category).getKeys(false);
                sender.sendMessage(ChatColor.YELLOW + UtilString.capitalize(args[0]) + " items:");
                
                for(String key : keys)
                {
                    // Each item's price is read as a long from the path category.item, for example
                    // drug.codeine.
                    long price = storeConfig.getConfig().getLong(category + "." + key);
                    
                    // Drug categories add the potion effect in green after the price. Only the
                    // seven keys named below get a line, so any other key in these two sections
                    // prints nothing.
                    if(category.equalsIgnoreCase("drug") || category.equalsIgnoreCase("splash-drug"))
                    {
                        // c1 colours the price and c2 the effect name. Appending an empty string
                        // turns each ChatColor into a String for the concatenations below.
                        String c1 = ChatColor.GRAY + "";
                        String c2 = ChatColor.GREEN + "";
                        
                        if(key.equalsIgnoreCase("adrenaline"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Speed)");
                        }
                        else if(key.equalsIgnoreCase("codeine"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Slowness)");
                        }
                        else if(key.equalsIgnoreCase("steroids"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Strength)");
                        }
                        else if(key.equalsIgnoreCase("tropium"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Weakness)");
                        }
                        else if(key.equalsIgnoreCase("gcsf"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Regeneration)");
                        }
                        else if(key.equalsIgnoreCase("rhodopsin"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Night Vision)");
                        }
                        else if(key.equalsIgnoreCase("cyanide"))
                        {
                            sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + c1 + " (" + UtilString.formatMoney(price) + ")" + c2 + " (Poison)");
                        }
                    }
                    else
                    {
                        // All other categories print the capitalized key followed by its formatted
                        // price in gray.
                        sender.sendMessage(ChatColor.YELLOW + "    " + UtilString.capitalize(key) + ChatColor.GRAY + " (" + UtilString.formatMoney(price) + ")");
                    }
                }
            }
            else
            {
                return true;
            }
            return true;
        }
        else if(args.length >= 3 && args.length <= 5)
        {
            // The plugin and configuration are fetched again because the locals of the one-word
            // branch are scoped to that branch.
            MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
            CustomConfigHandler storeConfig = plugin.storeConfig;
            // Unlike the one-word form, no singularize call is made here. The category word is
            // matched exactly or with one trailing s, ignoring case, so bows finds the key bow.
            Set<String> categoryKeys = storeConfig.getConfig().getKeys(false);
            String category = null;
            for(String name : categoryKeys)
            {
                if(args[1].equalsIgnoreCase(name) || args[1].equalsIgnoreCase(name+"s"))
                {
                    category = name;
                    break;
                }
            }
            
            if(category == null)
            {
                // The category word is reported as is, since it matched no key in either form.
                return ErrorMessage.invalidArgument(sender, args[1]);
            }
            
            // The item keys of the matched category section are the only names the rewritten
            // args[2] is finally compared against.
            Set<String> itemKeys = storeConfig.getConfig().getConfigurationSection(category).getKeys(false);
            // The empty string means no item has been found yet; the key loop below replaces it on
            // a match.
            String item = "";
            
            /*
             * Aliases for item names.
             * Example: /store black compares to black-wool and
             * everything else that matches the statement.
             * 
             * Also, all extra "if" checks for args[2] exist so that
             * real, correctly spelled words can be used as an argument.
             * 
             * Example: granulocyte-colony-stimulating-factor = gcsf,
             * regeneration = regen, etc.
             */
            
            // Base:
            if(args[2].equalsIgnoreCase("spawn") || args[2].equalsIgnoreCase("spawn_point") || args[2].equalsIgnoreCase("spawnpoint") || (args[2].equalsIgnoreCase("sp") && !category.equalsIgnoreCase("tool")))
            {
                // sp is shared between two items. In any category except tool, this first branch
                // turns it into spawn-point. In the tool category this branch is skipped, so the
                // later stone-pickaxe branch takes sp.
                args[2] = "spawn-point";
            }
            
            else if(args[2].equalsIgnoreCase("infinite") || args[2].equalsIgnoreCase("infinity") || args[2].equalsIgnoreCase("unlimited") || args[2].equalsIgnoreCase("infinitely"))
            {
                // All four spellings become infinite, the key that the bow branches compare
                // against.
                args[2] = "infinite";
            }
            
            else if(args[2].equalsIgnoreCase("money-vault") || args[2].equalsIgnoreCase("vault") || args[2].equalsIgnoreCase("money_vault") || args[2].equalsIgnoreCase("money") || args[2].equalsIgnoreCase("mv"))
            {
                // Aliases rewrite the word whatever the category, and only the first matching
                // branch applies. A rewritten word succeeds only if the chosen category holds that
                // key, so /store buy tool vault still fails at the item lookup.
                args[2] = "vault";
            }
            
            // Block:
            else if(args[2].equalsIgnoreCase("wool") || args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("whitewool") || args[2].equalsIgnoreCase("white_wool"))
            {
                // A bare wool or white means white wool; black wool always needs the word black in
                // some form.
                args[2] = "white-wool";
            }
            
            else if(args[2].equalsIgnoreCase("black") || args[2].equalsIgnoreCase("blackwool") || args[2].equalsIgnoreCase("black_wool"))
            {
                args[2] = "black-wool";
            }
            
            // Tool:
            else if(args[2].equalsIgnoreCase("wood-pick") || args[2].equalsIgnoreCase("wooden-pick") || args[2].equalsIgnoreCase("wooden-pickaxe") || args[2].equalsIgnoreCase("wp"))
            {
                // Wood, stone, iron and diamond pickaxes each accept hyphenated or initial forms;
                // wp here and ip and dp below are the two-letter shortcuts.
                args[2] = "wood-pickaxe";
            }
            
            else if(args[2].equalsIgnoreCase("stone-pick") || args[2].equalsIgnoreCase("stonepick") || args[2].equalsIgnoreCase("stonepickaxe") || args[2].equalsIgnoreCase("stone_pick") || args[2].equalsIgnoreCase("stone_pickaxe") || args[2].equalsIgnoreCase("sp"))
            {
                // This branch gets sp only when the category is tool, because the spawn-point
                // branch above takes sp in every other category.
                args[2] = "stone-pickaxe";
            }
            
            else if(args[2].equalsIgnoreCase("iron-pick") || args[2].equalsIgnoreCase("ironpick") || args[2].equalsIgnoreCase("ironpickaxe") || args[2].equalsIgnoreCase("iron_pick") || args[2].equalsIgnoreCase("iron_pickaxe") || args[2].equalsIgnoreCase("ip"))
            {
                args[2] = "iron-pickaxe";
            }
            
            else if(args[2].equalsIgnoreCase("diamond-pick") || args[2].equalsIgnoreCase("diamondpick") || args[2].equalsIgnoreCase("diamondpickaxe") || args[2].equalsIgnoreCase("diamond_pick") || args[2].equalsIgnoreCase("diamond_pickaxe") || args[2].equalsIgnoreCase("dp"))
            {
                args[2] = "diamond-pickaxe";
            }
            
            // Base -- cont.
            else if(args[2].equalsIgnoreCase("sb") || args[2].equalsIgnoreCase("scanblocker") || args[2].equalsIgnoreCase("scan") || args[2].equalsIgnoreCase("scan_blocker") || args[2].equalsIgnoreCase("blocker"))
            {
                // scan and blocker on their own also select the scan blocker, which is then looked
                // up in whichever category was named.
                args[2] = "scan-blocker";
            }
            
            // Block -- cont.
            else if(args[2].equalsIgnoreCase("ironbars") || args[2].equalsIgnoreCase("ironbar") || args[2].equalsIgnoreCase("iron_bar") || args[2].equalsIgnoreCase("iron_bars") || args[2].equalsIgnoreCase("bars") || args[2].equalsIgnoreCase("bar") || args[2].equalsIgnoreCase("ib") || args[2].equalsIgnoreCase("ibs"))
            {
                // Singular, plural and underscore forms, plus the initials ib and ibs, all become
                // the iron-bars key.
                args[2] = "iron-bars";
            }
            
            else if(args[2].equalsIgnoreCase("netherfence") || args[2].equalsIgnoreCase("netherfences") || args[2].equalsIgnoreCase("nether_fence") || args[2].equalsIgnoreCase("nether_fences") || args[2].equalsIgnoreCase("fence") || args[2].equalsIgnoreCase("fences") || args[2].equalsIgnoreCase("nf") || args[2].equalsIgnoreCase("nfs"))
            {
                // fence and fences on their own mean nether fence, since it is the only fence
                // handled here.
                args[2] = "nether-fence";
            }
            
            // Drug:
            else if(args[2].equalsIgnoreCase("speed"))
            {
                // Effect names become the drug keys shown in the one-word listing, so /store buy
                // drug speed resolves to adrenaline.
                args[2] = "adrenaline";
            }
            
            else if(args[2].equalsIgnoreCase("slow") || args[2].equalsIgnoreCase("slowness"))
            {
                args[2] = "codeine";
            }
            
            else if(args[2].equalsIgnoreCase("strength"))
            {
                args[2] = "steroids";
            }
            
            else if(args[2].equalsIgnoreCase("weak") || args[2].equalsIgnoreCase("weakness"))
            {
                args[2] = "tropium";
            }
            
            else if(args[2].equalsIgnoreCase("granulocyte-colony-stimulating-factor") || args[2].equalsIgnoreCase("regen") || args[2].equalsIgnoreCase("regeneration"))
            {
                // The full expanded name is accepted as well as the effect names, and all of them
                // become the short key.
                args[2] = "gcsf";
            }
            
            else if(args[2].equalsIgnoreCase("night-vision") || args[2].equalsIgnoreCase("nightvision") || args[2].equalsIgnoreCase("night_vision") || args[2].equalsIgnoreCase("nv"))
            {
                args[2] = "rhodopsin";
            }
            
            else if(args[2].equalsIgnoreCase("poison"))
            {
                args[2] = "cyanide";
            }
            
            // Tool -- cont.
            else if(args[2].equalsIgnoreCase("info"))
            {
                // info becomes information, a key that both the tool and the bow branches compare
                // against.
                args[2] = "information";
            }
            
            // Bow:
            else if(args[2].contains("arson"))
            {
                // This branch and the next use contains instead of exact matching, and contains is
                // case-sensitive. Any word holding the lowercase text arson, such as arsonist,
                // becomes arsonist's; ARSON is left unchanged.
                args[2] = "arsonist's";
            }
            
            else if(args[2].contains("jihad"))
            {
                args[2] = "jihad";
            }
            
            // Finding the item in configuration file:
            for(String name : itemKeys)
            {
                // The final match ignores case, and item takes the configuration key's spelling,
                // which every later comparison and price path uses.
                if(name.equalsIgnoreCase(args[2]))
                {
                    item = name;
                    break;
                }
            }
            
            if(item == "")
            {
                // item still holds the empty string from above, so no key matched; the player is
                // shown the word after alias rewriting.
                return ErrorMessage.invalidArgument(sender, args[2]);
            }
            
            // With ammo as the fourth or fifth word in the sword category, the price comes from
            // the single sword.ammo key, whichever sword was named. Every other case uses the
            // item's own price.
            long price = 0;
            if(category.equalsIgnoreCase("sword") && (args.length == 4 || args.length == 5) && (args[3].equalsIgnoreCase("ammo") || (args.length == 5 && args[4].equalsIgnoreCase("ammo"))))
            {
                price = storeConfig.getConfig().getLong(category + ".ammo");
            }
            else
            {
                price = storeConfig.getConfig().getLong(category + "." + item);
            }
            
            // Amount rules: with no fourth word it is 1. A fourth word other than ammo must be an
            // integer. When ammo is present, the number is taken from the other of the last two
            // words.
            int amount = 0;
            if(args.length == 4 || args.length == 5)
            {
                if(!args[3].equalsIgnoreCase("ammo") && !(args.length == 5 && args[4].equalsIgnoreCase("ammo")))
                {
                    try
                    {
                        // Integer.valueOf accepts a sign, so -2 parses here and is then refused by
                        // the amount check below.
                        amount = Integer.valueOf(args[3]);
                    }
                    catch(NumberFormatException e)
                    {
                        return ErrorMessage.invalidArgument(sender, args[3]);
                    }
                }
                else
                {
                    if(args.length == 5)
                    {
                        // "<amount> ammo" is read as "ammo <amount>", the order the swords below look for.
                        if(args[4].equalsIgnoreCase("ammo"))
                        {
                            args[4] = args[3];
                            args[3] = "ammo";
                        }
                        try
                        {
                            // After the swap args[4] holds the number in both word orders, so wood
                            // 5 ammo and wood ammo 5 both give an amount of 5.
                            amount = Integer.valueOf(args[4]);
                        }
                        catch(NumberFormatException e)
                        {
                            return ErrorMessage.invalidArgument(sender, args[4]);
                        }
                    }
                    else if(args.length == 4)
                    {
                        try
                        {
                            // With exactly four words the fourth is ammo in this branch, so this
                            // parse throws and the amount falls back to 1.
                            amount = Integer.valueOf(args[3]);
                        }
                        catch(NumberFormatException e)
                        {
                            amount = 1;
                        }
                    }
                    else
                    {
                        amount = 1;
                    }
                }
            }
            else
            {
                amount = 1;
            }
            
            // Zero and negative amounts are refused before the price is multiplied or any money
            // moves.
            if(amount < 1)
            {
                return ErrorMessage.invalidArgument(sender, String.valueOf(amount));
            }
            
            // Only a single scan blocker is ever given, so its price is not multiplied.
            if(!item.equalsIgnoreCase("scan-blocker"))
                price *= amount;
            
            // Player data is found by the sender's name. Its balance is compared with the price
            // already multiplied by the amount: 3 units at 250 each must be covered by a balance
            // of 750.
            PlayerData PD = PlayerDataHandler.findPlayerData(sender.getName());
            Player ply = (Player)sender;
            
            // The buy action takes the money first and adds it back when giving fails, so each
            // exit after the debit either delivers goods or restores the price.
            if(args[0].equalsIgnoreCase("buy"))
            {
                // A balance exactly equal to the total is enough, because only a strictly smaller
                // balance is refused.
                if(PD.playerBalance < price)
                    return ErrorMessage.insufficientFunds(sender);
                
                // Balance can not be negative.
                PD.playerBalance -= price;
                
                // This stays false unless a branch below reports the goods as given. An item key
                // that no branch handles leaves it false and leads to the refund at the end.
                boolean itemBought = false;
                
                // category always holds a configuration key's exact spelling, so each plural
                // alternative matches only if a key is actually spelled that way.
                if(category.equalsIgnoreCase("printer") || category.equalsIgnoreCase("printers"))
                {
                    if(item.equalsIgnoreCase("coal"))
                    {
                        // Printers are given as their block material and named with
                        // UtilBlock.materialToString of that material; every printer key below
                        // follows the same pattern.
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.COAL_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.COAL_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("quartz"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.QUARTZ_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.QUARTZ_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("redstone"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.REDSTONE_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.REDSTONE_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("hopper"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.HOPPER,
                                amount,
                                UtilBlock.materialToString(Material.HOPPER));
                    }
                    else if(item.equalsIgnoreCase("iron"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.IRON_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.IRON_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("gold"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.GOLD_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.GOLD_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("lapis"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.LAPIS_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.LAPIS_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("diamond"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.DIAMOND_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.DIAMOND_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("emerald"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.EMERALD_BLOCK,
                                amount,
                                UtilBlock.materialToString(Material.EMERALD_BLOCK));
                    }
                    else if(item.equalsIgnoreCase("beacon"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BEACON,
                                amount,
                                UtilBlock.materialToString(Material.BEACON));
                    }
                }
                else if(category.equalsIgnoreCase("bow") || category.equalsIgnoreCase("bows"))
                {
                    
                    if(item.equalsIgnoreCase("power"))
                    {
                        // Each enchanted bow passes its enchantment array to the addItems overload
                        // that takes enchantments plus a display name.
                        Enchantment[] enchs = {Enchantment.ARROW_DAMAGE};
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                enchs,
                                "Power Bow");
                    }
                    else if(item.equalsIgnoreCase("unbreaking"))
                    {
                        Enchantment[] enchs = {Enchantment.DURABILITY};
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                enchs,
                                "Unbreaking Bow");
                    }
                    else if(item.equalsIgnoreCase("punch"))
                    {
                        Enchantment[] enchs = {Enchantment.ARROW_KNOCKBACK};
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                enchs,
                                "Punch Bow");
                    }
                    else if(item.equalsIgnoreCase("flame"))
                    {
                        Enchantment[] enchs = {Enchantment.ARROW_FIRE};
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                enchs,
                                "Flame Bow");
                    }
                    else if(item.equalsIgnoreCase("infinite"))
                    {
                        Enchantment[] enchs = {Enchantment.ARROW_INFINITE};
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                enchs,
                                "Infinite Bow");
                    }
                    else if(item.equalsIgnoreCase("super"))
                    {
                        // The super bow carries all five enchantments that the single-enchantment
                        // bows above use one at a time.
                        Enchantment[] enchs = {Enchantment.ARROW_DAMAGE, Enchantment.DURABILITY, Enchantment.ARROW_KNOCKBACK, Enchantment.ARROW_FIRE, Enchantment.ARROW_INFINITE};
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                enchs,
                                "Super Bow");
                    }
                    else if(item.equalsIgnoreCase("explosive"))
                    {
                        // These four bows are plain bows with no enchantments, told apart only by
                        // their display names.
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                "Explosive Bow");
                    }
                    else if(item.equalsIgnoreCase("arsonist's"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                "Arsonist's Bow");
                    }
                    else if(item.equalsIgnoreCase("schizo"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                "Schizo Bow");
                    }
                    else if(item.equalsIgnoreCase("information"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.BOW,
                                amount,
                                "Information Bow");
                    }
                    
                    // Ammo is checked after the bow chain because none of those branches matches
                    // it. It gives amount × 32 arrows, so 2 units give 64.
                    if(item.equalsIgnoreCase("ammo"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.ARROW,
                                amount*32);
                    }
                    else if(itemBought)
                    {
                        // Each successful bow purchase also adds one stack of 32 arrows straight
                        // to the inventory. The result of this extra grant does not change
                        // itemBought.
                        ply.getInventory().addItem(new ItemStack(Material.ARROW, 32));
                    }
                }
                else if(category.equalsIgnoreCase("sword") || category.equalsIgnoreCase("swords"))
                {
                    // For each sword, ammo in args[3] selects that sword's ammo item at amount × 4
                    // instead of the sword itself. The earlier swap puts ammo in args[3] whichever
                    // extra word it was typed as.
                    if(item.equalsIgnoreCase("wood"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            // Four ammo items per unit, so an amount of 2 gives 8 items named Wood
                            // Sword Ammo.
                            itemBought = UtilPlayer.addItems(ply, Material.getMaterial(5), amount*4, "Wood Sword Ammo");
                        }
                        else
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.WOOD_SWORD, amount);
                        }
                    }
                    else if(item.equalsIgnoreCase("stone"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.COBBLESTONE, amount*4, "Stone Sword Ammo");
                        }
                        else
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.STONE_SWORD, amount);
                        }
                    }
                    else if(item.equalsIgnoreCase("iron"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.IRON_INGOT, amount*4, "Iron Sword Ammo");
                        }
                        else
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.IRON_SWORD, amount);
                        }
                    }
                    else if(item.equalsIgnoreCase("diamond"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.DIAMOND, amount*4, "Diamond Sword Ammo");
                        }
                        else
                        {
                            itemBought = UtilPlayer.addItems(ply, Material.DIAMOND_SWORD, amount);
                        }
                    }
                }
                else if(category.equalsIgnoreCase("base") || category.equalsIgnoreCase("bases"))
                {
                    // Base items are handed out as placeable blocks: the vault as a dropper, the
                    // spawn point as an iron pressure plate and the radar as an enchanting table,
                    // each named through UtilBlock.materialToString.
                    if(item.equalsIgnoreCase("vault"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.DROPPER,
                                amount,
                                UtilBlock.materialToString(Material.DROPPER));
                    }
                    else if(item.equalsIgnoreCase("spawn-point"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.IRON_PLATE,
                                amount,
                                UtilBlock.materialToString(Material.IRON_PLATE));
                    }
                    else if(item.equalsIgnoreCase("anvil"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.ANVIL, amount);
                    }
                    else if(item.equalsIgnoreCase("radar"))
                    {
                        itemBought = UtilPlayer.addItems(
                                ply,
                                Material.ENCHANTMENT_TABLE,
                                amount,
                                UtilBlock.materialToString(Material.ENCHANTMENT_TABLE));
                    }
                    else if(item.equalsIgnoreCase("scan-blocker"))
                    {
                        // A player can hold only one scan blocker. When PlayerData already records
                        // one, the debit is added back before the error is returned.
                        if(PD.hasScanBlocker)
                        {
                            PD.playerBalance += price;
                            return ErrorMessage.alreadyHasScanBlocker(sender);
                        }
                        else
                        {
                            // If an unlit redstone lamp is already in the inventory, a lit, named
                            // lamp replaces it in the same slot instead of adding a second item.
                            // Otherwise one lit lamp is added, whatever amount was typed.
                            if(!ply.getInventory().contains(Material.REDSTONE_LAMP_OFF))
                            {
                                itemBought = UtilPlayer.addItems(ply, Material.REDSTONE_LAMP_ON, 1, "Scan Blocker");
                            }
                            else
                            {
                                // first() gives the lowest slot holding the material, and setItem
                                // replaces only that slot.
                                int slot = ply.getInventory().first(Material.REDSTONE_LAMP_OFF);
                                ItemStack newSB = new ItemStack(Material.REDSTONE_LAMP_ON, 1);
                                ItemMeta newSBMeta = newSB.getItemMeta();
                                newSBMeta.setDisplayName("Scan Blocker");
                                newSB.setItemMeta(newSBMeta);
                                ply.getInventory().setItem(slot, newSB);
                                // The slot is overwritten directly instead of going through
                                // addItems, so the purchase is counted as done.
                                itemBought = true;
                            }
                            // The flag is recorded on PlayerData so the check above refuses the
                            // next scan blocker purchase.
                            PD.hasScanBlocker = true;
                        }
                    }
                    else if(item.equalsIgnoreCase("supply-table"))
                    {
                        // The supply table is a crafting table given the display name Supply
                        // Table.
                        itemBought = UtilPlayer.addItems(ply, Material.WORKBENCH, amount, "Supply Table");
                    }
                }
                else if(category.equalsIgnoreCase("block") || category.equalsIgnoreCase("blocks"))
                {
                    if(item.equalsIgnoreCase("obsidian"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.OBSIDIAN, amount);
                    }
                    else if(item.equalsIgnoreCase("white-wool"))
                    {
                        // Plain wool is white; black wool uses the addItems overload that takes a
                        // DyeColor.
                        itemBought = UtilPlayer.addItems(ply, Material.WOOL, amount);
                    }
                    else if(item.equalsIgnoreCase("black-wool"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.WOOL, amount, DyeColor.BLACK);
                    }
                    else if(item.equalsIgnoreCase("nether-fence"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.NETHER_FENCE, amount);
                    }
                    else if(item.equalsIgnoreCase("iron-bars"))
                    {
                        // The iron-bars key is given as the IRON_FENCE material.
                        itemBought = UtilPlayer.addItems(ply, Material.IRON_FENCE, amount);
                    }
                }
                else if(category.equalsIgnoreCase("tool") || category.equalsIgnoreCase("tools"))
                {
                    // The three special tools are hoes of different materials, told apart by their
                    // display names; the pickaxes below are unnamed.
                    if(item.equalsIgnoreCase("information"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.DIAMOND_HOE, amount, "Information Tool");
                    }
                    else if(item.equalsIgnoreCase("printer"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.GOLD_HOE, amount, "Printer Tool");
                    }
                    else if(item.equalsIgnoreCase("resupply"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.IRON_HOE, amount, "Resupply Tool");
                    }
                    else if(item.equalsIgnoreCase("wood-pickaxe"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.WOOD_PICKAXE, amount);
                    }
                    else if(item.equalsIgnoreCase("stone-pickaxe"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.STONE_PICKAXE, amount);
                    }
                    else if(item.equalsIgnoreCase("iron-pickaxe"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.IRON_PICKAXE, amount);
                    }
                    else if(item.equalsIgnoreCase("diamond-pickaxe"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.DIAMOND_PICKAXE, amount);
                    }
                }
                else if(category.equalsIgnoreCase("bomb") || category.equalsIgnoreCase("bombs"))
                {
                    if(item.equalsIgnoreCase("c4"))
                    {
                        // Both bombs are TNT, distinguished only by their display names.
                        itemBought = UtilPlayer.addItems(ply, Material.TNT, amount, "Composition C4");
                    }
                    else if(item.equalsIgnoreCase("jihad"))
                    {
                        itemBought = UtilPlayer.addItems(ply, Material.TNT, amount, "Jihad Bomb");
                    }
                }
                else if(category.equalsIgnoreCase("drug"))
                {
                    // Only the exact key drug matches here, with no plural form. The boolean
                    // passed with each potion type is false in this branch and true in the
                    // splash-drug branch; otherwise the two lists are the same.
                    if(item.equalsIgnoreCase("adrenaline"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.SPEED, false, amount, "Adrenaline (Speed)");
                    }
                    else if(item.equalsIgnoreCase("codeine"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.SLOWNESS, false, amount, "Codeine (Slowness)");
                    }
                    else if(item.equalsIgnoreCase("steroids"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.STRENGTH, false, amount, "Steroids (Strength)");
                    }
                    else if(item.equalsIgnoreCase("tropium"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.WEAKNESS, false, amount, "Tropium (Weakness)");
                    }
                    else if(item.equalsIgnoreCase("gcsf"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.REGEN, false, amount, "GCSF (Regeneration)");
                    }
                    else if(item.equalsIgnoreCase("rhodopsin"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.NIGHT_VISION, false, amount, "Rhodopsin (Night Vision)");
                    }
                    else if(item.equalsIgnoreCase("cyanide"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.POISON, false, amount, "Cyanide (Poison)");
                    }
                }
                else if(category.equalsIgnoreCase("splash-drug"))
                {
                    if(item.equalsIgnoreCase("adrenaline"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.SPEED, true, amount, "Adrenaline (Speed)");
                    }
                    else if(item.equalsIgnoreCase("codeine"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.SLOWNESS, true, amount, "Codeine (Slowness)");
                    }
                    else if(item.equalsIgnoreCase("steroids"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.STRENGTH, true, amount, "Steroids (Strength)");
                    }
                    else if(item.equalsIgnoreCase("tropium"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.WEAKNESS, true, amount, "Tropium (Weakness)");
                    }
                    else if(item.equalsIgnoreCase("gcsf"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.REGEN, true, amount, "GCSF (Regeneration)");
                    }
                    else if(item.equalsIgnoreCase("rhodopsin"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.NIGHT_VISION, true, amount, "Rhodopsin (Night Vision)");
                    }
                    else if(item.equalsIgnoreCase("cyanide"))
                    {
                        itemBought = UtilPlayer.addItems(ply, PotionType.POISON, true, amount, "Cyanide (Poison)");
                    }
                }
                
                // Refund when the items could not be given:
                if(!itemBought)
                {
                    // This also covers item keys that exist in the configuration but have no
                    // branch above, so the whole multiplied price goes back to the balance before
                    // the error is reported.
                    PD.playerBalance += price;
                    return ErrorMessage.unexpectedError(sender);
                }
                
                // Separators become spaces only for the message, after every item comparison is
                // done, so spawn-point is shown as spawn point.
                item = item.replace('-', ' ');
                item = item.replace('_', ' ');
                String p = " for ";
                // A plural s goes in front of " for " when more than one unit was bought, giving
                // for example 2 spawn points for and the price.
                if(amount > 1)
                {
                    p = "s" + p;
                }
                
                // Base categories, and any category outside the listed printer, bow, block, tool,
                // bomb, sword and drug names, take the first branch. The listed ones skip to the
                // message that names both item and category.
                if( !(category.equalsIgnoreCase("printer") || category.equalsIgnoreCase("printers")) && !(category.equalsIgnoreCase("bow") || category.equalsIgnoreCase("bows")) && !(category.equalsIgnoreCase("block") || category.equalsIgnoreCase("blocks")) && !(category.equalsIgnoreCase("tool") || category.equalsIgnoreCase("tools")) && !(category.equalsIgnoreCase("bomb") || category.equalsIgnoreCase("bombs")) && !(category.equalsIgnoreCase("sword") || item.equalsIgnoreCase("swords")) && !(category.equalsIgnoreCase("drug") || category.equalsIgnoreCase("splash-drug") || category.equalsIgnoreCase("drugs")) && (!item.equalsIgnoreCase("splash-drugs") || (args.length == 4 && args[3].equalsIgnoreCase("ammo")) || (args.length == 5 && args[3].equalsIgnoreCase("ammo"))) )
                {
                    if(category.equalsIgnoreCase("base") || category.equalsIgnoreCase("bases"))
                    {
                        // Example: buying 2 spawn points prints the amount, the spaced item name,
                        // the plural s and the multiplied price.
                        ply.sendMessage(ChatColor.YELLOW + "You have purchased " + amount + " " + item + p + UtilString.formatMoney(price) + ".");
                    }
                    else
                    {
                        // Categories outside the listed names get this ammo message, which has no
                        // amount or item name.
                        ply.sendMessage(ChatColor.YELLOW + "You have purchased ammo for " + UtilString.formatMoney(price) + ".");
                    }
                }
                else
                {
                    // Example: 3 units of coal in the printer category print "3 coal printers for"
                    // followed by the formatted total, because p already starts with the s.
                    ply.sendMessage(ChatColor.YELLOW + "You have purchased " + amount + " " + item + " " + category + p + UtilString.formatMoney(price) + ".");
                }
            }
            else if(args[0].equalsIgnoreCase("help"))
            {
                // The help action prints the StoreHelp text for the matched item. The amount words
                // were still parsed above, so a non-numeric fourth word rejects a help request
                // too.
                if(category.equalsIgnoreCase("printer") || category.equalsIgnoreCase("printers"))
                {
                    if(item.equalsIgnoreCase("coal"))
                    {
                        StoreHelp.Printer.Coal(sender);
                    }
                    else if(item.equalsIgnoreCase("quartz"))
                    {
                        StoreHelp.Printer.Quartz(sender);
                    }
                    else if(item.equalsIgnoreCase("redstone"))
                    {
                        StoreHelp.Printer.Redstone(sender);
                    }
                    else if(item.equalsIgnoreCase("hopper"))
                    {
                        StoreHelp.Printer.Hopper(sender);
                    }
                    else if(item.equalsIgnoreCase("iron"))
                    {
                        StoreHelp.Printer.Iron(sender);
                    }
                    else if(item.equalsIgnoreCase("gold"))
                    {
                        StoreHelp.Printer.Gold(sender);
                    }
                    else if(item.equalsIgnoreCase("lapis"))
                    {
                        StoreHelp.Printer.Lapis(sender);
                    }
                    else if(item.equalsIgnoreCase("diamond"))
                    {
                        StoreHelp.Printer.Diamond(sender);
                    }
                    else if(item.equalsIgnoreCase("emerald"))
                    {
                        StoreHelp.Printer.Emerald(sender);
                    }
                    else if(item.equalsIgnoreCase("beacon"))
                    {
                        StoreHelp.Printer.Beacon(sender);
                    }
                }
                else if(category.equalsIgnoreCase("bow") || category.equalsIgnoreCase("bows"))
                {
                    if(item.equalsIgnoreCase("power"))
                    {
                        StoreHelp.Bow.Power(sender);
                    }
                    else if(item.equalsIgnoreCase("unbreaking"))
                    {
                        StoreHelp.Bow.Unbreaking(sender);
                    }
                    else if(item.equalsIgnoreCase("punch"))
                    {
                        StoreHelp.Bow.Punch(sender);
                    }
                    else if(item.equalsIgnoreCase("flame"))
                    {
                        StoreHelp.Bow.Flame(sender);
                    }
                    else if(item.equalsIgnoreCase("infinite"))
                    {
                        StoreHelp.Bow.Infinite(sender);
                    }
                    else if(item.equalsIgnoreCase("super"))
                    {
                        StoreHelp.Bow.Super(sender);
                    }
                    else if(item.equalsIgnoreCase("explosive"))
                    {
                        StoreHelp.Bow.Explosive(sender);
                    }
                    else if(item.equalsIgnoreCase("arsonist's"))
                    {
                        StoreHelp.Bow.Arsonists(sender);
                    }
                    else if(item.equalsIgnoreCase("schizo"))
                    {
                        StoreHelp.Bow.Schizo(sender);
                    }
                    else if(item.equalsIgnoreCase("information"))
                    {
                        StoreHelp.Bow.Information(sender);
                    }
                    else if(item.equalsIgnoreCase("ammo"))
                    {
                        // Bow ammo has its own help entry because it is a key in the bow section,
                        // unlike sword ammo, which is chosen by the ammo word.
                        StoreHelp.Bow.Ammo(sender);
                    }
                }
                else if(category.equalsIgnoreCase("sword") || category.equalsIgnoreCase("swords"))
                {
                    if(item.equalsIgnoreCase("wood"))
                    {
                        // Sword help follows the same rule as buying: ammo in args[3] selects the
                        // ammo description instead of the sword's.
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            StoreHelp.Sword.WoodAmmo(sender);
                        }
                        else
                        {
                            StoreHelp.Sword.Wood(sender);
                        }
                    }
                    else if(item.equalsIgnoreCase("stone"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            StoreHelp.Sword.StoneAmmo(sender);
                        }
                        else
                        {
                            StoreHelp.Sword.Stone(sender);
                        }
                    }
                    else if(item.equalsIgnoreCase("iron"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            StoreHelp.Sword.IronAmmo(sender);
                        }
                        else
                        {
                            StoreHelp.Sword.Iron(sender);
                        }
                    }
                    else if(item.equalsIgnoreCase("diamond"))
                    {
                        if(args.length >=4 && args[3].equalsIgnoreCase("ammo"))
                        {
                            StoreHelp.Sword.DiamondAmmo(sender);
                        }
                        else
                        {
                            StoreHelp.Sword.Diamond(sender);
                        }
                    }
                }
                else if(category.equalsIgnoreCase("base") || category.equalsIgnoreCase("bases"))
                {
                    if(item.equalsIgnoreCase("vault"))
                    {
                        StoreHelp.Base.Vault(sender);
                    }
                    else if(item.equalsIgnoreCase("spawn-point"))
                    {
                        StoreHelp.Base.SpawnPoint(sender);
                    }
                    else if(item.equalsIgnoreCase("anvil"))
                    {
                        StoreHelp.Base.Anvil(sender);
                    }
                    else if(item.equalsIgnoreCase("radar"))
                    {
                        StoreHelp.Base.Radar(sender);
                    }
                    else if(item.equalsIgnoreCase("scan-blocker"))
                    {
                        StoreHelp.Base.ScanBlocker(sender);
                    }
                    else if(item.equalsIgnoreCase("supply-table"))
                    {
                        StoreHelp.Base.SupplyTable(sender);
                    }
                }
                else if(category.equalsIgnoreCase("block") || category.equalsIgnoreCase("blocks"))
                {
                    if(item.equalsIgnoreCase("white-wool"))
                    {
                        StoreHelp.Block.WhiteWool(sender);
                    }
                    else if(item.equalsIgnoreCase("black-wool"))
                    {
                        StoreHelp.Block.BlackWool(sender);
                    }
                    else if(item.equalsIgnoreCase("obsidian"))
                    {
                        StoreHelp.Block.Obsidian(sender);
                    }
                    else if(item.equalsIgnoreCase("nether-fence"))
                    {
                        StoreHelp.Block.NetherFence(sender);
                    }
                    else if(item.equalsIgnoreCase("iron-bars"))
                    {
                        StoreHelp.Block.IronBars(sender);
                    }
                }
                else if(category.equalsIgnoreCase("tool") || category.equalsIgnoreCase("tools"))
                {
                    if(item.equalsIgnoreCase("information"))
                    {
                        StoreHelp.Tool.Information(sender);
                    }
                    else if(item.equalsIgnoreCase("printer"))
                    {
                        StoreHelp.Tool.Printer(sender);
                    }
                    else if(item.equalsIgnoreCase("resupply"))
                    {
                        StoreHelp.Tool.Resupply(sender);
                    }
                    else if(item.equalsIgnoreCase("wood-pickaxe"))
                    {
                        StoreHelp.Tool.WoodPick(sender);
                    }
                    else if(item.equalsIgnoreCase("stone-pickaxe"))
                    {
                        StoreHelp.Tool.StonePick(sender);
                    }
                    else if(item.equalsIgnoreCase("iron-pickaxe"))
                    {
                        StoreHelp.Tool.IronPick(sender);
                    }
                    else if(item.equalsIgnoreCase("diamond-pickaxe"))
                    {
                        StoreHelp.Tool.DiamondPick(sender);
                    }
                }
                else if(category.equalsIgnoreCase("bomb") || category.equalsIgnoreCase("bombs"))
                {
                    if(item.equalsIgnoreCase("c4"))
                    {
                        StoreHelp.Bomb.C4(sender);
                    }
                    else if(item.equalsIgnoreCase("jihad"))
                    {
                        StoreHelp.Bomb.Jihad(sender);
                    }
                }
                else if(category.equalsIgnoreCase("drug") || category.equalsIgnoreCase("splash-drug"))
                {
                    // Drug and splash-drug items share one set of help texts.
                    if(item.equalsIgnoreCase("adrenaline"))
                    {
                        StoreHelp.Drug.Adrenaline(sender);
                    }
                    else if(item.equalsIgnoreCase("codeine"))
                    {
                        StoreHelp.Drug.Codeine(sender);
                    }
                    else if(item.equalsIgnoreCase("steroids"))
                    {
                        StoreHelp.Drug.Steroids(sender);
                    }
                    else if(item.equalsIgnoreCase("tropium"))
                    {
                        StoreHelp.Drug.Tropium(sender);
                    }
                    else if(item.equalsIgnoreCase("gcsf"))
                    {
                        StoreHelp.Drug.GCSF(sender);
                    }
                    else if(item.equalsIgnoreCase("rhodopsin"))
                    {
                        StoreHelp.Drug.Rhodopsin(sender);
                    }
                    else if(item.equalsIgnoreCase("cyanide"))
                    {
                        StoreHelp.Drug.Cyanide(sender);
                    }
                }
            }
            else if(args[0].equalsIgnoreCase("price"))
            {
                // The price includes the amount multiplier, so /store price bow power 3 reports
                // three times the base price. The category key gets an s added, as in "Power bows
                // cost".
                ply.sendMessage(ChatColor.YELLOW + UtilString.capitalize(item) + " " + category + "s cost " + UtilString.formatMoney(price));
            }
            else
            {
                // Any first word other than buy, help or price is refused, after the category,
                // item and amount have already been checked.
                return ErrorMessage.invalidArguments(sender);
            }
        }
        else
        {
            // Zero, two, or more than five words fall through to the usage text.
            return help(sender);
        }
        
        // Successful buy, help and price requests end here with true.
        return true;
    }
}
