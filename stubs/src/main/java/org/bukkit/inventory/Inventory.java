// Stand-in of Bukkit's Inventory, a class here: a named container without items.
package org.bukkit.inventory;

public class Inventory {
    private final String title;

    public Inventory(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
