/*
 * Sets up and exposes the plugin's two YAML files; registerConfigs must run first so that
 * config.yml and message.yml exist in the data folder.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Utils;

import cn.veldevio.mc.commandf1.SuperPersions.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtils {
    public static void registerConfigs() {
        // Copying defaults and then saving writes keys missing from an existing config.yml back
        // into the file.
        Main.getInstance().getConfig().options().copyDefaults(true);
        Main.getInstance().saveDefaultConfig();
        Main.getInstance().saveConfig();

        File config_Message = new File(Main.getInstance().getDataFolder(),"message.yml");
        if (!config_Message.exists()) {
            Main.getInstance().saveResource("message.yml",false);
        }
    }

    public static YamlConfiguration getConfig_Message() {
        // Reads message.yml from disk on every call, so edits show up without a reload.
        File file = new File (Main.getInstance().getDataFolder(), "message.yml");
        return YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getConfig_Config() {
        return Main.getInstance().getConfig();
    }
}
