/*
 * Shows the detail page of one content item named by the "unique_id" argument, loading it through
 * TopicViewModel and drawing it into a DetailPageView that is added to the fragment's scroll view.
 * The lifecycle runs in order: readArguments stores the ids, onPreload builds the page view,
 * onReady starts the load, and onLoaded observes the result. bindItemByType branches on
 * itemModel.coverId and calls the bind helpers that fill the header, player, download button,
 * comments, related list, serial list and screenshots. Several helpers reuse the single header
 * download button, each setting its label and click listener, so the last call wins. itemModel,
 * binding3, title, mainImage and currentLink are shared fields that buildDownloadItem reads later,
 * and releaseBinding clears them.
 */
package app.detail

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import app.adapter.SimpleTextAdapter
import app.adapter.StringAdapter
import app.api.callbacks.ServiceRepository
import app.coroutines.MiscUtils
import app.data.Category
import app.data.Choice
import app.data.Group
import app.data.Link
import app.data.Option
import app.data2.AppDetail
import app.data2.DetailItem
import app.data2.ProductExtra
import app.download.DownloadListener
import app.download.DownloadManager
import app.download.OfflineSource
import app.download.QueueAdvancer
import prefs.AppPreferences
import app.ui.binding.DetailBinding
import app.ui.detail.DetailPageView
import app.ui.detail.IconView
import app.ui.detail.ItemClickListener
import app.util2.ViewHelper
import app.comment.Comment
import app.ui.actions.CategoryFragment as KeywordSearchLambda
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.DialogBuilder
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.RowItem
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.ui.activity.GameActivity
import com.lormevio.app.ui.activity.PaintActivity
import com.lormevio.app.ui.activity.PdfViewerActivity
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import com.lormevio.app.ui.widget.ProgressButton
import com.google.android.flexbox.FlexboxLayoutManager
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import auth.RegisterFragment
import festival.ViewEventHandler
import app.cropper.callback.CallbackAdapter
import kotlinx.coroutines.launch

/**
 * The public fields below are written by the bind helpers and read later by click handlers and
 * buildDownloadItem, so they always describe the most recently bound item.
 */
class ItemDetailFragment : InjectedFragmentB<ViewBinding>() {
    private val viewModel: TopicViewModel by viewModels()
    /**
     * Stays null until an item is loaded; getMenuItems and bindItemByType both treat null as
     * "nothing to show yet".
     */
    var itemModel: DetailItem? = null
    /**
     * Key for the wishlist and favorite requests, for entries in the download manager's items map,
     * and for filtering DownloadListener callbacks down to this page's item.
     */
    var uniqueId: String? = null
    /**
     * Passed on unchanged to the related, serial, season and keyword fragments and stored on
     * queued downloads.
     */
    private var mainCategory: String? = null
    /**
     * Created in onPreload and set to null in releaseBinding; every helper reaches it through safe
     * calls, so binding after release does nothing.
     */
    var binding3: DetailPageView? = null
    /**
     * Set by bindTitleAndTags and copied into OfflineSource.title when a download is queued.
     */
    var title: String? = null
    /**
     * Set by bindHeader and copied into OfflineSource.image.
     */
    var mainImage: String? = null
    /**
     * The property's default JVM setter would be setFavorite(boolean), which clashes with the
     * setFavorite(Boolean) function below, so the setter gets a different JVM name.
     */
    @set:JvmName("setFavoriteFlag") var isFavorite = false


    //    O: Overrides
    override fun readArguments(argument: Bundle) {
        // A missing key leaves the field null, and that null is passed on to load, the download
        // queue and the child fragments.
        uniqueId = argument.getString("unique_id")
        mainCategory = argument.getString("main_cat")
    }

    /**
     * The rest of the class casts binding back to DetailBinding?, so returning any other binding
     * type here would make those casts throw.
     */
    override fun createBinding(): ViewBinding {
        return DetailBinding.inflate(layoutInflater)
    }

    /**
     * Shows the loading view and builds the page view before any data arrives.
     */
    override fun onPreload() {
        (binding as DetailBinding?)?.loadingView?.show()

        (binding as DetailBinding?)?.scrollView?.setOnScrollChangeListener(ViewEventHandler(this, 6))

        // binding3 is created only when the fragment is attached to an activity; otherwise it
        // stays null and every later bind is skipped.
        binding3 = activity?.let { DetailPageView(it) }

        // The page view is added inside a lifecycleScope coroutine, so the work is cancelled if
        // the lifecycle ends during the delay.
        lifecycleScope.launch {
            binding3?.let { (binding as DetailBinding?)?.scrollView?.addView(it) }
            // addSections runs only after this 300 ms pause and is then posted to the view's
            // queue, so it runs on a later main-thread pass after the view is in the hierarchy.
            MiscUtils.delay(300)
            binding3?.let { it.post { it.addSections() } }
        }
    }

