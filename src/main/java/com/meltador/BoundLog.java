/*
 * Writes warnings to standard error with a "[MeltaDor]" prefix.
 */
package com.meltador;

public final class BoundLog { private BoundLog() {} public static void warn(String s) { System.err.println("[MeltaDor] " + s); } }
