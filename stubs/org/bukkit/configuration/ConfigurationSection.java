// Stand-in for the Bukkit API: the loaded YAML, read by dotted paths.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<String, ?> values;

    public ConfigurationSection(Map<String, ?> values){ this.values = values; }

    private Object get(String path){
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public String getString(String path){ return get(path) == null ? null : get(path).toString(); }

    public int getInt(String path){ return get(path) instanceof Number number ? number.intValue() : 0; }

    public double getDouble(String path){ return get(path) instanceof Number number ? number.doubleValue() : 0; }

    public boolean getBoolean(String path){ return get(path) instanceof Boolean bool && bool; }

    public boolean isConfigurationSection(String path){ return get(path) instanceof Map; }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path){ return get(path) instanceof Map map ? new ConfigurationSection(map) : null; }

    /**
     * The deep flag is ignored, so only top-level keys come back, whereas Bukkit with deep true
     * also lists nested paths.
     */
    public Set<String> getKeys(boolean deep){ return values.keySet(); }
}
