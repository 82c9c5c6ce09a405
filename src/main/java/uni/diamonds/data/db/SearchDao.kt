/*
 * Declares the Room queries for two tables: SEARCH, which caches filter content per category id,
 * and SAVE_SEARCH, which holds saved searches. Whole-table reads return LiveData that re-emits
 * whenever that table changes. Single-row lookups, inserts, updates and deletes run synchronously
 * on the calling thread.
 */
package uni.diamonds.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import uni.diamonds.data.remote.model.save_search.SaveSearchItem

@Dao
interface SearchDao {

    @Query("SELECT * FROM SEARCH")
    fun getSearchData(): LiveData<List<SearchEntity>>

    /**
     * Replaces the cached filters of a category that is stored already.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFilters(vararg searchData: SearchEntity?)


    @Query("DELETE FROM SEARCH")
    fun clearSearchTable()


    // save search

    @Query("SELECT * FROM SAVE_SEARCH")
    fun getSaveSearchData(): LiveData<List<SaveSearchItem>>

    /**
     * Update and delete match the row by the SaveSearchItem primary key, and a missing row leaves
     * the table unchanged.
     */
    @Update
    fun update(saveSearchData: SaveSearchItem?)

    @Query("SELECT * FROM SAVE_SEARCH WHERE ssearchId = :ssearchId")
    fun getSearchId(ssearchId: String): SaveSearchItem

    @Delete
    fun delete(saveSearchData: SaveSearchItem?)

    /**
     * REPLACE deletes any row with the same primary key before inserting, so saving the same
     * search again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSaveSearchData(vararg saveSearchData: SaveSearchItem?)


    @Query("DELETE FROM SAVE_SEARCH")
    fun clearSaveSearchTable()
}
