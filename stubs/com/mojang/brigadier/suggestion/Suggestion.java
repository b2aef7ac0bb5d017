// Stand-in for Brigadier's Suggestion: written from its callers in this project.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;

public class Suggestion {
    private final String text;
    private final Message tooltip;

    Suggestion(String text, Message tooltip) {
        this.text = text;
        this.tooltip = tooltip;
    }

    public String getText() { return text; }
    public Message getTooltip() { return tooltip; }
}
