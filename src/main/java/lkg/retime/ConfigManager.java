/*
 * load checks for the file once: an existing file is read into a local Properties that is dropped
 * when load returns, while a missing one is written out holding only the header comment and no
 * keys. Any IOException is logged, not thrown.
 */
package lkg.retime;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/** Reads retime.properties in the config folder, creating it the first time; no setting is read yet. */
public class ConfigManager {
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve(ReTime.MOD_ID + ".properties");

    public static void load() {
        Properties properties = new Properties();
        try {
            if (Files.exists(CONFIG_FILE)) {
                try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                    properties.load(reader);
                }
            } else {
                // Writing the file fails unless the config folder exists; this call does nothing
                // when it already does.
                Files.createDirectories(CONFIG_FILE.getParent());
                try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                    properties.store(writer, "Time Rewind settings");
                }
            }
        } catch (IOException e) {
            ReTime.LOGGER.error("Could not load {}", CONFIG_FILE, e);
        }
    }
}
