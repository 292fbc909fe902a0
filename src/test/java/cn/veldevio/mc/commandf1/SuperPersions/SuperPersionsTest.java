package cn.veldevio.mc.commandf1.SuperPersions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 每个测试在自己的服务器目录里, 像服务器那样从 target/classes 加载插件, 再用控制台行操作它。
 */
class SuperPersionsTest {
    /**
     * Read from the source tree, not from the copy the plugin writes into the server folder, so
     * the expected texts stay the shipped defaults even when a test edits that copy.
     */
    private static final FileConfiguration MESSAGES = YamlConfiguration.loadConfiguration(new File("src/main/resources/message.yml"));

    /**
     * A new empty directory per test, so files written by one start never reach another test; the
     * plugin writes its files under plugins/ here.
     */
    @TempDir
    File folder;
    private Server server;
    private CommandSender console;

    @BeforeEach
    void start() throws Exception {
        // Every test begins without PlaceholderAPI; a test that needs it stops this server and
        // calls start(true).
        start(false);
    }

    /**
     * Constructing Server also makes it Bukkit's static server, so the newest one replaces any
     * earlier one in the same test.
     */
    private void start(boolean placeholderApi) throws Exception {
        server = new Server(folder);
        console = server.getConsoleSender();
        File plugin = new File("target/classes");
        // Every source is loaded before any is enabled, and the plugin comes first in the list.
        server.load(placeholderApi ? new File[] {plugin, new File("stubs/placeholderapi")} : new File[] {plugin});
    }

    private Player join(String name, boolean op) {
        // Granted before the join line, because an operator's join message differs from a
        // player's; permission checks read this set at call time.
        if (op) server.ops.add(name);
        server.console("join " + name);
        // Looked up after joining so the test holds the very Player object the server created.
        return server.getPlayerExact(name);
    }

    // 执行一行控制台行, 返回 sender 因此收到的消息
    private List<String> answer(CommandSender sender, String line) {
        // Cleared first because a sender keeps every message it has ever received.
        sender.received.clear();
        server.console(line);
        // A copy, so messages arriving later do not change the returned list.
        return List.copyOf(sender.received);
    }

    private static List<String> message(String key) {
        // A one-element list, because each expected reply here is a single message.
        return List.of(ChatColor.translateAlternateColorCodes('&', MESSAGES.getString(key)));
    }

    @Test
    void startWritesFilesAndRegistersCommands() {
        assertTrue(new File(folder, "plugins/SuperPersions/config.yml").isFile() && new File(folder, "plugins/SuperPersions/message.yml").isFile());
        // 两行启动消息和缺少 PlaceholderAPI 的警告
        assertEquals(3, console.received.size());
        // Every startup line carries the same prefix that Alert puts in front of a broadcast.
        for (String line : console.received) assertTrue(line.startsWith("§6SuperPersions §e>> §f"), line);
        assertTrue(console.received.get(2).contains("PlaceHolderAPI"));
        // The console is an operator, so each refusal comes from the player-only check, not the
        // permission check.
        for (String command : List.of("fly", "suicide", "heal", "EndErChest", "OpenPlayerEndErChest", "OpenInventory", "Nick", "GameMode", "Vanish", "UnVanish")) {
            assertEquals(message("error.runByConsole"), answer(console, command), command);
        }
    }

    @Test
    void stopUnloads() throws Exception {
        Plugin plugin = server.getPluginManager().getPlugin("SuperPersions");
        Method getInstance = plugin.getClass().getMethod("getInstance");
        assertSame(plugin, getInstance.invoke(null));
        // After stop the static instance must be cleared, and the unload line is the fourth
        // console message, after the three startup ones.
        server.stop();
        assertNull(getInstance.invoke(null));
        assertTrue(console.received.get(3).endsWith("成功卸载，请支持无产阶级的插件"));
    }

    @Test
    void flyToggles() {
        // The same command twice: the first call turns on both allowFlight and flying, the second
        // turns both off.
        Player alice = join("Alice", true);
        assertEquals(message("commands.fly.enable"), answer(alice, "Alice: /fly"));
        assertTrue(alice.toString().contains("allowFlight=true flying=true"));
        assertEquals(message("commands.fly.disable"), answer(alice, "Alice: /fly"));
        assertTrue(alice.toString().contains("allowFlight=false flying=false"));
    }

    @Test
    void suicideKills() {
        Player alice = join("Alice", true);
        assertEquals(message("commands.suicide.dead"), answer(alice, "Alice: /suicide"));
        assertTrue(alice.toString().contains("health=0.0"));
    }

    @Test
    void kickAllKicksEveryOtherPlayer() {
        // Alice keeps receiving broadcasts while the others leave, so her replies are Bob's quit
        // message, Carol's, then the summary.
        Player alice = join("Alice", true);
        join("Bob", false);
        join("Carol", false);
        List<String> answer = answer(alice, "Alice: /kickAll &cbye");
        // 被踢出的两人的退出消息在前
        assertEquals(message("commands.kickAll.finished").get(0).replace("%num%", "2"), answer.get(2));
        assertEquals(List.of(alice), List.copyOf(server.getOnlinePlayers()));
        assertTrue(console.received.containsAll(List.of("Bob was kicked: §cbye", "Carol was kicked: §cbye")));
    }

