/*
 * Mutable holder for an untyped item list and an on/off flag.
 */
package app.model;

import java.util.ArrayList;

public final class DraftState {
    public ArrayList<Object> items = new ArrayList<>();
    public boolean enabled;
}
