package uni.diamonds.data.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SearchEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ts_catId")
    open var tsCatId: String? = null
    open var content: String? = null

}
