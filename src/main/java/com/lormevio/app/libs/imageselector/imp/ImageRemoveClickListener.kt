package com.lormevio.app.libs.imageselector.imp

import com.lormevio.app.libs.imageselector.bean.ImageInfo

fun interface ImageRemoveClickListener {
    fun onRemoveImageClick(info: ImageInfo)
}
