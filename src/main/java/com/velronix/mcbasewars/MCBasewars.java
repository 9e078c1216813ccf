/*
 * Bukkit plugin entry point that wires every command name to one shared PluginCommandExecutor,
 * registers the event listeners and schedules TaskPeriodicSave on enable, then loads six YAML data
 * files through CustomConfigHandler. Other classes reach these handlers by looking the plugin up
 * by name, as MoneyVault does for storeConfig, so the fields are null until onEnable has run. The
 * public shouldCleanUp flag, set true on enable, picks how onDisable leaves player data: either
 * PlayerDataHandler.cleanUp plus deleting relsavdat.yml, or PlayerDataHandler.saveAll. A
 * relsavdat.yml present at the next enable triggers PlayerDataHandler.handlePostEnableReload.
 */
package com.velronix.mcbasewars;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public final class MCBasewars extends JavaPlugin {
    //inst variables
    PluginCommandExecutor PCE = new PluginCommandExecutor(this);
    /**
     * Package-private handlers for the plugin's data files, assigned only inside onEnable after
     * the bundled defaults have been copied into the data folder.
     */
    CustomConfigHandler alwaysDispenseConfig;
    CustomConfigHandler playersConfig;
    CustomConfigHandler printersConfig;
    CustomConfigHandler warpsConfig;
    CustomConfigHandler worldsConfig;
    CustomConfigHandler storeConfig;
    /**
     * Set true on every enable; onDisable reads it to choose between cleaning up player data and
     * saving it.
     */
    public boolean shouldCleanUp;

    @Override
    public void onEnable() {
        // Plugin startup logic
        saveDefaultConfig();
        shouldCleanUp = true;

        // Every command name must be declared in the plugin's plugin.yml, because getCommand
        // returns null for undeclared names and setExecutor would then throw.
        getCommand("alterplayerdata").setExecutor(PCE);
        getCommand("alwaysdispense").setExecutor(PCE);
        getCommand("claim").setExecutor(PCE);
        getCommand("clear").setExecutor(PCE);
        getCommand("count").setExecutor(PCE);
        getCommand("craft").setExecutor(PCE);
        getCommand("dev").setExecutor(PCE);
        getCommand("duplicate").setExecutor(PCE);
        getCommand("fill").setExecutor(PCE);
        getCommand("goto").setExecutor(PCE);
        getCommand("mcbasewars").setExecutor(PCE);
        getCommand("money").setExecutor(PCE);
        getCommand("pm").setExecutor(PCE);
        getCommand("rateincrease").setExecutor(PCE);
        getCommand("resupply").setExecutor(PCE);
        getCommand("scan").setExecutor(PCE);
        getCommand("set").setExecutor(PCE);
        getCommand("store").setExecutor(PCE);
        getCommand("timer").setExecutor(PCE);
        getCommand("upgrade").setExecutor(PCE);

        new ListenerPlayerJoin(this, null);
        new ListenerPlayerQuit(this);
        getServer().getPluginManager().registerEvents(new ListenerBlockBreak(), this);
        getServer().getPluginManager().registerEvents(new ListenerBlockDamage(), this);
        getServer().getPluginManager().registerEvents(new ListenerBlockDispense(this), this);
        getServer().getPluginManager().registerEvents(new ListenerBlockInteractDropper(), this);
        getServer().getPluginManager().registerEvents(new ListenerBlockPlace(this), this);
        getServer().getPluginManager().registerEvents(new ListenerC4Explode(), this);
        getServer().getPluginManager().registerEvents(new ListenerCommandPreprocess(), this);
        getServer().getPluginManager().registerEvents(new ListenerFoodLevelChange(), this);
        getServer().getPluginManager().registerEvents(new ListenerToolInformation(), this);
        getServer().getPluginManager().registerEvents(new ListenerToolPrinter(), this);
        getServer().getPluginManager().registerEvents(new ListenerToolResupply(), this);
        getServer().getPluginManager().registerEvents(new ListenerInventoryOpen(), this);
        getServer().getPluginManager().registerEvents(new ListenerJihadBomb(), this);
        getServer().getPluginManager().registerEvents(new ListenerEntityHitByArrow(), this);
        getServer().getPluginManager().registerEvents(new ListenerPlayerRespawn(), this);
        getServer().getPluginManager().registerEvents(new ListenerProjectileHit(), this);
        getServer().getPluginManager().registerEvents(new ListenerReloadExecute(this), this);
        getServer().getPluginManager().registerEvents(new ListenerWeatherChange(), this);
        getServer().getPluginManager().registerEvents(new TimeHandler(this), this);
        // The interval is in minutes: 1200 ticks is one minute at Bukkit's 20 ticks per second, so
        // the default of 2 gives 2400 ticks. A configured 1.5 rounds to 2 and gives the same 2400.
        int saveInterval = 2;
        if(getConfig().get("save-interval") != null) {
            saveInterval = (int)Math.round(getConfig().getDouble("save-interval"));
        }
        // The same value serves as both the first delay and the repeat period.
        new TaskPeriodicSave(this).runTaskTimer(this, saveInterval * 1200, saveInterval * 1200);

        // Bundled copies are written only for files missing from the data folder, so existing data
        // is never overwritten and the handlers created next always find a file on disk.
        String[] names = {"alwaysdispense.yml", "players.yml", "printers.yml", "store.yml", "warps.yml", "worlds.yml"};
        for (String name : names) {
            File file = new File(getDataFolder(), name);
            if(!file.exists()) {
                saveResource(name, false);
            }
        }
        alwaysDispenseConfig = new CustomConfigHandler(this, "alwaysdispense.yml");
        playersConfig = new CustomConfigHandler(this, "players.yml");
        printersConfig = new CustomConfigHandler(this, "printers.yml");
        storeConfig = new CustomConfigHandler(this, "store.yml");
        warpsConfig = new CustomConfigHandler(this, "warps.yml");
        worldsConfig = new CustomConfigHandler(this, "worlds.yml");

        //Load player data if relsavdat exists
        File file = new File(getDataFolder(), "relsavdat.yml");
        // The presence of this file is the only signal checked before restoring player data after
        // a reload.
        if(file.exists()) {
            PlayerDataHandler.handlePostEnableReload();
        }
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        if(shouldCleanUp) {
            // The cleanup path also deletes relsavdat.yml, so the next enable skips the
            // post-reload restore.
            PlayerDataHandler.cleanUp(null);
            File file = new File(getDataFolder(), "relsavdat.yml");
            file.delete();
        }
        else {
            PlayerDataHandler.saveAll(null);
        }
    }

}
