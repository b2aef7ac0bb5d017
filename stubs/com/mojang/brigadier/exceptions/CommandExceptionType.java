// Stand-in for Brigadier's CommandExceptionType: written from its callers in this project.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {}
