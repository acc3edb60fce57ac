package app.filter.items

import bd.b_2

/**
 * color has no key mapping. It stays 0 unless set after construction.
 */
data class ShopCommentItem(
    @b_2("id")
    var id: String? = null,
    
    @b_2("name")
    var userName: String? = null,
    
    @b_2("title")
    var commentTitle: String? = null,
    
    @b_2("time")
    var commentTime: String? = null,
    
    @b_2("text")
    var commentText: String? = null,
    
    @b_2("point")
    var point: Int = 0,
    
    var color: Int = 0
)
