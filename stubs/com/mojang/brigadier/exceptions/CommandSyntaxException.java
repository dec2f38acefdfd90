// Stand-in for Brigadier's CommandSyntaxException: a typed command that can't run, with the message the player sees.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
