/*
 * Lists downloaded items stored in the _offline SQLite table, filtered by a category spinner, and
 * lets the user open or delete them. onPreload builds the adapter with its click and delete
 * handlers and wires the spinner. Choosing a spinner entry sets coverFilter and calls loadItems,
 * and onLoaded and becoming visible also reload. loadItems reads the rows into Metadata, refills
 * the adapter and toggles the empty layout and the delete-all button. openItem picks a PDF viewer,
 * an APK install or launch, or a media preview by category.
 */
package app.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ShopItemAdapter2
import app.coroutines.MiscUtils
import app.data.LabelValue
import app.data.Metadata
import app.database.OfflineDbHelper
import app.dialogs.showMessageDialog
import app.dialogs.showPatternLock
import storage.PatternStorage
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentOfflineBinding
import app.util2.ViewHelper
import com.lormevio.app.App
import com.lormevio.app.ui.activity.MediaPreviewActivity
import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.activity.SetPatternActivity
import kotlinx.coroutines.launch
import java.io.File

class OfflineFragment : BaseBindingFragment<FragmentOfflineBinding>() {

    /**
     * Kept as a field so releaseBinding can drop it and deleteAll can clear it; it is null after
     * release.
     */
    var adapter: ShopItemAdapter2? = null
    /**
     * Null or empty means no filter; otherwise it is matched against the _cover column.
     */
    var coverFilter: String? = null

    override fun createBinding(): FragmentOfflineBinding =
        FragmentOfflineBinding.inflate(layoutInflater,null,false)

    override fun onPreload() {
        val adapter = ShopItemAdapter2()
        adapter.onItemClick = { model->
            // items of category "2" are protected by the pattern lock
            if (model.date.equals("2")) {
                // Without a saved pattern the user is sent to set one, and the item is not opened
                // on this tap.
                if (!PatternStorage.isPatternSet()) {
                    startActivity(Intent(activity, SetPatternActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK))
                }else {
                    activity?.let { act->
                        showPatternLock(act) { openItem(this ,model)}
                    }
                }
            } else {
                openItem(this ,model)
            }
        }

        // After confirmation, deletes the file named by description (the _dir column), then the
        // row by _uniqid, then the list entry. idx must still point at the same item when the
        // dialog is confirmed.
        adapter.onItemAtPosition = { idx, model ->
            showMessageDialog(activity, "آیا میخواهید فایل را حذف کنید؟") {
                val media = model.description
                media?.let { path->
                    val file = File(path)
                    val context = context
                    if (context != null && !file.delete()) {
                        file.exists()
                    }

                    val dp = OfflineDbHelper(App.context.get())
                    val db = dp.writableDatabase
                    // The finally block closes the helper even if the delete throws; an item with
                    // a null id keeps its row but still leaves the list.
                    try {
                        adapter.items[idx].id?.let {uid->
                            val whereClause = "_uniqid =?"
                            db.delete("_offline",whereClause, arrayOf(uid))
                        }
                    } finally {
                        dp.close()
                    }

                    // Removing at idx and then notifying that same index keeps the RecyclerView in
                    // step with the list.
                    adapter.items.removeAt(idx)
                    adapter.notifyItemRemoved(idx)

                }
            }
        }

        this.adapter = adapter

        binding?.let {
            val spinner = it.spinner
            // An empty key falls into the unfiltered query, because TextUtils.isEmpty is true for
            // "" as well as null.
            val items = mutableListOf(
                createCategory("همه دسته ها",""),
                createCategory("نرم افزار","1"),
                createCategory("فیلم","2"),
                createCategory("کتاب","3"),
                createCategory("صوت","4")
            )
            spinner.setItems(items)
            // position indexes the same list given to setItems, so the two must stay in the same
            // order. For example, position 2 sets coverFilter to "2" and reloads only rows whose
            // _cover is "2".
            spinner.setOnItemSelectedListener { materialSpinner, position, _, _ ->
                coverFilter = items[position].key
                loadItems()
            }
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            it.recyclerView.adapter = adapter
        }

    }


    fun createCategory(label:String,key:String) =
        LabelValue().apply {
            this.key = key
            this.label = label
        }

