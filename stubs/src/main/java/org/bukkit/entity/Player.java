// Stand-in of Bukkit's Player, a class here: the state that commands change, without a world or a
// client. Its toString is what the console line `look NAME` prints.
package org.bukkit.entity;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    // Names of the players this one cannot see.
    private final Set<String> hidden = new TreeSet<>();
    private final Inventory inventory;
    private final Inventory enderChest;
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private String displayName;
    private boolean allowFlight;
    private boolean flying;
    private double health = 20;
    private int foodLevel = 20;
    private int fireTicks;
    private int remainingAir = 300;

    public Player(String name) {
        super(name);
        displayName = name;
        inventory = new Inventory("inventory of " + name);
        enderChest = new Inventory("ender chest of " + name);
    }

    // Operators are named on the console with `op NAME`, before or after they join.
    @Override
    public boolean isOp() {
        return Bukkit.getServer().ops.contains(getName());
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        flying = value;
    }

    public double getMaxHealth() {
        return 20;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public int getMaximumAir() {
        return 300;
    }

    public void setRemainingAir(int ticks) {
        remainingAir = ticks;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getName());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getName());
    }

    // The player leaves (its quit event fires); the reason is printed on the console.
    public void kickPlayer(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage(getName() + " was kicked: " + message);
        Bukkit.getServer().quit(this);
    }

    @Override
    public String toString() {
        return getName() + ": gameMode=" + gameMode + " allowFlight=" + allowFlight + " flying=" + flying
                + " health=" + health + " food=" + foodLevel + " fire=" + fireTicks + " air=" + remainingAir
                + " displayName=" + displayName + " open=" + openInventory + " cannotSee=" + hidden;
    }
}
