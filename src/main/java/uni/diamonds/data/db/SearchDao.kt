package uni.diamonds.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import uni.diamonds.data.remote.model.save_search.SaveSearchItem

@Dao
interface SearchDao {

    /**
     * ts_catId is text, so ordering is lexical: descending puts "9" before "10".
     */
    @Query("SELECT * FROM SearchEntity order by ts_catId Desc")
    fun getSearchData(): LiveData<List<SearchEntity>>

    /**
     * Default conflict strategy aborts, so reinserting an existing ts_catId throws.
     */
    @Insert
    fun insertFilters(vararg searchData: SearchEntity?)


    @Query("DELETE FROM SearchEntity")
    fun clearSearchTable()


    // save search

    @Query("SELECT * FROM SaveSearchItem order by SSearchId Desc")
    fun getSaveSearchData(): LiveData<List<SaveSearchItem>>

    /**
     * Matches rows by primary key; an item with no stored row changes nothing.
     */
    @Update
    fun update(saveSearchData: SaveSearchItem?)

    @Query("SELECT * FROM SaveSearchItem where SSearchId=:ssearchId")
    fun getSearchId(ssearchId: String): SaveSearchItem

    @Delete
    fun delete(saveSearchData: SaveSearchItem?)

    @Insert
    fun insertSaveSearchData(vararg saveSearchData: SaveSearchItem?)


    @Query("DELETE FROM SaveSearchItem")
    fun clearSaveSearchTable()
}
