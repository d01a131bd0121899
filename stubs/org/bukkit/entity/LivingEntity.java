// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record LivingEntity(String getType, CommandSender getKiller) {
}
