// Stand-in of Bukkit's CommandSender, a class here: the console, and the base of Player. It prints
// each message it is sent (a player's behind its name) and keeps them for the tests to read.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class CommandSender {
    public final List<String> received = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // The console is an operator.
    public boolean isOp() {
        return true;
    }

    // As for a node that no plugin.yml declares: operators have it, others don't.
    public boolean hasPermission(String name) {
        return isOp();
    }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
    }
}
