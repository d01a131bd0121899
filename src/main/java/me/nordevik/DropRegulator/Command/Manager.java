/*
 * Handles the dropregulator command for players and the console. The constructor registers this
 * object as the command's executor. onCommand then branches on the argument count and the first
 * word. With no arguments, or with "info" or "help", it shows the help page. "reload" rereads the
 * config, but only with the reload permission. Any other input gets the wrong-args message.
 * Replies are read from config keys, and their & color codes are translated.
 */
package me.nordevik.DropRegulator.Command;

import me.nordevik.DropRegulator.Main;
import me.nordevik.DropRegulator.Utils.Colors;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Manager implements CommandExecutor {
    private Main main;

    public Manager(Main main){
        this.main = main;
        // Building one instance is enough to wire up the command, so the plugin needs nothing more
        // than this constructor call.
        main.getCommand("dropregulator").setExecutor(this);
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0){
            throwHelp(sender);
        } else if (args.length == 1){
            if (args[0].equalsIgnoreCase("reload")){
                if (sender.hasPermission("dropregulator.reload")){
                    // The config is reread from disk before the reply is sent, so the "reloaded"
                    // text already comes from the new file.
                    main.reloadConfig();
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("reloaded")));
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("no-perm")));
                }
            } else if (args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("help")){
                throwHelp(sender);
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("wrong-args")));
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("wrong-args")));
        }
        // Returning true on every path stops Bukkit from printing the command's usage text, so bad
        // input only gets the wrong-args message.
        return true;
    }

    /**
     * Only the version comes from the plugin descriptor; the rest of the help text is fixed in
     * code.
     */
    private void throwHelp(CommandSender sender){
        sender.sendMessage(Colors.clr("&aDropRegulator help page"));
        sender.sendMessage(Colors.clr("&aVersion: &e" + main.getDescription().getVersion()));
        sender.sendMessage(Colors.clr("&aAuthor: &ejdoe"));
        sender.sendMessage(Colors.clr("&aAliases: &e/dr"));
        sender.sendMessage(Colors.clr("&aType &e/dropregulator reload &ato reload"));
    }
}
