/*
 * Base for bridge commands: holds the string parameters of one command and the ad it acts on, with
 * typed getters for subclasses' execute.
 */
package com.lorvira.bridge;

import java.util.Map;

public abstract class Command {
    protected Map<String, String> params;
    protected AdContainer adView;
    Command(Map<String, String> params, AdContainer adView) {
        this.params = params;
        this.adView = adView;
    }

    public abstract void execute();

    /**
     * Returns -1 both for a missing key and for text that is not a base-10 integer, such as "abc"
     * or "12.5", so callers treat -1 as absent.
     */
    protected final int getInt(String key) {
        String value = this.params.get(key);
        if (value == null)
            return -1;
        int result = -1;
        try {
            result = Integer.parseInt(value, 10);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    protected final String getString(String key) {
        return this.params.get(key);
    }

    /**
     * Only the exact lowercase "true" gives true; a missing key, "TRUE" or "1" all give false.
     */
    protected final boolean getBoolean(String key) {
        String value = this.params.get(key);
        return "true".equals(value);
    }

}
