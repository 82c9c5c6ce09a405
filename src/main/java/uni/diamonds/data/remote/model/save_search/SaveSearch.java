/*
 * Gson maps a paged saved-search response onto these fields: a message and status, the page
 * position and totals, and the list of SaveSearchItem entries under data. There are only getters,
 * so values come solely from deserialization.
 */
package uni.diamonds.data.remote.model.save_search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveSearch{

	@SerializedName("msg")
	private String msg;

	@SerializedName("pageCount")
	private String pageCount;

	/**
	 * Stays null when the response has no data key, so callers must check before iterating.
	 */
	@SerializedName("data")
	private List<SaveSearchItem> data;

	@SerializedName("recordCount")
	private String recordCount;

	@SerializedName("page")
	private String page;

	@SerializedName("status")
	private String status;

	public String getMsg(){
		return msg;
	}

	public String getPageCount(){
		return pageCount;
	}

	public List<SaveSearchItem> getData(){
		return data;
	}

	public String getRecordCount(){
		return recordCount;
	}

	public String getPage(){
		return page;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"SaveSearch{" + 
			"msg = '" + msg + '\'' + 
			",pageCount = '" + pageCount + '\'' + 
			",data = '" + data + '\'' + 
			",recordCount = '" + recordCount + '\'' + 
			",page = '" + page + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
