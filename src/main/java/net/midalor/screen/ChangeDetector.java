/*
 * Remembers a PageChooser's page and reports, on each poll, whether it differs. It updates what it
 * remembers, so a change from page 1 to 2 returns true once and false afterwards. Moving 1 to 2
 * and back to 1 between two polls reports no change.
 */
package net.midalor.screen;

import com.telleria.Kiwano3dFramework.input.chooser.universal.PageChooser;

public class ChangeDetector {
    PageChooser layer;

    private int lastState;

    public ChangeDetector(PageChooser layer) {
        this.layer = layer;
        lastState = layer.getPage();
    }

    public boolean hasChanged() {
        if (lastState == layer.getPage()) {
            return false;
        }
        lastState = layer.getPage();
        return true;
    }
}
