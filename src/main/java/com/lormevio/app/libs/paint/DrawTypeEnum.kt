package com.lormevio.app.libs.paint

enum class DrawTypeEnum {
    PEN,
    ERASER,
    STICKER
}
