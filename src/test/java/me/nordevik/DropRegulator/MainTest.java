/*
 * Drives the stub server's main with scripted console and player lines against a chosen config
 * file, captures everything printed, and checks the command replies and the death results.
 */
package me.nordevik.DropRegulator;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class MainTest {
    private static final Path file = Path.of("plugins/DropRegulator/config.yml");

    private static String run(String config, String... lines) throws Exception {
        Files.createDirectories(file.getParent());
        Files.deleteIfExists(file);
        if (config != null) Files.writeString(file, config);
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        JavaPlugin.main(lines);
        System.setOut(out);
        // Section signs become '&' so the assertions can name color codes as &e or &c.
        return bytes.toString("UTF-8").replace('\u00a7', '&');
    }

    @Test
    public void commands() throws Exception {
        // Bare lines run as the operator console, and the slash line runs as a player without
        // permissions, so that reload is refused.
        String out = run(null, "dr", "dr reload", "/dropregulator reload", "dr foo", "dr reload now");
        assertTrue(out.contains("Version: &e1.0"));
        assertTrue(out.contains("reloaded!\n&cNo permission!\n&cWrong arguments! Type /dr help\n&cWrong"));
    }

    @Test
    public void deaths() throws Exception {
        String out = run("{drop_chance: {enabled: true, chance: 100}, xp-multiplier: 1.5,"
                + " custom_drops: {ZOMBIE: {only-player: true, a: {item: EMERALD, amount: 2, chance: 100}}}}", "kill ZOMBIE", "/kill ZOMBIE");
        // Both deaths start at 5 xp, and 5 times 1.5 is 7.5, printed as 7; only the player kill,
        // which has a killer, gets the emeralds.
        assertTrue(out.contains("ZOMBIE dropped [] and 7 xp\nZOMBIE dropped [ItemStack[type=EMERALD, amount=2]] and 7 xp"));
        assertTrue(Files.readString(file).startsWith("{drop"));
    }
}
