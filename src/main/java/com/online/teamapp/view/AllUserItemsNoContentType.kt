package com.online.teamapp.view

/**
 * 단일 뷰 유형의 항목에 대해 각 항목이 컨텐츠 유형을 반환하지 않음。
 */
object AllUserItemsNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
