/*
 * Serializable option record holding display strings, a count and a selection flag that defaults
 * to false.
 */
package model;

import java.io.Serializable;

public final class Option implements Serializable
{
    public String   label;
    public String   tag;
    public String   text;
    public String   value;
    public String   extra;
    public int      count;
    public boolean  selected = false;
}
