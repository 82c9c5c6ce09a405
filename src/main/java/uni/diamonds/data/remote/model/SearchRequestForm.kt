package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The search-request form: the rows describing the search (content) and the criteria text that
 * goes back unchanged as psreq_search_criteria when the request is sent.
 */
data class SearchRequestForm(

	@field:SerializedName("content")
	val content: List<ContentItem> = emptyList(),

	@field:SerializedName("psreq_search_criteria")
	val psreqSearchCriteria: String = ""
)
