package app.data2;

/**
 * Title and count; count is 0 until assigned.
 */
public final class CounterInfo {
    public String title;
    public int count;
}