    /**
     * Suppresses the lint warning that getColumnIndex may return -1 for a column the cursor lacks.
     */
    @SuppressLint("Range")
    fun loadItems() {
        val helper = OfflineDbHelper(activity)

        with(helper) {

                val querySql: String
                val values: Array<String>
                if (TextUtils.isEmpty(coverFilter)) {
                    querySql = "SELECT * FROM _offline ORDER BY _id DESC"
                    values = arrayOf()
                } else {
                    querySql = "SELECT * FROM _offline WHERE _cover =? ORDER BY _id DESC"
                    // The !! is needed because coverFilter is a mutable property, which Kotlin
                    // cannot smart-cast after the isEmpty check.
                    values = arrayOf(coverFilter!!)
                }

                val result = mutableListOf<Metadata>()
                val db = this@with.writableDatabase
                val cursor = db.rawQuery(querySql,values)
                try {
                // On an empty result moveToFirst returns false and result stays empty.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        val model = Metadata()
                        model.name = cursor.getString(cursor.getColumnIndex("_name"))
                        model.url = cursor.getString(cursor.getColumnIndex("_image"))
                        // author takes _cover and date takes _cat. openItem branches on author,
                        // while the pattern-lock check branches on date.
                        model.author = cursor.getString(cursor.getColumnIndex("_cover"))
                        model.date = cursor.getString(cursor.getColumnIndex("_cat"))
                        model.description = cursor.getString(cursor.getColumnIndex("_dir"))
                        model.id = cursor.getString(cursor.getColumnIndex("_uniqid"))
                        result.add(model)
                        cursor.moveToNext()
                    }
                }
                } finally {
                    // Closes both the cursor and the helper even if reading a row throws.
                    cursor.close()
                    helper.close()
                }

                // The loading view is shown and the button hidden at once; the coroutine below
                // reverses both after its delay.
                if (binding?.loadingView != null)
                    binding?.loadingView?.show()

                binding?.button?.hide()

                // A non-empty result replaces the list, hides the empty layout and attaches the
                // delete-all confirmation. An empty result clears the list and shows the empty
                // layout.
                if (result.size > 0) {
                    adapter?.let {
                        it.items.clear()
                        it.items.addAll(result)
                        it.notifyDataSetChanged()
                    }
                    binding?.layout?.let {
                        ViewHelper.hide(it)
                    }
                    binding?.button?.let {
                        // The listener is attached again on every non-empty load. It asks for
                        // confirmation and passes ReloadLambda as the action.
                        ViewHelper.setDebouncedClickListener(it) {
                            showMessageDialog(activity,
                                "آیا میخواهید همه فایلها را حذف کنید؟",
                                ReloadLambda(this@OfflineFragment)
                            )
                        }
                    }
                } else {
                    adapter?.let {
                        it.items.clear()
                        it.notifyDataSetChanged()
                    }
                    binding?.layout?.let {
                        ViewHelper.show(it)
                    }

                }

            }

        // Runs in lifecycleScope, so it is cancelled with the lifecycle and never touches the
        // binding afterwards.
        lifecycleScope.launch {
            MiscUtils.delay(400)
            binding?.loadingView?.hide()
            binding?.button?.show()
        }

    }

    override fun releaseBinding() {
        // Once adapter is null, loadItems still queries but skips every adapter update.
        adapter = null
    }

    /**
     * Reloads when the fragment is shown again.
     */
    override fun onVisibilityChanged(hidden: Boolean) {
        if (!hidden) {
            loadItems()
        }
    }

    override fun onLoaded() {
        // Loads the initial list for the current filter, which is null and so unfiltered until the
        // spinner changes it.
        loadItems()
    }

    companion object {
        fun newInstance() = OfflineFragment()

        /**
         * Lives in the companion so the pattern-lock callback and the click handler can share it.
         */
        fun openItem(fr: OfflineFragment, item:Metadata) {

            // "3" opens as a PDF book, "1" is an application package, the rest is media
            val cat = item.author
            if (cat == "3") {
                fr.context?.let {
                    it.startActivity(Intent(fr.context,PdfViewerActivity::class.java).putExtra("path",item.description).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }else if (cat == "1") {

                val path = MiscUtils.getDownloadFilePath(item.description)

                // getPackageArchiveInfo yields no package name for an unreadable archive, so the
                // elvis branch installs from path.
                fr.context?.packageManager?.getPackageArchiveInfo(path,0)?.packageName?.let {
                    if (MiscUtils.isPackageInstalled(it)) {
                        MiscUtils.launchApp(it)
                    } else {
                        MiscUtils.installApk(path)
                    }
                    // Returning Unit keeps the let result non-null, so the elvis branch cannot run
                    // installApk a second time after launching or installing.
                    Unit
                } ?: MiscUtils.installApk(path)

            }else {
                // Every category other than "1" and "3", including a null one, opens the media
                // preview with the file path, image URL and cover value.
                fr.context?.let { ctx->
                    ctx.startActivity(Intent(ctx,MediaPreviewActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("patch", item.description)
                        .putExtra("image", item.url).putExtra("cover_name", item.author))
                }
                // The activity transition is changed only for this media branch.
                fr.activity?.overridePendingTransition(2130772041, 2130772042)
            }

        }

    }

}
