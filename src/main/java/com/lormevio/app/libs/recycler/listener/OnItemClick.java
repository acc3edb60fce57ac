package com.lormevio.app.libs.recycler.listener;

/**
 * Click on a list row. The row's adapter position arrives as a string; some listeners take other
 * keys (a tag, a content string) through the same call.
 */
public interface OnItemClick {
    void onClick(String position);
}
