/*
 * Turns loaded category pairs into menu items on a ProfileFragment. Each TextPair is passed to
 * fragment.createItem, and the whole batch goes to the fragment's menu adapter in one addItems
 * call.
 */
package app.cache.actions;

import api.CategoriesCallback;

import app.data.TextPair;

import com.lormevio.app.models.items.CategoryItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CategoryListCallback implements CategoriesCallback
{
    public final ProfileFragment fragment;

    public CategoryListCallback(final ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onCategoriesLoaded(final ArrayList categoryList)
    {
        final ArrayList<CategoryItem>   list = new ArrayList<>();

        if (categoryList != null)
        {
            int index = 0;

            for (final Object object : categoryList)
            {
                // This guard comes from Kotlin's indexed iteration: the index goes negative only
                // after passing Integer.MAX_VALUE, and then throwIndexOverflow throws.
                if (index < 0) CollectionsKt.throwIndexOverflow();

                // Every element must be a TextPair or the cast throws ClassCastException.
                // createItem receives the pair's second value before its first.
                final TextPair category = (TextPair)object;

                // Item ids are the list position offset by 12
                list.add(fragment.createItem(index + 12, category.second, category.first));
                index++;
            }
        }

        // A null category list still reaches this line and passes an empty list. Nothing is added
        // while the fragment has no menu adapter.
        if (fragment.menuAdapter != null) fragment.menuAdapter.addItems(list);
    }
}
