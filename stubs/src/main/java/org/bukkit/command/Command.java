// Stand-in of Bukkit's Command: what an executor is handed.
package org.bukkit.command;

public abstract class Command {
}
