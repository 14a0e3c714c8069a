/*
 * Receives four drama lists and the search-record strings; DramaSearchView is only another name
 * for this type.
 */
package unnamed

interface SearchView {

    fun allSeeDramaListCallback(data: List<DramaItem>)

    fun guestYouLikeDramaListCallback(data: List<DramaItem>)

    fun searchDramaResultCallback(data: List<DramaItem>)

    fun searchDramaTipCallback(data: List<DramaItem>)

    fun searchRecordListCallback(data: List<String>)
}

typealias DramaSearchView = SearchView
