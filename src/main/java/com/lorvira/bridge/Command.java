package com.lorvira.bridge;

import java.util.Map;

public abstract class Command {
    protected Map<String, String> params;
    protected AdContainer adView;
    Command(Map<String, String> p, AdContainer ad) {
        this.params = p;
        this.adView = ad;
    }

    public abstract void execute();

    protected final int getInt(String key) {
        String s = this.params.get(key);
        if (s == null)
            return -1;
        int result = -1;
        try {
            result = Integer.parseInt(s, 10);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    protected final String getString(String key) {
        return this.params.get(key);
    }

    protected final boolean getBoolean(String key) {
        String s = this.params.get(key);
        return "true".equals(s);
    }

}
