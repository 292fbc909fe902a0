/*
 * Replaces the server's join announcement with lines from the config when the feature is on and
 * the joining player holds the join permission, inserting the player's name and colour codes.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Listeners;

import cn.veldevio.mc.commandf1.SuperPersions.Utils.ConfigUtils;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Failing either check leaves Bukkit's default join message untouched.
        if (!ConfigUtils.getConfig_Config().getBoolean("Listeners.PlayerJoin.enable") || !player.hasPermission("SuperPersions.Listeners.Join")) {
            return;
        }
        List<String> messages = ConfigUtils.getConfig_Config().getStringList("Listeners.PlayerJoin.Message");
        StringBuilder message = new StringBuilder();
        // Every line ends with a newline, the last one included, and an empty list yields an empty
        // message.
        for (String s : messages) {
            message.append(s).append("\n");
        }
        event.setJoinMessage(StringUtils.toMinecraftColor(message.toString().replaceAll("%player%", player.getName())));
    }
}
