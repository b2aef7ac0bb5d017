// Stand-in for Brigadier's Message: written from its callers in this project.
package com.mojang.brigadier;

@FunctionalInterface
public interface Message {
    String getString();
}
