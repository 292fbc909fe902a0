// Stand-in of a Bukkit server, not a Minecraft server: no world, network or client. Started with
// `java -jar` in a server folder, it loads and enables the plug-ins of plugins/, then reads console
// lines (README lists them) until `stop`, which disables the plug-ins and ends the process.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    // Names of the operators; they have every permission.
    public final Set<String> ops = new HashSet<>();
    private final File folder;
    private final CommandSender console = new CommandSender("CONSOLE");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("."));
        File plugins = new File("plugins");
        plugins.mkdirs();
        server.load(plugins.listFiles((dir, name) -> name.endsWith(".jar")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        server.stop();
        System.exit(0);
    }

    // Loads each plug-in (a jar, or a folder holding plugin.yml and classes), then enables them all.
    public void load(File... sources) throws Exception {
        for (File source : sources) pluginManager.plugins.add(JavaPlugin.load(source, new File(folder, "plugins")));
        for (JavaPlugin plugin : pluginManager.plugins) plugin.setEnabled(true);
    }

    public void stop() {
        for (int i = pluginManager.plugins.size() - 1; i >= 0; i--) pluginManager.plugins.get(i).setEnabled(false);
    }

    // One console line: `NAME: /CMD ARGS`, `NAME: TEXT`, `join`, `quit`, `op` or `look NAME`,
    // `tab NAME CMD [PARTIAL]`, or else a command of the console.
    public void console(String line) {
        int space = line.indexOf(' ');
        if (space > 1 && line.charAt(space - 1) == ':') {
            Player player = player(line.substring(0, space - 1));
            String text = line.substring(space + 1);
            if (text.startsWith("/")) dispatchCommand(player, text.substring(1));
            else chat(player, text);
            return;
        }
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> quit(player(words[1]));
            case "op" -> ops.add(words[1]);
            case "look" -> console.sendMessage(player(words[1]).toString());
            case "tab" -> console.sendMessage(String.valueOf(getPluginCommand(words[2])
                    .tabComplete(player(words[1]), words[2], new String[] {words.length > 3 ? words[3] : ""})));
            default -> dispatchCommand(console, line);
        }
    }

    private Player player(String name) {
        return Objects.requireNonNull(getPlayerExact(name), "no online player " + name);
    }

    public void join(String name) {
        Player player = new Player(name);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) broadcastMessage(event.getJoinMessage());
    }

    public void quit(Player player) {
        players.remove(player.getName());
        PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) broadcastMessage(event.getQuitMessage());
    }

    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        // Only the console gets the formatted line, even when a listener cancels the event; Bukkit
        // also sends it to each recipient and drops cancelled chat.
        console.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginCommand getPluginCommand(String name) {
        for (JavaPlugin plugin : pluginManager.plugins) {
            PluginCommand command = plugin.getCommand(name);
            if (command != null) return command;
        }
        return null;
    }

    // Sends the message to every online player and the console.
    public int broadcastMessage(String message) {
        // Every online player receives it here; Bukkit sends a broadcast only to those holding the
        // bukkit.broadcast.user permission.
        for (Player player : players.values()) player.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    // The online player of that whole name, in any case.
    public Player getPlayerExact(String name) {
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
