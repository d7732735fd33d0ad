/*
 * Command for the "close" action, which hands straight to the ad's controller to close it.
 */
package com.lorvira.bridge;

import java.util.Map;

final class CloseCommand extends Command{

    CloseCommand(Map<String, String> params, AdContainer adView) {
        super(params, adView);
    }

    @Override
    public final void execute() {
        this.adView.getController().close();
    }

}
