package app.api.callbacks

import okhttp3.ResponseBody
import retrofit2.Call

/** The festival upload that is running, so the progress dialog's cancel button can stop it. */
class UploadCallHolder {
    var call: Call<ResponseBody>? = null
}
