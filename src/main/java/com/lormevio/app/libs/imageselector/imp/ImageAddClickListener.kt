package com.lormevio.app.libs.imageselector.imp

fun interface ImageAddClickListener {
    fun onAddImageClick()
}
