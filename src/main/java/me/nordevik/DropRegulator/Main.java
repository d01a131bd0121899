package me.nordevik.DropRegulator;

import me.nordevik.DropRegulator.Command.Manager;
import me.nordevik.DropRegulator.Listeners.MobDeath;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * saveDefaultConfig copies the bundled config.yml only when none exists yet, so edits on disk
     * are kept.
     */
    public void onEnable(){
        send("&aPlugin enabled!");
        saveDefaultConfig();
        new Manager(this);
        new MobDeath(this);
    }

    public void onDisable(){
        send("&cPlugin disabled!");
        // Writes the default config only if the file is gone, so edits on disk are kept.
        saveDefaultConfig();
    }

    public void send(String string){
        getServer().getConsoleSender().sendMessage("[DropRegulator] " + ChatColor.translateAlternateColorCodes('&', string));
    }
}
