/*
 * Holds a success flag and an untyped list of result items.
 */
package model;

import java.util.ArrayList;

public final class ResultHolder
{
    public boolean                  success;
    public ArrayList<Object>        items;
}
