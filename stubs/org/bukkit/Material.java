// Stand-in for the Bukkit API: a few of the item names.
package org.bukkit;

public enum Material {
    BONE, DIAMOND, EMERALD
}