    override fun onLoaded() {
        // Observing with viewLifecycleOwner ties the observer to the view, so results that arrive
        // after the view is destroyed are not delivered.
        viewModel.result.observe(viewLifecycleOwner, CallbackAdapter(this, 9))

    }

    /**
     * Tears down in a fixed order: the player and the detail web view are released first, because
     * once binding3 is nulled they can no longer be reached.
     */
    override fun releaseBinding() {
        binding3?.exoPlayerView?.release()
        try {
            // Any exception while destroying the web view is caught and printed so the remaining
            // teardown still runs.
            binding3?.contentDetail?.binding?.itemDetail?.binding?.fullTextWeb?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (binding as DetailBinding?)?.loadingView?.hide()
        // Clears the toolbar's share info so it no longer points at this item.
        toolbar?.itemInfo = null
        // With itemModel null, getMenuItems returns null and bindItemByType returns at once until
        // a new load arrives.
        itemModel = null
        binding3 = null
    }

    /**
     * Gives the toolbar an Option keyed by uniqueId with label "content"; nothing is set when
     * there is no toolbar.
     */
    override fun onShown() {
        val share = toolbar

        if (share != null) {
            share.itemInfo = Option().apply {
                key = uniqueId
                this@ItemDetailFragment.title = null
                label = "content"
            }
        }

    }

    /**
     * Shows the loading view and asks the view model to load uniqueId; the result comes back
     * through the observer set in onLoaded.
     */
    override fun onReady() {
        (binding as DetailBinding?)?.loadingView?.show()
        viewModel.load(uniqueId)
    }

    /**
     * When visible is true the player is paused; when it is false the app section is bound again
     * from the current install state.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding3?.exoPlayerView?.pause()
        } else {
            lifecycleScope.launch {
                itemModel?.app?.let { bindAppItem(it) }
            }
        }
    }

    /**
     * Pauses playback whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        binding3?.exoPlayerView?.pause()
    }

    /**
     * bindAppItem queries the package manager on every call, so running it on resume picks up an
     * app that was installed or removed while the user was away.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            itemModel?.app?.let { bindAppItem(it) }
        }
    }


    /**
     * Returns null before an item is loaded; after that it returns one "share" Choice whose id
     * field holds the share drawable resource.
     */
    override fun getMenuItems(): ArrayList<Choice>? {
        return if (itemModel == null) null else ArrayList<Choice>().apply {
            add(Choice().also {
                it.name = "share"
                it.id = R.drawable.ic_share_white_24dp
            })
        }
    }


    //        I: Internal Logic
    fun bindItemByType() {
        // Fills the page from itemModel according to its coverId; with no item it returns before
        // showing anything.
        val item = itemModel ?: return

        // A locked item shows the pattern lock, but binding still goes on underneath it.
        if (item.locked) {
            showPatternLock()
        }

        // Each branch leaves the run block through return@run when its payload is null, so the
        // scroll view below is still shown. For example, coverId "2" with video null binds nothing
        // but still reveals the page, and an unknown coverId matches no branch and does the same.
        run {
            val type = item.coverId ?: return@run
            when (type) {
                "2" -> {
                    val pojo2 = item.video ?: return@run
                    bindHeader(pojo2.mainImage, pojo2.extra)
                    bindTitleAndTags(pojo2.title, pojo2.keywords, pojo2.extra.tags, pojo2.categories)
                    bindPlayer(pojo2.link, pojo2.mainImage, pojo2.resolutions)
                    bindDownloadButton(pojo2.link, incompleteHeader = false)
                    setFavorite(pojo2.extra.isFave)
                    bindComments(pojo2.shortText, pojo2.fullText, pojo2.extra.producers, pojo2.extra.comment)
                    bindRelated(pojo2.extra.relate)
                    bindSerial(pojo2.extra.serial, pojo2.serialId)
                    bindScreenshots(pojo2.screenshots)
                }
                "4" -> {
                    val pojo22 = item.audio ?: return@run
                    bindHeader(pojo22.mainImage, pojo22.extra)
                    bindTitleAndTags(pojo22.title, pojo22.keywords, pojo22.extra.tags, pojo22.categories)
                    bindPlayer(pojo22.link, pojo22.mainImage, null)
                    bindDownloadButton(pojo22.link, false)
                    setFavorite(pojo22.extra.isFave)
                    bindComments(pojo22.shortText, pojo22.fullText, pojo22.extra.producers, pojo22.extra.comment)
                    bindRelated(pojo22.extra.relate)
                    bindSerial(pojo22.extra.serial, pojo22.serialId)
                    bindScreenshots(pojo22.screenshots)
                }
                "3" -> {
                    // Book payload: the button behaviour depends on isFree.
                    val aPojo = item.book ?: return@run
                    bindHeader(aPojo.mainImage, aPojo.extra)
                    bindTitleAndTags(aPojo.title, aPojo.keywords, aPojo.extra.tags, aPojo.categories)

                    // When isFree is "0" the normal download flow is used with pdfLink; for any
                    // other value bindDownloadButton is not called here, so currentLink and the
                    // download listener are not set for this item.
                    if ("0" == aPojo.isFree) {
                        bindDownloadButton(aPojo.pdfLink, false)
                    } else {
                        // Walks the header down to its progress button null by null; if any link
                        // in the chain is missing, the label and click listener are not set.
                        var downloadButton: ProgressButton? = null
                        val cur = binding3

                        if (cur != null) {
                            val head = cur.itemPageHeader
                            if (head != null) {
                                val downloader = head.downloadView
                                if (downloader != null) {
                                    downloadButton = downloader.progress
                                }
                            }
                        }

                        if (downloadButton != null) {
                            downloadButton.setProgressText("مشاهده")
                            downloadButton.setOnClickListener(ClickListenerAdapter(this, 0))
                        }
                    }

                    setFavorite(aPojo.extra.isFave)
                    bindComments(aPojo.shortText, aPojo.fullText, aPojo.extra.producers, aPojo.extra.comment)
                    bindRelated(aPojo.extra.relate)
                    bindSerial(aPojo.extra.serial, aPojo.serialId)
                    bindScreenshots(aPojo.screenshots)
                }
                "5" -> {
                    // Passes an empty link; because coverId is "5", bindDownloadButton then hides
                    // the button.
                    val multiItems = item.article ?: return@run
                    bindHeader(multiItems.mainImage, multiItems.extra)
                    bindTitleAndTags(multiItems.title, multiItems.keywords, multiItems.extra.tags, null)
                    bindDownloadButton("", false)
                    setFavorite(multiItems.extra.isFave)
                    bindComments(multiItems.shortText, multiItems.fullText, multiItems.extra.producers, multiItems.extra.comment)
                    bindRelated(multiItems.extra.relate)
                    bindSerial(multiItems.extra.serial, multiItems.serialId)
                    bindScreenshots(multiItems.screenshots)
                }
                "6" -> {
                    // With coverId "6", bindDownloadButton turns the button into a launcher that
                    // opens GameActivity with gameUrl.
                    val pojo4 = item.game ?: return@run
                    bindHeader(pojo4.mainImage, pojo4.extra)
                    bindTitleAndTags(pojo4.title, pojo4.keywords, pojo4.extra.tags, null)
                    bindDownloadButton(pojo4.gameUrl, false)
                    setFavorite(pojo4.extra.isFave)
                    bindComments(pojo4.shortText, pojo4.fullText, pojo4.extra.producers, pojo4.extra.comment)
                    bindRelated(pojo4.extra.relate)
                    bindSerial(pojo4.extra.serial, pojo4.serialId)
                    bindScreenshots(pojo4.screenshots)
                }
                "7" -> {
                    // With coverId "7", bindDownloadButton makes the button open PaintActivity
                    // with paintImage.
                    val pojo5 = item.image ?: return@run
                    bindHeader(pojo5.mainImage, pojo5.extra)
                    bindTitleAndTags(pojo5.title, pojo5.keywords, pojo5.extra.tags, null)
                    bindDownloadButton(pojo5.paintImage, false)
                    setFavorite(pojo5.extra.isFave)
                    bindComments(pojo5.shortText, pojo5.fullText, pojo5.extra.producers, pojo5.extra.comment)
                    bindRelated(pojo5.extra.relate)
                    bindSerial(pojo5.extra.serial, pojo5.serialId)
                    bindScreenshots(pojo5.screenshots)
                }
                "1" -> {
                    // App payload: a price row is added only when price.user is non-null.
                    val multilineItem = item.app ?: return@run
                    bindHeader(multilineItem.mainImage, multilineItem.extra)
                    val dPojo = multilineItem.price
                    var imagePaths: String? = dPojo.user
                    if (imagePaths != null) {

                        // "number" gives R.string.price_phone formatted with price.token, "in_app"
                        // gives one fixed label, and any other non-null value gives a second fixed
                        // label.
                        if (imagePaths == "number") {
                            imagePaths = activity?.getString(R.string.price_phone, dPojo.token)
                        } else if (imagePaths == "in_app") {
                            imagePaths = "پرداخت درون\u200cبرنامه\u200cای"
                        } else {
                            imagePaths = "رایگان"
                        }

                        binding3?.apply {
                            itemPageHeader?.contentView?.apply {
                                addValues(arrayListOf<Category>().apply {
                                    add(Category().apply {
                                        value = imagePaths
                                        icon = R.drawable.ic_android_white_48dp
                                    })
                                })
                            }
                        }
                    }

                    bindTitleAndTags(multilineItem.title, multilineItem.keywords, multilineItem.extra.tags, multilineItem.categories)
                    // This branch never calls bindDownloadButton directly; bindAppItem chooses
                    // between run, update and download itself.
                    bindAppItem(multilineItem)
                    bindPlayer(multilineItem.link, multilineItem.mainImage, null)
                    setFavorite(multilineItem.extra.isFave)
                    bindComments(multilineItem.shortText, multilineItem.fullText, multilineItem.extra.producers, multilineItem.extra.comment)
                    bindRelated(multilineItem.extra.relate)
                    bindSerial(multilineItem.extra.serial, multilineItem.serialId)
                    bindScreenshots(multilineItem.screenshots)
                }
            }
        }

        (binding as DetailBinding?)?.scrollView?.let { ViewHelper.show(it) }

    }

    /**
     * Stores the cover image and sets it on the header, then wires the like view and the comment
     * button.
     */
    fun bindHeader(image: String?, extra: ProductExtra?) {
        mainImage = image
        binding3?.let { pageView ->
            val head = pageView.itemPageHeader
            head.contentView.setItemImage(image)
            val rating = head.itemPageRating
            // The like view is set up only when extra.wishlist is present.
            extra?.wishlist?.let { wishlist ->
                rating.setLikeCount(wishlist.wishlistCount)
                rating.likeImageView?.let { likeImageView ->
                    likeImageView.fave = wishlist.isWished
                    // A count that does not parse as an integer becomes 0; for example "12" gives
                    // 12 and "" gives 0.
                    likeImageView.rateCount = wishlist.wishlistCount.toIntOrNull() ?: 0
                    ViewHelper.setDebouncedClickListener(likeImageView, {
                        // Logged-out users are sent to RegisterFragment instead of sending a
                        // request.
                        if (AppPreferences.getInstance().getBoolean("is_login")) {
                            // Blocks further taps on the like view before the request goes out;
                            // the like view, fragment and rating view are all handed to the result
                            // handler.
                            likeImageView.isClickable = false
                            likeImageView.isFocusable = false
                            // The like view's current fave state picks the request: a liked item
                            // sends removeWish, any other sends addWish, and both show the global
                            // dialog first.
                            if (likeImageView.fave) {
                                GlobalDialogManager.getInstance().show(parentFragmentManager)
                                ServiceRepository.removeWish(uniqueId, DeleteResultLambda(likeImageView, this, rating))
                            } else {
                                GlobalDialogManager.getInstance().show(parentFragmentManager)
                                ServiceRepository.addWish(uniqueId, SaveResultLambda(likeImageView, this, rating))
                            }
                        } else {
                            navigator?.openFragment(RegisterFragment())
                        }
                    })
                }
            }

            (binding as DetailBinding?)?.floatBtn?.let { floatBtn ->
                ViewHelper.setDebouncedClickListener(floatBtn, {
                    if (AppPreferences.getInstance().getBoolean("is_login")) {
                        DialogBuilder.showSaveDialog(
                            requireActivity(),
                            "چیزی وارد کنید...",
                            "ارسال نظر",
                            "تایید",
                            "لطفا نطری وارد کنید",
                            CommentSubmitLambda(this)
                        )
                    } else {
                        navigator?.openFragment(RegisterFragment())
                    }
                })
            }
        }
    }

    /**
     * Sets the header for an app item to uninstall and run, update, or download, depending on
     * whether the package is installed and how its version compares.
     */
    fun bindAppItem(model: AppDetail) {
        val downloadView = binding3?.itemPageHeader?.downloadView ?: return
        val progress = downloadView.progress
        val uninstallBtn = downloadView.uninstallBtn
        val packageName = model.packageName
        // An empty, blank or literal "null" package name counts as absent; the uninstall button is
        // hidden and control falls through to a plain download of appLink.
        if (TextUtils.isEmpty(packageName) || packageName == null || packageName.isBlank() || packageName == "null") {
            uninstallBtn?.let { ViewHelper.hideWithFade(it) }
        } else {
            val packageName2 = model.packageName
            val context = App.context.get()
            val packageManager = context?.packageManager
            // The app counts as installed only when it has a launch intent that resolves to at
            // least one activity, so an installed package with no launcher activity is treated as
            // not installed.
            val isInstalled = if (packageManager != null) {
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName2!!)
                if (launchIntent != null) {
                    packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
                } else {
                    false
                }
            } else {
                false
            }

            if (isInstalled) {
                uninstallBtn?.let { ViewHelper.showWithFade(it) }
                uninstallBtn?.let {
                    ViewHelper.setDebouncedClickListener(it, {
                        val service = App.context

                        val packageName = model.packageName
                        val context = service.get()!!
                        // Requests removal of the package through the system uninstall action; a
                        // failure to start it is caught and printed.
                        val intent = Intent("android.intent.action.UNINSTALL_PACKAGE").apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            data = Uri.fromParts("package", packageName, null)
                        }

                        try {
                            context.startActivity(intent)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    })
                }

                // Versions are compared only when versionCode is all digits. Example: required
                // "42" with 41 installed goes to the update path through
                // bindDownloadButton(appLink, true); with 42 or more installed, the button runs
                // the app.
                if (!model.versionCode.isNullOrEmpty() && TextUtils.isDigitsOnly(model.versionCode)) {
                    val packageName3 = model.packageName
                    val requiredVersion = model.versionCode.toInt()
                    val packageManager2 = App.context.get()?.packageManager
                    val packageInfo = packageManager2?.getPackageInfo(packageName3!!, 0)
                    val versionCode = packageInfo?.let {
                        // longVersionCode is read on API 28 and above and the int versionCode on
                        // older systems; either is narrowed to Int for the comparison.
                        if (Build.VERSION.SDK_INT >= 28) it.longVersionCode else it.versionCode.toLong()
                    }?.toInt()

                    if (versionCode != null && versionCode >= requiredVersion) {
                        progress?.setProgressText("اجرا")
                        progress?.let {
                            ViewHelper.setDebouncedClickListener(it, {
                                run {
                                    val createLaunchIntent = App.context.get()?.packageManager?.getLaunchIntentForPackage(model.packageName!!)
                                    if (createLaunchIntent != null) {
                                        try {
                                            createLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            App.context.get()?.startActivity(createLaunchIntent)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            })
                        }
                        // Returning here skips the plain download binding at the end of the
                        // method.
                        return
                    }
                    val packageName22 = model.appLink
                    bindDownloadButton(packageName22, true)
                    return
                }
                // If versionCode is empty or not all digits, an installed app always gets a run
                // button, with no update check.
                progress?.setProgressText("اجرا")
                progress?.let { ViewHelper.setDebouncedClickListener(it, {
                    run {
                        val createLaunchIntent = App.context.get()?.packageManager?.getLaunchIntentForPackage(model.packageName!!)
                        if (createLaunchIntent != null) {
                            try {
                                createLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                App.context.get()?.startActivity(createLaunchIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
                }
                return

            } else {
                // The app is not installed: the uninstall button is hidden and the plain download
                // binding below is used.
                uninstallBtn?.let { ViewHelper.hideWithFade(it) }
            }
        }
        // Reached only when the package name is absent or the app is not installed.
        val appLink = model.appLink
        bindDownloadButton(appLink, false)
    }

    /**
     * Fills the detail section with the comment count, short and full text, the comment list and
     * the producer.
     */
    fun bindComments(shortText: String?, fullText: String, producer: String?, comments: Comment) {
        binding3?.contentDetail?.apply {
            setCommentCount(comments.commentCount)
            this.binding?.itemDetail?.setContent(shortText, fullText)
            setComments(comments.items)
            setProducer(producer)

        }
    }

    /**
     * Stores s as currentLink for buildDownloadItem. Cover types "5", "6" and "7" handle the
     * button here and return; every other type goes through the shared DownloadManager.
     */
    fun bindDownloadButton(s: String, incompleteHeader: Boolean) {
        val idNow = itemModel?.coverId

        currentLink = s

        val downloader = binding3?.itemPageHeader?.downloadView?.progress


        // Clears progress left over from an earlier binding before the label is chosen.
        downloader?.hideProgress()

        if (idNow == "5") {
            downloader?.let { ViewHelper.hideWithFade(it) }
            return
        } else if (idNow == "6") {
            downloader?.setProgressText("اجرای بازی")
            downloader?.let {
                ViewHelper.setDebouncedClickListener(it, {
                    if (!TextUtils.isEmpty(s)) {
                        val intent = Intent(activity, GameActivity::class.java)
                            .putExtra("link", s)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                })
            }
            return
        } else if (idNow == "7") {
            downloader?.setProgressText("شروع")
            downloader?.let {
                ViewHelper.setDebouncedClickListener(it, {
                    if (!TextUtils.isEmpty(s)) {
                        val intent = Intent(activity, PaintActivity::class.java).putExtra("image_link", s)
                        startActivity(intent)
                    } else {
                        FancyToast.showToast(activity, "امکان رنگ\u200cآمیزی نقاشی وجود ندارد.", FancyToast.WARNING)
                    }
                })
            }
            return
        }


        // Creates the shared manager on first use.
        if (DownloadManager.instance == null) {
            DownloadManager.instance = DownloadManager()
        }

        val manager = DownloadManager.instance ?: return

        // Replaces the manager's single listener on every call, so only the most recently bound
        // page gets events. Each callback ignores items whose id differs from uniqueId.
        manager.listener = object : DownloadListener {
            override fun onError(item: OfflineSource?) {
                if (uniqueId == item?.id) {
                    downloader?.hideProgress()
                    downloader?.setProgressText("دانلود")
                }
            }

            // On completion, purge is true, so an app download is installed at once by
            // handleDownloadAction.
            override fun onComplete(item: OfflineSource?) {
                if (uniqueId == item?.id) {
                    downloader?.hideProgress()
                    handleDownloadAction(downloader, item, true)
                }
            }

            override fun onProgress(item: OfflineSource?, progress: Int) {
                if (uniqueId == item?.id) {
                    downloader?.showProgress()
                    downloader?.setProgressText("$progress%")
                }
            }
        }


        // If the file is already on disk, the button becomes play, install or view; purge is
        // false, so nothing starts on its own.
        if (MiscUtils.isPackageDownloaded(s, uniqueId)) {
            handleDownloadAction(downloader, buildDownloadItem(), false)
            return
        } else if (incompleteHeader) {
            downloader?.setProgressText("بروزرسانی")
        } else {
            // A queued item shows progress if it is the one downloading now, and otherwise a label
            // that lets the user take it out of the queue.
            val isDownloading = manager.downloader.isDownloading && manager.items.containsKey(uniqueId)
            if (isDownloading) {
                val model = manager.currentModel

                val currentId = if (model != null) model.id else null

                if (uniqueId == currentId) {
                    downloader?.showProgress()
                } else {
                    downloader?.hideProgress()
                    downloader?.setProgressText("حذف از صف دانلود")
                }
            } else {
                downloader?.setProgressText("دانلود")
            }
        }
        downloader?.let { button ->
            ViewHelper.setDebouncedClickListener(button, {
                // An AdTrace event is tracked on every tap, before any download action.
                val eventToken = "YOUR_ADTRACE_EVENT_TOKEN"
                val event = AdTraceEvent(eventToken)
                AdTrace.trackEvent(event)
                // While a download is running: tapping the active item cancels it, tapping an item
                // not in the queue adds it, and tapping an item already in the queue removes it.
                if (manager.downloader.isDownloading) {
                    val currentId = manager.currentModel?.id
                    if (uniqueId == currentId) {
                        // Resets the downloader and asks the manager to move to the next queued
                        // item on the main thread.
                        manager.downloader.reset()
                        manager.runOnMain(QueueAdvancer(manager))

                        // Disables the button for one second, then restores the download label, so
                        // a quick second tap cannot start the item again at once.
                        button.isEnabled = false
                        button.hideProgress()
                        lifecycleScope.launch {
                            MiscUtils.delay(1000)
                            button.isEnabled = true
                            button.setProgressText("دانلود")
                        }
                        return@setDebouncedClickListener
                    }

                    if (!manager.items.containsKey(uniqueId)) {
                        manager.enqueue(buildDownloadItem())
                        FancyToast.showToast(activity, "فایل به صف دانلود اضافه شد.", FancyToast.SUCCESS)
                        button.setProgressText("حذف از صف دانلود")
                        return@setDebouncedClickListener
                    }

                    button.setProgressText("دانلود")
                    manager.items.remove(uniqueId)

                    FancyToast.showToast(activity, "فایل از صف دانلود حذف شد.", FancyToast.SUCCESS)
                    return@setDebouncedClickListener
                }

                // Nothing is downloading, so the item is queued and progress is shown straight
                // away.
                button.setProgressText("")
                button.showProgress()
                manager.enqueue(buildDownloadItem())
            })
        }
    }

    /**
     * Picks the filled or outlined star from isFavorite; nothing changes when the header is gone.
     */
    fun updateFavoriteIcon() {
        val icon = if (isFavorite) {
            R.drawable.ic_star_white_24dp
        } else {
            R.drawable.ic_star_outer_white_24dp
        }

        binding3?.itemPageHeader?.apply {
            itemPageRating?.faveImageView?.setImageResource(icon)
        }
    }


    /**
     * The click listener reads isFavorite when tapped, not when bound, so it follows later changes
     * to the field.
     */
    fun setFavorite(favorite: Boolean) {
        this.isFavorite = favorite
        binding3?.itemPageHeader?.itemPageRating?.faveImageView?.let {
            ViewHelper.setDebouncedClickListener(it, {
                GlobalDialogManager.getInstance().show(parentFragmentManager)
                if (isFavorite) {
                    // An item already marked favorite sends checkSubscribed with
                    // DeleteResultHandler; any other item sends addFavorite.
                    ServiceRepository.checkSubscribed(uniqueId, DeleteResultHandler(this))
                    return@setDebouncedClickListener
                }
                ServiceRepository.addFavorite(uniqueId, ResultToastLambda(this))
            })
        }

        updateFavoriteIcon()
    }


    /**
     * Sets the title, then adds one IconView row per Group, the category values, and a tag list
     * split from the tags string.
     */
    fun bindTitleAndTags(itemTitle: String, tags: String?, subItems: ArrayList<Group>?, categories: ArrayList<Category>?) {
        title = itemTitle
        binding3?.let { pageView ->
            val head = pageView.itemPageHeader

            head.contentView.setTitle(itemTitle)

            val callback = navigator

            // Group rows are added only when a navigator exists, because each row's click listener
            // needs it to open screens.
            if (subItems != null && callback != null) {
                head.contentView.apply {
                    for (subItem in subItems) {
                        val infoColumn = infoColumn
                        val childBinding = IconView(context)
                        subItem.description?.let { childBinding.setIcon(it) }
                        subItem.items?.let { list2 ->
                            (childBinding.binding?.recyclerView)?.apply {
                                layoutManager = FlexboxLayoutManager(context, 1).apply {
                                    alignItems = 0
                                    justifyContent = 1
                                }
                                isNestedScrollingEnabled = false
                                adapter = SimpleTextAdapter(
                                    list2,
                                    ItemClickListener(list2, subItem, callback)
                                )

                            }
                        }
                        // Each group row is added to the header's info column with the header's
                        // childParams.
                        infoColumn.addView(childBinding, this.childParams)
                    }
                }
            }
            // Categories are added as header values; branches that pass null skip this.
            categories?.let {
                head.contentView.apply {
                    addValues(categories)
                }
            }

            val page = pageView.keywordView
            // Tags are split on commas with no trimming, so "a, b" gives "a" and " b"; a literal
            // "null" string counts as no tags.
            if (tags != null && "null" != tags && tags.length > 0) {
                ViewHelper.show(page)
                val name = mainCategory
                page.binding?.recyclerView?.apply {
                    layoutManager = FlexboxLayoutManager(context, 1).apply {
                        alignItems = 0
                        justifyContent = 1
                    }
                    isNestedScrollingEnabled = false
                    this.adapter = StringAdapter(
                        tags.split(','),
                        KeywordSearchLambda(this, name)
                    )
                }
                // Hides the keyword view's header layout once the list is set.
                page.binding?.headerLayout?.let { ViewHelper.hide(it) }
            }
        }
    }


    /**
     * Plays path when it has text, switching to the local file if the item was already downloaded.
     */
    fun bindPlayer(
        path: String?,
        coverImage: String,
        list: ArrayList<Link>?
    ) {
        if (com.google.gson.internal.CoroutineUtils.hasText(path)) {
            var url = com.google.gson.internal.CoroutineUtils.resolveUrl(path)
            if (MiscUtils.isPackageDownloaded(url, uniqueId)) {
                url = MiscUtils.getDownloadFilePath(url)
            }

            binding3?.exoPlayerView?.apply {
                ViewHelper.show(this)
                // coverId "4" is played as audio; resolutions are offered only for non-audio items
                // with a non-empty list.
                val isAudio = "4" == itemModel?.coverId
                play(url, coverImage, isAudio)
                if (!isAudio && list != null && list.size > 0) {
                    setResolution(list)
                }
            }
        }
    }


    /**
     * Shows related items; tapping one opens a new ItemDetailFragment for that row's uniqid with
     * the same mainCategory.
     */
    fun bindRelated(relationList: ArrayList<Any>?) {
        if (relationList != null && relationList.size > 0) {
            binding3?.relatedView?.apply {
                ViewHelper.show(this)
                setIcon(R.drawable.vd_video_list)
                setTitle(activity?.getString(R.string.like_this))
                // The related view's own title view is faded out after setTitle.
                binding?.title?.let { ViewHelper.hideWithFade(it) }
                setItems(
                    relationList,
                    { item: Any? ->
                        val row = item as RowItem?
                        navigator?.run {
                            openFragment(
                                newInstance(
                                    row?.uniqid,
                                    mainCategory
                                )
                            )
                        }
                    })
            }
        }
    }

    /**
     * Shows the serial list with the same click behaviour as the related list; its "more" view
     * opens SeasonListFragment for serialId.
     */
    fun bindSerial(
        serialList: ArrayList<Any>?,
        serialId: String?
    ) {
        if (serialList != null && serialList.size > 0) {
            binding3?.serialView?.apply {
                ViewHelper.show(this)
                setIcon(R.drawable.vd_serial)
                setTitle(activity?.getString(R.string.serial_list))
                setItems(
                    serialList,
                    { item: Any? ->
                        val row = item as RowItem?
                        navigator?.run {
                            openFragment(
                                newInstance(
                                    row?.uniqid,
                                    mainCategory
                                )
                            )
                        }
                    })

                moreView?.let {
                    ViewHelper.setDebouncedClickListener(it, {
                        val actions = navigator
                        if (actions != null) {
                            val name = mainCategory
                            val newselect = SeasonListFragment.newInstance(serialId, name)
                            actions.openFragment(newselect)
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows the screenshot view only for a non-empty list.
     */
    fun bindScreenshots(screenshots: ArrayList<SlideItem>?) {
        if (screenshots != null && screenshots.size > 0) {
            binding3?.screenShotView?.apply {
                ViewHelper.show(this)
                setItems(screenshots)
            }
        }
    }

    /**
     * Builds a download record from the current fields; link is whatever bindDownloadButton stored
     * last in currentLink.
     */
    fun buildDownloadItem(): OfflineSource {
        return OfflineSource().apply {
            id = uniqueId
            link = currentLink
            type = itemModel?.coverId
            title = this@ItemDetailFragment.title
            category = mainCategory
            image = mainImage
        }
    }

    /**
     * Sets the button for an item already on disk according to the record's type; a record with no
     * type leaves the button unchanged.
     */
    fun handleDownloadAction(downloader: ProgressButton?, item: OfflineSource?, purge: Boolean) {
        val itemType = item?.type ?: return

        when (itemType) {
            "2", "4" -> {
                // Types "2" and "4" resume the existing player and show its controls.
                downloader?.setProgressText("پخش")
                downloader?.let { button ->
                    ViewHelper.setDebouncedClickListener(button, {
                        binding3?.exoPlayerView?.apply {
                            // The button stops taking taps once playback has been resumed from it.
                            button.isClickable = false
                            button.isFocusable = false
                            resume()
                            playerView?.showController()
                        }
                    })
                }
                return
            }
            "1" -> {
                // Type "1" offers install of the downloaded APK; with purge true, the install also
                // starts at once.
                downloader?.setProgressText("نصب")
                downloader?.let {
                    ViewHelper.setDebouncedClickListener(it, {
                        MiscUtils.installApk(MiscUtils.getDownloadFilePath(item?.link))
                    })
                }
                if (purge) {
                    MiscUtils.installApk(MiscUtils.getDownloadFilePath(item?.link))
                    return
                }
                return
            }
            "3" -> {
                // Type "3" opens the downloaded file in PdfViewerActivity. Other types match the
                // empty else and leave the button as it was.
                downloader?.setProgressText("مشاهده")
                downloader?.let {
                    ViewHelper.setDebouncedClickListener(it, {
                        startActivity(
                            Intent(context, PdfViewerActivity::class.java)
                                .putExtra("path", MiscUtils.getDownloadFilePath(item?.link))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    })
                }
            }
            else -> {}
        }
    }

    /**
     * Factory helpers that pack the ids into the fragment's arguments, which readArguments reads
     * back.
     */
    companion object {
        ///////////////////////////////////////////////////////////////////////////

        // Factory Method
        ///////////////////////////////////////////////////////////////////////////

        fun newInstance(uniqueId: String?, mainCategory: String?): ItemDetailFragment {
            val fragment = ItemDetailFragment()
            val args = Bundle()
            args.putString("unique_id", uniqueId)
            args.putString("main_cat", mainCategory)
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the companion itself.
         */
        val factory get() = this

        /**
         * Same result as newInstance.
         */
        fun create(uniqueId: String?, mainCategory: String?) = newInstance(uniqueId, mainCategory)
    }


    /**
     * Written by bindDownloadButton and read only by buildDownloadItem.
     */
    var currentLink: String? = null
}
