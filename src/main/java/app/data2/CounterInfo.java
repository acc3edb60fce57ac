package app.data2;

/**
 * Title and count; count is 0 until assigned.
 */
public final class CounterInfo {
    public String title;
    public int count;

    /** The icon's drawable resource id, kept in count. */
    public int getIcon() {
        return count;
    }

    public void setIcon(int icon) {
        count = icon;
    }
}