    @Test
    void healRefills() {
        Player alice = join("Alice", true);
        // Each value is moved off its starting value, so the check proves heal restores health 20,
        // food 20, fire 0 and air 300.
        alice.setHealth(3);
        alice.setFireTicks(60);
        alice.setFoodLevel(2);
        alice.setRemainingAir(10);
        assertEquals(message("commands.heal.finished"), answer(alice, "Alice: /heal"));
        assertTrue(alice.toString().contains("health=20.0 food=20 fire=0 air=300"));
    }

    @Test
    void enderChestsAndInventoriesOpenAndNamesComplete() {
        Player alice = join("Alice", true);
        join("Bob", false);
        // Each command replaces what Alice has open, so each check sees only the latest inventory.
        for (String[] opened : new String[][] {{"EndErChest", "ender chest of Alice"}, {"OpenPlayerEndErChest Bob", "ender chest of Bob"}, {"OpenInventory Bob", "inventory of Bob"}}) {
            server.console("Alice: /" + opened[0]);
            assertTrue(alice.toString().contains("open=" + opened[1]), opened[0]);
        }
        // Completion lists the online names; the partial B still gives both names, so it does not
        // narrow the list.
        assertEquals(List.of("[Alice, Bob]"), answer(console, "tab Alice OpenPlayerEndErChest"));
        assertEquals(List.of("[Alice, Bob]"), answer(console, "tab Alice OpenInventory B"));
    }

    @Test
    void translateAlternateColorCodesSendsAmpersand() {
        // Bob is not an operator, yet he gets the reply, so this command is checked for no
        // permission.
        assertEquals(List.of("&"), answer(join("Bob", false), "Bob: /translateAlternateColorCodes"));
    }

    @Test
    void infoCommandSendsItsLines() {
        // Each configured line arrives as a separate message, in the file's order.
        List<String> lines = MESSAGES.getStringList("commands.InfoCommand.message");
        lines.replaceAll(line -> ChatColor.translateAlternateColorCodes('&', line));
        assertEquals(lines, answer(join("Alice", true), "Alice: /InfoCommand"));
    }

    @Test
    void alertReachesEveryoneWithPrefix() {
        Player bob = join("Bob", false);
        // The arguments are joined, &c is translated, and the prefix is added.
        List<String> alert = List.of("§6SuperPersions §e>> §f服务器 §c即将重启");
        assertEquals(alert, answer(console, "Alert 服务器 &c即将重启"));
        // Bob's first message is his own join broadcast, so the alert is his second.
        assertEquals(alert, bob.received.subList(1, 2));
    }

    @Test
    void nickChangesNameInChat() {
        Player alice = join("Alice", true);
        assertEquals(message("commands.Nick.finished"), answer(alice, "Alice: /Nick &bAli"));
        // 没有 PlaceholderAPI 时聊天保持服务器默认格式
        assertEquals(List.of("<§bAli> hello"), answer(console, "Alice: hello"));
    }

    @Test
    void gameModeTakesNumberShortAndFullNames() {
        Player alice = join("Alice", true);
        // The inputs cover a number, a single letter, a full name in mixed case and SPEC; the
        // two-letter sp is refused in wrongArgumentsAreRefused.
        for (String[] mode : new String[][] {{"1", "CREATIVE"}, {"s", "SURVIVAL"}, {"Adventure", "ADVENTURE"}, {"SPEC", "SPECTATOR"}}) {
            assertEquals(message("commands.gameMode.finished"), answer(alice, "Alice: /GameMode " + mode[0]));
            assertTrue(alice.toString().contains("gameMode=" + mode[1]), mode[0]);
        }
    }

    @Test
    void vanishHidesAndUnVanishShows() {
        Player alice = join("Alice", true);
        Player bob = join("Bob", false);
        // Health is lowered before each command to show that both Vanish and UnVanish restore it
        // to 20, while flight is switched on and then off again.
        alice.setHealth(3);
        assertEquals(message("commands.Vanish.finished"), answer(alice, "Alice: /Vanish"));
        assertTrue(bob.toString().endsWith("cannotSee=[Alice]"));
        assertTrue(alice.toString().contains("allowFlight=true flying=true health=20.0"));
        alice.setHealth(3);
        assertEquals(message("commands.Vanish.goBack"), answer(alice, "Alice: /UnVanish"));
        assertTrue(bob.toString().endsWith("cannotSee=[]"));
        assertTrue(alice.toString().contains("allowFlight=false flying=false health=20.0"));
    }

