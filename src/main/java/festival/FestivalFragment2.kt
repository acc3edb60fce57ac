/*
 * Loads a festival record through the view model. When registration is allowed, it shows the main
 * layout, wires the file view's pick and send buttons, and fills the view with a restriction
 * summary whose values are bold; otherwise it warns and resets the screen. The lifecycle hooks
 * register EventBus and the picker in onInit, observe results in onLoaded, request the load in
 * onReady and undo the registrations in releaseBinding. Cropped images arrive as EventBus events,
 * are written under the cache's fest_img_temp folder off the main thread, and are added to the
 * file view as content or file Uris. That folder is deleted when the binding is released.
 */
package festival

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import com.lormevio.app.ui.widget.FestivalFileView
import com.lormevio.app.ui.widget.LoadingView
import com.lormevio.app.utils.storage.AppFileProvider
import app.data.Media
import app.ui.binding.FestivalBinding
import events.CropData
import app.network.Result2
import okhttp3.ResponseBody
import app.media2.MediaPickerLauncher
import transport.ApiResult
import survey.Survey
import app.util2.ViewHelper
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Keeps the parsed Survey in festivalInfo and the id read from arguments, which onReady passes to
 * the view model.
 */
class FestivalFragment2 : HiltFestivalFragment2<FestivalBinding>() {
    val viewModel: FestivalViewModel by viewModels()
    /**
     * Stays null until handleResult parses a data object, and is set before the restriction text
     * is built from it.
     */
    var festivalInfo: Survey? = null;
    private var uniqueId: String = "";
    /**
     * Created in onInit, then unregistered and cleared in releaseBinding.
     */
    var lifecycleHelper : MediaPickerLauncher? = null;
    companion object {
        /**
         * Stores the id under unique_id, the key that readArguments reads back.
         */
        fun newInstance(uniqueId: String?): FestivalFragment2 {
            return FestivalFragment2().apply {
                arguments = Bundle(1).apply { putString("unique_id", uniqueId) }
            }
        }
        /**
         * Hides the loader first for every result. A Success must wrap an ApiResult whose body is
         * an OkHttp ResponseBody; the body text is trimmed and parsed, a parse failure or missing
         * body gives null, and then the data object is taken. Any other result shows the loading
         * overlay instead.
         */
        fun handleResult(fragment: FestivalFragment2, result : Result2<*>){

            fragment.binding?.loadingView?.hide();
            if (result is Result2.Success<*>){
                // string() reads the whole body, which OkHttp allows only once per response.
                val json = ((result.value as ApiResult<*>).body as ResponseBody?)
                    ?.string()
                    ?.trim()
                    ?.let {
                        try {
                            JSONObject(it) } catch (e: Exception) { e.printStackTrace();null } }
                    ?.optJSONObject("data");

                // A missing or unparsable data object stops here, with the loader hidden and
                // nothing else shown.
                if(json != null) {
                    val info = Survey.fromJson(json)
                    fragment.festivalInfo = info
                    if(info.allowRegister){
                        fragment.binding?.run {
                            ViewHelper.show(mainLayout)
                            // selectView and sendView may be null, and a listener is attached only
                            // to those present.
                            fileView.selectView?.let {
                                val listener = PickFileAction(fragment, fileView)
                                ViewHelper.setDebouncedClickListener(it, listener)
                            }
                            fileView.sendView?.let {
                                ViewHelper.setDebouncedClickListener(it, RegisterFormDialogAction(fileView, fragment))
                            }
                            fragment.festivalInfo?.let {
                                // Each numeric limit shows its value only when above zero; zero or
                                // a negative value shows the unlimited label.
                                val maxCount = it.maxItems
                                val fileCountRestriction = fragment.buildRestrictionLine("حداکثر تعداد مجاز فایل", if (maxCount > 0) maxCount.toString() else "نامحدود", false)
                                val maxSize = it.maxFileSize
                                val maxAllowSizeText = if (maxSize <= 0) {
                                    "نامحدود"
                                } else {
                                    // Labels indexed by exp, rising from bytes in steps of 1024.
                                    val format = arrayOf("بایت", "کیلوبایت", "مگابایت", "گیگابایت", "ترابایت")
                                    // Worked example: maxSize 5 gives sizePart 5000.
                                    // log10(5000)/log10(1024) ≈ 1.23, so exp is 1. 5000/1024 ≈
                                    // 4.88 is shown as 4.9, and the kilobyte label (format[1])
                                    // is used.
                                    val sizePart = (maxSize * 1_000).toDouble()
                                    // With maxSize 1, sizePart is 1000 and log10(1000)/log10(1024)
                                    // ≈ 0.997 truncates to 0, so the text is 1,000 with the byte
                                    // label.
                                    val exp = (log10(sizePart) / log10(1_024.0)).toInt()
                                    DecimalFormat("#,##0.#").format( (sizePart / 1_024.0.pow(exp.toDouble())) ) + " " + format[exp]
                                }
                                val sizeRestriction = fragment.buildRestrictionLine("حداکثر حجم مجاز فایل", if (maxSize >0) "$maxAllowSizeText " else "نامحدود", false);
                                val limitRegister = it.limitRegister
                                val maxRegisterRestriction = fragment.buildRestrictionLine("تعداد ثبت نام مجاز کاربر", if (limitRegister >0) limitRegister.toString() else "نامحدود", false)
                                val maxRegister = it.maxRegister
                                val allMaxRegisterRestriction = fragment.buildRestrictionLine("تعداد کل ثبت نام مجاز", if (maxRegister >0) maxRegister.toString() else "نامحدود",false )
                                // Maps mimeType to the extensions shown to the user; any other
                                // value, including null, leaves the value after the title empty.
                                val allowFormat = when (fragment.festivalInfo?.mimeType){
                                    "image" -> "jpg و png"
                                    "video" -> "mp4 و 3gp"
                                    "pdf" -> "pdf"
                                    "word" -> "doc و docx"
                                    "powerpoint" -> "ppt و pptx"
                                    "exel" -> "xls و xlsx"
                                    "compress" -> "zip و rar"
                                    else -> ""
                                }
                                val allowFormatRestriction = fragment.buildRestrictionLine("فرمت های مجاز", allowFormat, false);
                                // Only the date line is passed isLast true, so the joined text has
                                // no trailing newline.
                                val allowDateRestriction = fragment.buildRestrictionLine("بازه زمانی مجاز", it.date, true);
                                // Lines are appended in this fixed order: file count, size,
                                // per-user registrations, total registrations, formats, date.
                                val restrictionInfo = SpannableStringBuilder();
                                restrictionInfo.append(fileCountRestriction)
                                restrictionInfo.append(sizeRestriction)
                                restrictionInfo.append(maxRegisterRestriction)
                                restrictionInfo.append(allMaxRegisterRestriction)
                                restrictionInfo.append(allowFormatRestriction)
                                restrictionInfo.append(allowDateRestriction)
                                fileView.setFestivalRestrict(SpannedString(restrictionInfo));
                            }

                        }

                    }else{
                        // When registration is not allowed, the user is warned and the navigator,
                        // if present, resets the screen.
                        FancyToast.showToast(fragment.context, "شما قبلا ثبت نام کرده\u200cاید.", FancyToast.WARNING);
                        fragment.navigator?.onScreenReset()
                    }
                }
            }else{
                fragment.showLoadingOverlay();
            }
        }
    }

