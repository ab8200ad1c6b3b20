// Stand-in for Minecraft's Text: literal, or translated by the mod's en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public interface class_2561 {
    @SuppressWarnings("unchecked")
    Map<String, String> LANG = new Gson().fromJson(new InputStreamReader(
            class_2561.class.getResourceAsStream("/assets/retime/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    String getString();
    static class_2561 method_43470(String text) { return () -> text; }
    /**
     * Looks keys up only in the mod's en_us.json, whatever language is chosen, and gives the key
     * itself when it is missing.
     */
    static class_2561 method_43471(String key) { return () -> LANG.getOrDefault(key, key); }
}
