/*
 * Bootstraps the plugin. On enable it stores the static instance, loads the configs, prints
 * startup lines to the console, binds each command name to its executor, registers the join, leave
 * and chat listeners, starts bStats metrics and records whether PlaceholderAPI is present. Other
 * classes reach the running plugin and its config through getInstance, which returns this plugin
 * only between onEnable and onDisable.
 */
package cn.veldevio.mc.commandf1.SuperPersions;

import cn.veldevio.mc.commandf1.SuperPersions.Commands.Alert;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.EndChest;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.Fly;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.GameMode;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.Heal;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.InfoCommand;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.KickAll;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.Nick;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.OpenInventory;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.OpenPlayerEndChest;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.Suicide;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.UnVanish;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.Vanish;
import cn.veldevio.mc.commandf1.SuperPersions.Commands.translateAlternateColorCodes;
import cn.veldevio.mc.commandf1.SuperPersions.Listeners.PlayerChat;
import cn.veldevio.mc.commandf1.SuperPersions.Listeners.PlayerJoin;
import cn.veldevio.mc.commandf1.SuperPersions.Listeners.PlayerLeave;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.ConfigUtils;
import cn.veldevio.mc.commandf1.SuperPersions.Utils.StringUtils;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Starts true and is cleared in onEnable when PlaceholderAPI is absent; the console warning
     * printed then says the PlayerChat feature will not be allowed.
     */
    public static boolean isPlaceHolderAPInstalled = true;
    /**
     * The plugin's bStats identifier, passed to the Metrics constructor in onEnable.
     */
    public static int PluginID = 13969;
    // 插件实例
    private static Main instance;
    // 消息前缀
    public static String prefix = "&6SuperPersions &e>> &f";

    // 获取插件实例
    public static Main getInstance() {
        // Null before onEnable and after onDisable, so callers running outside that window get
        // null.
        return instance;
    }
    // 在插件启用时
    public void onEnable() {
        // Set before anything else in onEnable, so code reached from the steps below can already
        // use getInstance.
        instance = this;
        // Configs load before commands and listeners are registered, since Fly.addPrefix_Message,
        // used by every command, reads the message configuration.
        ConfigUtils.registerConfigs();
        getServer().getConsoleSender().sendMessage(StringUtils.toMinecraftColor(StringUtils.addPrefix("致力于打造全世界无Essentials的服务器环境")));
        getServer().getConsoleSender().sendMessage(StringUtils.toMinecraftColor(StringUtils.addPrefix("同志，我们已经成功加载，请支持无产阶级的插件")));
        // Commands are bound before listeners; both need the configs loaded above.
        registerCommands();
        registerListeners();
        // Metrics start once commands and listeners are in place; the custom pie chart always
        // reports the same single label.
        Metrics metrics = new Metrics(this, PluginID);
        metrics.addCustomChart(new SimplePie("chart_id", () -> "SuperPersions 插件统计"));
        // The PlaceholderAPI check runs last, so isPlaceHolderAPInstalled stays true until this
        // point of startup.
        if (this.getServer().getPluginManager().getPlugin("PlaceholderAPI") == null) {
            isPlaceHolderAPInstalled = false;
            getServer().getConsoleSender().sendMessage(StringUtils.toMinecraftColor(StringUtils.addPrefix("未检测到插件 PlaceHolderAPI, PlayerChat功能将不会允许使用!")));
        }
    }
    // 在插件禁用时
    public void onDisable() {
        // Cleared so getInstance no longer returns the disabled plugin.
        instance = null;
        getServer().getConsoleSender().sendMessage(StringUtils.toMinecraftColor(StringUtils.addPrefix("同志，我们已经成功卸载，请支持无产阶级的插件")));
    }
    // 注册命令
    public void registerCommands() {
        // getCommand returns null for a name not declared in the plugin's descriptor, and the
        // chained setExecutor would then throw, stopping the registrations after it.
        getCommand("fly").setExecutor(new Fly());
        getCommand("suicide").setExecutor(new Suicide());
        getCommand("kickAll").setExecutor(new KickAll());
        getCommand("heal").setExecutor(new Heal());
        getCommand("EndErChest").setExecutor(new EndChest());
        getCommand("OpenPlayerEndErChest").setExecutor(new OpenPlayerEndChest());
        // Binds to a class that replies with a bare ampersand and performs no permission check.
        getCommand("translateAlternateColorCodes").setExecutor(new translateAlternateColorCodes());
        getCommand("OpenInventory").setExecutor(new OpenInventory());
        getCommand("InfoCommand").setExecutor(new InfoCommand());
        getCommand("Alert").setExecutor(new Alert());
        getCommand("Nick").setExecutor(new Nick());
        getCommand("GameMode").setExecutor(new GameMode());
        getCommand("Vanish").setExecutor(new Vanish());
        getCommand("UnVanish").setExecutor(new UnVanish());
    }
    // 注册事件
    public void registerListeners() {
        // Each listener is a fresh instance registered against this plugin, so its handlers follow
        // the plugin's enable and disable lifecycle.
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        getServer().getPluginManager().registerEvents(new PlayerLeave(), this);
        getServer().getPluginManager().registerEvents(new PlayerChat(), this);
    }
}