    /**
     * Reverses onInit: the picker and EventBus registrations are dropped, the file view's click
     * listeners are cleared, and the crop temp folder is removed.
     */
    override fun releaseBinding() {
        lifecycleHelper?.unregister()
        EventBus.getDefault().unregister(this)
        lifecycleHelper = null
        binding?.fileView?.let {
            it.selectView?.setOnClickListener(null)
            it.sendView?.setOnClickListener(null)
        }
        // deleteRecursively removes the directory together with its contents. The returned flag is not acted
        // on.
        val context = App.context.get() as Context
        // Must match the path built in onImageCropped, or the saved crops would not be removed.
        val root = context.cacheDir?.absolutePath + "${File.separator}fest_img_temp"
        val tempDir = File(root)
        if (!tempDir.deleteRecursively()) {
            tempDir.exists()
        }
    }

    override fun onInit() {
        // Registration lets onImageCropped receive CropData events, and releaseBinding unregisters
        // it.
        EventBus.getDefault().register(this);
        lifecycleHelper = MediaPickerLauncher(this);
    }
    override fun onPreload() {
        binding?.loadingView?.show()
    }

    override fun onLoaded() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each
        // emitted result goes through handleResult.
        viewModel.result.observe(viewLifecycleOwner) { handleResult(this, it) };

    }

    override fun onReady() {
        binding?.loadingView?.show();
        // The loader is shown before the request, and handleResult hides it when the result
        // arrives.
        viewModel.loadFestival(this.uniqueId);

    }

    override fun readArguments(argument: Bundle) {
        // getString returns null for a missing key, and toString on null gives the text "null",
        // which then becomes the id.
        uniqueId = argument.getString("unique_id").toString()
    }

    override fun getScreenTitle(): String {
        return "9";
    }
    override fun createBinding(): FestivalBinding {
        // Inflated without a parent, so the root must be a FrameLayout for the cast when the
        // binding is built.
        val inflater = layoutInflater.inflate(R.layout.fragment_festival, null, false)
            // Each required child is looked up in turn. The first one missing throws with its
            // resource name, and the binding is built only when all three exist.
            val festFile = ViewBindings.findChildViewById<FestivalFileView>(inflater, R.id.fileView)
                if (festFile == null) {
                    throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.fileView)}")
                } else{
                    val festLoading = ViewBindings.findChildViewById<LoadingView>(inflater, R.id.loadingView)
                    if (festLoading == null) {
                        throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.loadingView)}")
                    } else{
                        val festMainRoot = ViewBindings.findChildViewById<LinearLayout>(inflater, R.id.mainLayout)
                        if (festMainRoot == null) {
                            throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.mainLayout)}")
                        } else{
                            return FestivalBinding(inflater as FrameLayout, festFile, festLoading, festMainRoot)
                        }

                    }
                }
    }
    @Suppress("unused")
    @Subscribe( threadMode = ThreadMode.MAIN)
    fun onImageCropped(cropData: CropData?) {
        activity?.lifecycleScope?.launch {
            val media= withContext(Dispatchers.IO) {
                // The title is copied even when bytes are null; in that case uri stays null and no
                // item is added.
                val media= Media();
                media.title=cropData?.title;
                media.uri= cropData?.bytes?.let { cropImage ->
                    val context = App.context.get() as Context
                    val root = context.cacheDir?.absolutePath + "${File.separator}fest_img_temp";
                    val cacheDir = File(root);
                    if(!cacheDir.exists()){
                        // mkdir creates only this one level under the cache directory.
                        cacheDir.mkdir();
                    }
                    // The first argument is a name prefix. With a null suffix, File.createTempFile
                    // appends .tmp, so names are temp.png followed by a random number and .tmp.
                    val fileToSave = File.createTempFile("temp.png", null, File(root));
                    try {
                        FileOutputStream(fileToSave).use { out ->
                            out.write(cropImage);
                            out.flush();
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                        // If the write fails, the partial file is deleted and uri becomes null, so
                        // nothing is added.
                        fileToSave.delete();
                        return@let null
                    }
                    val absolutePath = fileToSave.absolutePath
                    val providerContext = AppFileProvider.contextRef.get()
                    val savedFile = File(absolutePath)
                    // From API 24 on, a content Uri is built through FileProvider with the
                    // authority packageName plus .provider, which must match the provider declared
                    // in the manifest; older versions use a plain file Uri.
                    if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(providerContext!!, providerContext.packageName + ".provider", savedFile)
                    } else {
                        Uri.fromFile(savedFile)
                    }
                }
                media
            }
            // binding is read after the IO block and may be null by then; an item is added only
            // when it has a Uri.
            if (media.uri != null) binding?.fileView?.addItem(media);

        }
    }
    /**
     * Builds the title, then " : ", then the value in bold. With title A, value 5 and isLast
     * false, the result is "A : 5\n" with bold over index 4 to 5; the newline is appended after
     * the span ends, so it is not bold.
     */
    fun buildRestrictionLine(title: String,value: String, isLast: Boolean): SpannedString {
        val restrictionLine = SpannableStringBuilder();
        restrictionLine.append(title)
        restrictionLine.append(" : ")
        val span = StyleSpan(Typeface.BOLD)
        val start = restrictionLine.length
        restrictionLine.append(value)
        restrictionLine.setSpan(span, start, restrictionLine.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if(!isLast)restrictionLine.append("\n")
        return SpannedString(restrictionLine);
    }

}
