// Stand-in for Brigadier's CommandSyntaxException: written from its callers in this project.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        // Stack traces are always off here; Brigadier records them unless its
        // ENABLE_COMMAND_STACK_TRACES flag is cleared.
        super(message.getString(), null, false, false);
        this.type = type;
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        if (input == null || cursor < 0) return message.getString();
        int end = Math.min(input.length(), cursor);
        String before = (end > 10 ? "..." : "") + input.substring(Math.max(0, end - 10), end);
        return message.getString() + " at position " + cursor + ": " + before + "<--[HERE]";
    }

    public CommandExceptionType getType() { return type; }
    public Message getRawMessage() { return message; }
    public String getInput() { return input; }
    public int getCursor() { return cursor; }
}
