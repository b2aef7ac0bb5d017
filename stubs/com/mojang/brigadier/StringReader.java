// Stand-in for Brigadier's StringReader: written from its callers in this project.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;
import java.util.function.Function;

public class StringReader {
    /**
     * Every error here shares this one type, while Brigadier raises distinct built-in types such
     * as readerExpectedInt, so here only the message tells the errors apart.
     */
    private static final CommandExceptionType SYNTAX = new CommandExceptionType() {};
    private static final String UNQUOTED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.+";
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }
    public String getRemaining() { return string.substring(cursor); }
    public void skipWhitespace() { while (canRead() && Character.isWhitespace(peek())) cursor++; }
    public int readInt() throws CommandSyntaxException { return readNumber("integer", Integer::parseInt); }
    public long readLong() throws CommandSyntaxException { return readNumber("long", Long::parseLong); }
    public float readFloat() throws CommandSyntaxException { return readNumber("float", Float::parseFloat); }
    public double readDouble() throws CommandSyntaxException { return readNumber("double", Double::parseDouble); }

    private CommandSyntaxException error(String message, int at) {
        cursor = at;
        return new CommandSyntaxException(SYNTAX, new LiteralMessage(message), string, at);
    }

    // Reads the digits 0-9 and any of the given other chars.
    private String readWhile(String others) {
        int start = cursor;
        while (canRead() && (peek() >= '0' && peek() <= '9' || others.indexOf(peek()) >= 0)) cursor++;
        return string.substring(start, cursor);
    }

    private <T> T readNumber(String kind, Function<String, T> parser) throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile(".-");
        if (number.isEmpty()) throw error("Expected " + kind, start);
        try {
            return parser.apply(number);
        } catch (NumberFormatException e) {
            throw error("Invalid " + kind + " '" + number + "'", start);
        }
    }

    public String readUnquotedString() { return readWhile(UNQUOTED); }

    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (quote != '"' && quote != '\'') throw error("Expected quote to start a string", cursor);
        StringBuilder out = new StringBuilder();
        for (skip(); canRead(); ) {
            char c = read();
            if (c == quote) return out.toString();
            if (c == '\\' && canRead()) {
                char escaped = read();
                if (escaped != quote && escaped != '\\') throw error("Invalid escape sequence '" + escaped + "' in quoted string", cursor - 1);
                out.append(escaped);
            } else if (c != '\\') {
                out.append(c);
            }
        }
        throw error("Unclosed quoted string", cursor);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readString();
        if (value.isEmpty()) throw error("Expected bool", start);
        if (value.equals("true") || value.equals("false")) return value.equals("true");
        throw error("Invalid bool, expected true or false but found '" + value + "'", start);
    }
}
