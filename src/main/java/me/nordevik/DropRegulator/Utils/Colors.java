/*
 * Turns & color codes in text into chat color codes.
 */
package me.nordevik.DropRegulator.Utils;

import org.bukkit.ChatColor;

public class Colors {

    public static String clr(String string){
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
