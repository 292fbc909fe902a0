/*
 * Small text helpers: '&' colour codes become section-sign codes, and messages get the plugin's
 * shared prefix.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Utils;

import cn.veldevio.mc.commandf1.SuperPersions.Main;

import org.bukkit.ChatColor;

public class StringUtils {
    public static String toMinecraftColor(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static String addPrefix(String string) {
        return Main.prefix + string;
    }
}
