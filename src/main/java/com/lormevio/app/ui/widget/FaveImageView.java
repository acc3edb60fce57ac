package com.lormevio.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like/favourite button that keeps the item's like count. Turning the state on or off moves the
 * count by one, so the caller only shows rateCount afterwards. The state is also the view's
 * selected state, for a selector drawable.
 */
public class FaveImageView extends AppCompatImageView {

    private boolean fave;
    private int rateCount;

    public FaveImageView(Context context) {
        super(context);
    }

    public FaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getFave() {
        return fave;
    }

    public void setFave(boolean fave) {
        if (this.fave != fave) {
            rateCount += fave ? 1 : -1;
            this.fave = fave;
        }
        setSelected(fave);
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }
}
