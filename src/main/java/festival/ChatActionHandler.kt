/*
 * Turns an action key and a media item into a navigation step or a warning toast. It derives a few
 * flags from the item, checks them in a fixed order for each action key, and then either opens a
 * screen through the list fragment's navigator or warns the user.
 */
package festival

import auth.RegisterFragment
import com.lormevio.app.libs.toast.FancyToast
import app.media3.MediaItem
import prefs.AppPreferences

class ChatActionHandler(private val fragment: FestivalListFragment) :
    Function2<String, MediaItem, Unit> {

    override fun invoke(type: String, item: MediaItem) {
        // Comparing with true makes a null value count as false.
        val contentAvailable = item.contentAvailable == true
        val active = item.isActive == true
        // a type of 0 means the festival has not started yet
        val isFile = (item.type == 0)
        // The exam, poll and text types block the sent-file view, and the inverse of this flag is
        // passed to SurveyResultFragment.
        val isFix = item.mimeType in listOf("exam", "poll", "text")
        val mimeType = item.mimeType
        // The navigator may be null, and every call goes through it with a safe call, so a null
        // navigator makes each navigation silently do nothing.
        val nav = fragment.navigator

        // An action key that matches no branch does nothing.
        when (type) {
            "winner" -> {
                // The not-started check comes first, so an item of type 0 always warns whatever
                // its active flag. Results open only for a finished festival. If uniqId is null,
                // openFragment receives null.
                when {
                    isFile -> warn("جشنواره هنوز شروع نشده است.")
                    active -> warn("جشنواره در حال برگزاری است.")
                    else ->
                        nav?.openFragment(item.uniqId?.let { SurveyResultFragment.newInstance(it, !isFix) })
                }
            }

            "info" -> {
                nav?.openFragment(FestivalFragment3.newInstance(item.uniqId))
            }

            "register" -> {
                // ثبت نام در جشنواره
                if (AppPreferences.getInstance().getBoolean("is_login")) {
                    // This is reached only when the is_login preference is true. For an active
                    // item that has started, "exam" or "poll" opens RegistrationFragment2, "text"
                    // opens RegistrationFragment, and any other type opens FestivalFragment2.
                    when {
                        isFile -> warn("جشنواره هنوز شروع نشده است.")
                        !active -> warn("جشنواره به اتمام رسیده است.")
                        mimeType == "exam" || mimeType == "poll" -> {
                            nav?.openFragment(
                                RegistrationFragment2.newInstance(item.uniqId)
                            )
                        }
                        mimeType == "text" -> {
                            nav?.openFragment(
                                RegistrationFragment.newInstance(item.uniqId)
                            )
                        }
                        else -> {
                            nav?.openFragment(
                                FestivalFragment2.newInstance(item.uniqId)
                            )
                        }
                    }
                } else {
                    // A user who is not logged in goes to RegisterFragment, whatever state the
                    // item is in.
                    nav?.openFragment(RegisterFragment.newInstance())
                }
            }

            "true_answer" -> {
                // Correct answers open only after the festival has ended, and only for the exam
                // type.
                when {
                    isFile -> warn("جشنواره هنوز شروع نشده است.")
                    active -> warn("جشنواره هنوز تمام نشده است.")
                    mimeType == "exam" ->
                        nav?.openFragment(item.uniqId?.let { ExamAnswersFragment.newInstance(it) })
                    else -> warn("امکان مشاهده پاسخ های صحیح وجود ندارد.")
                }
            }

            "sent_file" -> {
                // فایل ارسالی توسط کاربر
                if (contentAvailable && !isFix && !isFile) {
                    // This opens only when content is available, the type is not exam, poll or
                    // text, and the festival has started.
                    nav?.openFragment(
                        item.uniqId?.let { FestivalFragment4.newInstance(it) }
                    )
                } else {
                    warn("امکان مشاهده موارد ارسالی وجود ندارد.")
                }
            }
        }
    }

    /**
     * Uses the fragment's current context for the toast.
     */
    private fun warn(msg: String) {
        FancyToast.showToast(fragment.context, msg, FancyToast.WARNING)
    }

}
