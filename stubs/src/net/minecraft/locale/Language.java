package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's Language: the loaded language entries. A key with no entry shows as the
 * key itself, as the game does.
 */
public final class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the entries of one lang file, a JSON object from keys to texts.
     */
    public void load(InputStream json) {
        Map<String, String> file = new Gson().fromJson(
                new InputStreamReader(json, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        entries.putAll(file);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
