package com.lorvira.bridge;

import java.util.HashMap;
import java.util.Map;

public final class CommandFactory {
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

    public static Command create(String key, Map<String, String> params, AdContainer adView) {
        CommandBuilder cb = CommandFactory.commands.get(key);
        if (cb != null) {
            return cb.build(params, adView);
        }
        return null;
    }

}
