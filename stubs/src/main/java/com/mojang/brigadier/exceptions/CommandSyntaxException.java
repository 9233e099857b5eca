// Stand-in for brigadier's CommandSyntaxException: an unknown, incomplete or badly typed command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
