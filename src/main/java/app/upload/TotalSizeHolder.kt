package app.upload

/** Bytes of a multi-file upload: the total to send and how many are sent so far. */
class TotalSizeHolder {
    var size = 0f
    var uploaded = 0f
}
