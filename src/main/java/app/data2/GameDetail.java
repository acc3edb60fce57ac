package app.data2;

/**
 * Filled by DetailItem.parse for cover "6" (an online game).
 */
public final class GameDetail extends CoverDetail {
    public String gameUrl;
}
