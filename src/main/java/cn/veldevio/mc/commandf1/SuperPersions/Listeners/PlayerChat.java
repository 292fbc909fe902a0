/*
 * Rewrites the chat format for each message when PlaceholderAPI is present and the config enables
 * it, expanding the sender's placeholders and '&' colour codes, then escaping the result for
 * Bukkit's String.format.
 */
package cn.veldevio.mc.commandf1.SuperPersions.Listeners;

import cn.veldevio.mc.commandf1.SuperPersions.Main;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.ConfigUtils;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        if (!Main.isPlaceHolderAPInstalled || !ConfigUtils.getConfig_Config().getBoolean("Listeners.PlayerChat.enable")) {
            return;
        }
        Player player = event.getPlayer();
        String format = ConfigUtils.getConfig_Config().getString("Listeners.PlayerChat.format");
        // Placeholders are expanded before escaping, because their percent-sign syntax would no
        // longer match once the percent signs are doubled.
        format = PlaceholderAPI.setPlaceholders(player, format);
        format = StringUtils.toMinecraftColor(format);
        // The chat format is passed to String.format, so other percent signs are doubled and the
        // message goes in as its argument
        format = format.replace("%", "%%").replace("%%message%%", "%2$s");
        // Example: a configured "&7[VIP] %message%" becomes "§7[VIP] %2$s", and Bukkit fills %2$s
        // with the message text.
        event.setFormat(format);
    }
}
