/*
 * A screen for an order where the user may attach one file and send the form. Setup runs in
 * stages: onInit creates the picker, onPreload styles the views and wires the choose-file control,
 * and onReady fetches archive info and then binds the views again. The picked file lives in
 * selectedFile, which SelectedFileHandler sets and ClearFileClickListener clears.
 * SendResultHandler calls resetSendButton after a failed send. The order id arrives through the
 * "order" argument and is kept in a companion field that every instance shares.
 */
package app.cache.actions

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import app.api.callbacks.ServiceRepository
import app.data.Choice
import app.data.Media
import app.data2.ValueEncoder
import app.media2.MediaPickerLauncher
import app.net.callback.ArchiveCallback
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentOrderBinding
import app.util2.ViewHelper
import androidx.core.os.bundleOf
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.DialogClickListener
import com.lormevio.app.utils.storage.AppFileProvider

class OrderFragment : BaseBindingFragment<FragmentOrderBinding>() {

    /**
     * Created in onInit; until then the choose-file click does nothing.
     */
    var fileChooser: MediaPickerLauncher? = null
    var selectedFile: Media? = null
    /**
     * Starts empty, so getMenuItems offers no archive entry until a successful archive fetch
     * stores a link.
     */
    var archiveLink: String? = ""

    override fun getMenuItems(): ArrayList<Choice>? {
        // Returns a single archive choice, with the drawable id as its id, only when a link is
        // known; otherwise it returns null.
        if (!TextUtils.isEmpty(archiveLink)) {
            val menu: ArrayList<Choice> = ArrayList()
            val choice = Choice()
            choice.name = "archive"
            choice.id = R.drawable.ic_archive
            menu.add(choice)
            return menu
        }
        return null
    }

    override fun createBinding(): FragmentOrderBinding = FragmentOrderBinding.inflate(layoutInflater)

    override fun onPreload() {
        bindViews()
        // The loading view stays visible until the archive reply in onReady hides it, whether the
        // fetch succeeds or fails.
        binding?.loadingView?.show()

        binding?.chooseFileText?.let {
            ViewHelper.setDebouncedClickListener(it) {
                // The first argument allows any type, while the list narrows the picker to
                // archives, PDFs and media; the result goes to SelectedFileHandler.
                fileChooser?.pickFiles(
                    "*/*",
                    arrayOf(
                        "application/rar",
                        "application/zip",
                        "application/pdf",
                        "image/*",
                        "video/*",
                        "audio/*"
                    ),
                    SelectedFileHandler(this)
                )
            }
        }
    }

    /**
     * Restores the idle label and removes the progress state, so the user can try sending again.
     */
    fun resetSendButton() {
        binding?.sendButton?.apply {
            setProgressText("ارسال")
            hideProgress()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        val r = ViewHelper.regularTypeface
        binding?.apply {
            titleText.typeface = r
            infoText.typeface = r
            val layoutTransition = view?.findViewById<ViewGroup>(R.id.order_container)?.layoutTransition
            // Lets size changes inside the order container animate, such as the file-name label
            // appearing or hiding.
            layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
            sendButton.setProgressText("ارسال")
            sendButton.setTypeface(r)
            fileName.setOnClickListener(ClearFileClickListener(this@OrderFragment, this))
            sendButton.setTextSize(AppFileProvider.contextRef.get()!!.resources.getDimension(R.dimen.text_normal))
            // The paid-order title and text appear only for a real id. A null, empty or blank id,
            // or the literal text "null", keeps the defaults.
            if (!orderId.isNullOrEmpty() && !orderId.isNullOrBlank() && orderId != "null") {
                titleText.setText("پرداخت کارت به کارت")
                infoText.setText("سفارش به شماره $orderId پرداخت شد. \n کد رهگیری بانکی: ")
            }
            sendButton.setOnClickListener(DialogClickListener(this, this@OrderFragment, 2))
        }
    }

    override fun onInit() {
        fileChooser = MediaPickerLauncher(this)
    }

    override fun onReady() {
        ServiceRepository.instance.fetchArchive(object : ArchiveCallback {
            override fun onResult(success: Boolean, data: ValueEncoder?) {
                if (success) {
                    ViewHelper.setFormattedText(binding?.subtitleText, data?.typeMap as String?)
                    // The link is stored before bindViews and passed to the toolbar, which makes
                    // the archive menu entry available.
                    archiveLink = data?.fallbackEncoder as String?
                    toolbar?.archiveLink = archiveLink
                    bindViews()
                } else showLoadingOverlay()
                binding?.loadingView?.hide()
            }
        })
    }

    override fun releaseBinding() {
    }

    override fun readArguments(argument: Bundle) {
        // Writes the shared companion field, so every instance sees the id of the most recently
        // read fragment.
        orderId = argument.getString("order")
    }

    companion object {

        @JvmField
        var orderId: String? = null

        @JvmField
        val FACTORY: Factory = Factory()

        class Factory {
            // A null orderId is still stored under "order", and readArguments then reads null.
            fun newInstance(orderId: String?): OrderFragment {
                val frag = OrderFragment()
                frag.arguments = bundleOf(Pair("order", orderId))
                return frag
            }
        }
    }
}
