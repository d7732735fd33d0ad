/*
 * Maps MRAID command names to builders that create the matching Command for a parameter map and an
 * ad. The table is filled once in the static initializer and only read afterwards. create returns
 * null both for unknown names and for names whose builder is a NoCommandBuilder, so callers must
 * check for null before executing.
 */
package com.lorvira.bridge;

import java.util.HashMap;
import java.util.Map;

public final class CommandFactory {
    /**
     * Keys are case-sensitive: "playVideo" and "createCalendarEvent" are camel case while
     * "usecustomclose" is all lowercase, so a name with any other casing finds no builder.
     */
    private static Map<String, CommandBuilder> commands;
    static {
        CommandFactory.commands = new HashMap<String, CommandBuilder>();
        CommandFactory.commands.put("close", new CloseBuilder());
        CommandFactory.commands.put("expand", new ExpandBuilder());
        CommandFactory.commands.put("resize", new ResizeBuilder());
        CommandFactory.commands.put("usecustomclose", new CustomCloseBuilder());
        CommandFactory.commands.put("open", new OpenBuilder());
        CommandFactory.commands.put("playVideo", new PlayVideoBuilder());
        CommandFactory.commands.put("storePicture", new StorePictureBuilder());
        CommandFactory.commands.put("createCalendarEvent", new CalendarEventBuilder());
    }

    /**
     * Looks up the builder for key and delegates to it; for example, "expand" yields an
     * ExpandCommand, while "resize" or an unknown name such as "foo" yields null.
     */
    public static Command create(String key, Map<String, String> params, AdContainer adView) {
        CommandBuilder builder = CommandFactory.commands.get(key);
        if (builder != null) {
            return builder.build(params, adView);
        }
        return null;
    }


    static final class CloseBuilder implements CommandBuilder {
        public Command build(Map<String, String> params, AdContainer adView) {
            return new CloseCommand(params, adView);
        }
    }

    static final class ExpandBuilder implements CommandBuilder {
        public Command build(Map<String, String> params, AdContainer adView) {
            return new ExpandCommand(params, adView);
        }
    }

    static final class OpenBuilder implements CommandBuilder {
        public Command build(Map<String, String> params, AdContainer adView) {
            return new OpenCommand(params, adView);
        }
    }

    // The video's url opens in the system's player.
    static final class PlayVideoBuilder implements CommandBuilder {
        public Command build(Map<String, String> params, AdContainer adView) {
            // No video-specific command is used here; the whole parameter map is passed through
            // unchanged.
            return new ExternalOpenCommand(params, adView);
        }
    }

    // Commands the SDK does not carry: they make no command.
    static class NoCommandBuilder implements CommandBuilder {
        public Command build(Map<String, String> params, AdContainer adView) {
            return null;
        }
    }

    /**
     * Registered so the name appears in the table, yet it builds nothing, just like the three
     * builders below.
     */
    static final class ResizeBuilder extends NoCommandBuilder {
    }

    static final class CustomCloseBuilder extends NoCommandBuilder {
    }

    static final class StorePictureBuilder extends NoCommandBuilder {
    }

    static final class CalendarEventBuilder extends NoCommandBuilder {
    }
}
