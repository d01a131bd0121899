// Stand-in for the Bukkit API and the server, whose start is main().
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private static final Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
    private final Map<Object, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private Map<String, ?> config;

    public JavaPlugin(){
        ((Map<?, ?>) description.get("commands")).forEach((name, properties) -> {
            Command command = new Command();
            commands.put(name, command);
            ((List<?>) ((Map<?, ?>) properties).get("aliases")).forEach(alias -> commands.put(alias, command));
        });
    }

    public static void main(String[] lines) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        for (String line : lines){
            boolean player = line.startsWith("/");
            String[] words = line.substring(player ? 1 : 0).split(" ");
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            CommandSender sender = new CommandSender(!player);
            if (words[0].equals("kill")){
                EntityDeathEvent event = new EntityDeathEvent(new LivingEntity(args[0], player ? sender : null),
                        new ArrayList<>(List.of(new ItemStack(Material.BONE, 1))), 5);
                for (Listener listener : plugin.listeners){
                    // Every @EventHandler method gets this event whatever its parameter type,
                    // unlike Bukkit, which dispatches by the handler's declared event class.
                    for (var method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                }
                System.out.println(args[0] + " dropped " + event.getDrops() + " and " + event.getDroppedExp() + " xp");
            } else {
                plugin.getCommand(words[0]).execute(sender, words[0], args);
            }
        }
        plugin.onDisable();
    }

    public void onEnable(){}

    public void onDisable(){}

    public Command getCommand(String name){ return commands.get(name); }

    public PluginDescriptionFile getDescription(){ return new PluginDescriptionFile(description.get("version").toString()); }

    /**
     * Here getServer and getPluginManager return the plugin itself, unlike Bukkit, which returns
     * separate Server and PluginManager objects.
     */
    public JavaPlugin getServer(){ return this; }

    public JavaPlugin getPluginManager(){ return this; }

    public CommandSender getConsoleSender(){ return new CommandSender(true); }

    public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

    public ConfigurationSection getConfig(){
        if (config == null) reloadConfig();
        return new ConfigurationSection(config);
    }

    public void reloadConfig(){
        // A missing or unreadable file throws a RuntimeException here, whereas Bukkit's
        // reloadConfig ignores a missing file and keeps an empty configuration.
        config = io(() -> new Yaml().load(Files.readString(configFile)));
    }

    public void saveDefaultConfig(){
        if (Files.notExists(configFile)) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(configFile.getParent()).resolve("config.yml")));
    }

    private static <T> T io(Callable<T> call){
        try {
            return call.call();
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
