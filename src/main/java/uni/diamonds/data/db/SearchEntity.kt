/*
 * Room row for the SEARCH table: one cached filter-content string per category id, and that id is
 * the primary key.
 */
package uni.diamonds.data.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SEARCH")
class SearchEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "tsCatId")
    open var tsCatId: String? = null
    @ColumnInfo(name = "search_content")
    open var content: String? = null

}
