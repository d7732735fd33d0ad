/*
 * Expands the ad through its controller, using the w, h, url, custom-close and orientation-lock
 * parameters.
 */
package com.lorvira.bridge;

import java.util.Map;

final class ExpandCommand extends Command{

    ExpandCommand(Map<String, String> params, AdContainer adView) {
        super(params, adView);
    }

    @Override
    public final void execute() {
        int width = getInt("w");
        int height = getInt("h");
        String url = getString("url");
        boolean shouldUseCustomClose = getBoolean("shouldUseCustomClose");
        boolean lockOrientation = getBoolean("lockOrientation");
        // getInt gives -1 for a missing or malformed value, so a w that is absent, "0" or "x"
        // falls back to the controller's default width; h works the same way.
        if (width <= 0) width = this.adView.getController().defaultWidth;
        if (height <= 0) height = this.adView.getController().defaultHeight;
        this.adView.getController().expand(url, width, height, shouldUseCustomClose, lockOrientation);
    }
}
