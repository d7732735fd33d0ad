/*
 * One builder per command name; build turns the decoded URL parameters into a Command for the
 * given view.
 */
package com.lorvira.bridge;

import java.util.Map;

/**
 * Makes the command for one mraid: command name, or none where the SDK has no such command.
 */
interface CommandBuilder {
    Command build(Map<String, String> params, AdContainer adView);
}
