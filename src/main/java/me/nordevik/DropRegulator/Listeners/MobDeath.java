/*
 * Changes mob loot whenever an entity dies. If drop_chance is enabled, the vanilla drops may first
 * be wiped at a configured percent. Custom drops listed under custom_drops.<entity type> are then
 * rolled one by one and added. Because they are added after the wipe, they survive it. Last, the
 * dropped experience is scaled by xp-multiplier.
 */
package me.nordevik.DropRegulator.Listeners;

import java.util.Random;

import me.nordevik.DropRegulator.Main;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MobDeath implements Listener {

    private Main main;

    public MobDeath(Main main){
        this.main = main;
        main.getServer().getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void onDeathEntity(EntityDeathEvent e){

        if (main.getConfig().getBoolean("drop_chance.enabled")){
            Random r = new Random();
            int i = r.nextInt(100);
            // i is 0..99, so a chance of 30 clears drops 30 times in 100.
            if (main.getConfig().getInt("drop_chance.chance") > i){
                e.getDrops().clear();
            }
        }

        // The key uses the EntityType constant name, for example custom_drops.ZOMBIE. If there is
        // no such section, custom drops are skipped.
        if (main.getConfig().getConfigurationSection("custom_drops." + e.getEntity().getType()) != null){
            ConfigurationSection s = main.getConfig().getConfigurationSection("custom_drops." + e.getEntity().getType());
            // When only-player is true, entries apply only to deaths that have a killer player. A
            // missing only-player reads as false, so every death qualifies.
            if (s.getBoolean("only-player") == false || (s.getBoolean("only-player") && e.getEntity().getKiller() != null)){
                for (String st : s.getKeys(false)){
                    // plain options such as "only-player" are not drop entries
                    if (!s.isConfigurationSection(st)) continue;
                    Random r = new Random();
                    int i = r.nextInt(100);
                    if (s.getInt(st + ".chance") > i){
                        // The item text must match a Material constant exactly, such as DIAMOND,
                        // or valueOf throws. A missing amount reads as 0.
                        e.getDrops().add(new ItemStack(Material.valueOf(s.getString(st + ".item")), s.getInt(st + ".amount")));
                    }
                }
            }
        }

        // For example, 7 xp with a multiplier of 1.5 gives 10.5, which the cast cuts to 10. A
        // missing multiplier reads as 0.0 and removes all experience.
        e.setDroppedExp((int) (e.getDroppedExp() * main.getConfig().getDouble("xp-multiplier")));
    }
}
