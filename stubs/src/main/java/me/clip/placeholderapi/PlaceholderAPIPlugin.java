// Stand-in of the PlaceholderAPI plug-in: loaded through stubs/placeholderapi/plugin.yml, it makes a
// plug-in named PlaceholderAPI present, and does nothing else.
package me.clip.placeholderapi;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
}
