// Stand-in for the Bukkit API: the console or a player; an operator has every permission.
package org.bukkit.command;

public record CommandSender(boolean operator) {

    public void sendMessage(String message){ System.out.println(message); }

    public boolean hasPermission(String permission){ return operator; }
}