    @Test
    void joinAndQuitMessagesNeedTheirNodes() {
        // Alice, an operator, holds every permission node and gets the plugin's messages with
        // their trailing line break; Bob holds none and gets the server defaults.
        server.ops.add("Alice");
        assertEquals(List.of("§e欢迎 §bAlice §e加入服务器!\n"), answer(console, "join Alice"));
        assertEquals(List.of("§eBob joined the game"), answer(console, "join Bob"));
        assertEquals(List.of("§bAlice §e离开了服务器\n"), answer(console, "quit Alice"));
        assertEquals(List.of("§eBob left the game"), answer(console, "quit Bob"));
    }

    @Test
    void chatFollowsFormatWithPlaceholderApi() throws Exception {
        server.stop();
        start(true);
        join("Alice", false);
        assertEquals(List.of("§7[§fAlice§7] §fhello"), answer(console, "Alice: hello"));
        // 占位符的值里的 % 原样显示
        server.getPlayerExact("Alice").setDisplayName("100%");
        assertEquals(List.of("§7[§f100%§7] §fhello"), answer(console, "Alice: hello"));
    }

    @Test
    void metricsWriteBStatsConfig() {
        // The metrics code writes its own file under plugins/bStats on enable.
        FileConfiguration bStats = YamlConfiguration.loadConfiguration(new File(folder, "plugins/bStats/config.yml"));
        assertTrue(bStats.getBoolean("enabled") && bStats.isSet("serverUuid"));
    }

    @Test
    void withoutPermissionNothingHappens() {
        // Neither player is an operator, so every command must be refused with the same message.
        Player alice = join("Alice", false);
        Player bob = join("Bob", false);
        // Drops the two join broadcasts Alice has already received.
        alice.received.clear();
        String before = bob.toString();
        for (String command : List.of("fly", "suicide", "kickAll x", "heal", "EndErChest", "OpenPlayerEndErChest Alice", "OpenInventory Alice",
                "InfoCommand", "Alert hi", "Nick x", "GameMode 1", "Vanish", "UnVanish")) {
            assertEquals(message("error.noPermission"), answer(bob, "Bob: /" + command), command);
        }
        // Bob's state must be unchanged, and Alice, a target of several commands and of Alert,
        // must receive nothing.
        assertEquals(before, bob.toString());
        assertEquals(List.of(), alice.received);
    }

    @Test
    void wrongArgumentsAreRefused() {
        Player alice = join("Alice", true);
        String before = alice.toString();
        // Missing arguments, an unrecognised game mode and an empty Alert or Nick all give the
        // syntax error.
        for (String command : List.of("kickAll", "OpenPlayerEndErChest", "OpenInventory", "GameMode", "GameMode sp", "Alert", "Nick")) {
            assertEquals(message("error.syntaxError"), answer(alice, "Alice: /" + command), command);
        }
        // A refused call must leave the player untouched.
        assertEquals(before, alice.toString());
    }

    @Test
    void unknownOrOwnTargetIsRefused() {
        // Zed is not online and Alice names herself; both refusals must leave nothing open.
        Player alice = join("Alice", true);
        for (String command : List.of("OpenPlayerEndErChest", "OpenInventory")) {
            assertEquals(message("error.NoPlayerPoint"), answer(alice, "Alice: /" + command + " Zed"));
            assertEquals(message("error.PointToSelf"), answer(alice, "Alice: /" + command + " Alice"));
        }
        assertTrue(alice.toString().contains("open=null"));
    }

    @Test
    void editedFilesAreKeptAndSwitchesUsedOnRestart() throws Exception {
        // Files are written while the server is stopped, so the next start reads the edited values
        // instead of writing defaults.
        server.stop();
        Path config = folder.toPath().resolve("plugins/SuperPersions/config.yml");
        Path messages = config.resolveSibling("message.yml");
        // Turns off InfoCommand and all three listeners.
        String off = "Commands:\n  InfoCommand:\n    enable: false\nListeners:\n  PlayerJoin:\n    enable: false\n  PlayerLeave:\n    enable: false\n  PlayerChat:\n    enable: false\n";
        Files.writeString(config, off);
        Files.writeString(messages, "error:\n  CommandNotEnable: '&c关闭'\n");
        start(true);
        server.ops.add("Alice");
        // With the listeners off, join, chat and quit fall back to the server's defaults even with
        // PlaceholderAPI present.
        assertEquals(List.of("§eAlice joined the game"), answer(console, "join Alice"));
        assertEquals(List.of("<Alice> hello"), answer(console, "Alice: hello"));
        // The disabled command answers with the only key left in the edited message.yml.
        assertEquals(List.of("§c关闭"), answer(server.getPlayerExact("Alice"), "Alice: /InfoCommand"));
        assertEquals(List.of("§eAlice left the game"), answer(console, "quit Alice"));
        // config.yml 只多了缺少的默认值 (Message, format), 改过的值保持
        assertEquals(off + "error:\n  CommandNotEnable: '&c关闭'\n", Files.readString(config).replaceAll("\n    [-Mf].*", "") + Files.readString(messages));
    }
}
