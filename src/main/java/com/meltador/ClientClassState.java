/*
 * Holds this side's selected class, resolved from an id through PlayerClass.byId.
 */
package com.meltador;

public final class ClientClassState {
    private static PlayerClass selected;
    public static PlayerClass get() { return selected; }
    public static void set(String id) { selected = PlayerClass.byId(id); }
}
