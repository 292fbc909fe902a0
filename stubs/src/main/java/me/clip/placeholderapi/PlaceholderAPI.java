// Stand-in of PlaceholderAPI: expands %player_name% and %player_displayname% and leaves every
// other %...% as it is.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName()).replace("%player_displayname%", player.getDisplayName());
    }
}
