package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/**
 * Stand-in for the game's Component, as far as translated text goes: the text is looked up when it
 * is shown, so language entries loaded later still apply.
 */
public final class Component {
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return Language.getInstance().getOrDefault(key);
    }
}
