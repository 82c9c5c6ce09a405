/*
 * Room database holding the SEARCH filter cache and the saved-search table, with TypeRoomConverter
 * for column types. Callers share one lazily built instance through getInstance and reach both
 * tables through its SearchDao.
 */
package uni.diamonds.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import uni.diamonds.data.remote.model.save_search.SaveSearchItem

@Database(entities = [SearchEntity::class, SaveSearchItem::class], version = 1)
@TypeConverters(TypeRoomConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getSearchDao(): SearchDao



    companion object {

        @Volatile
        private var searchDb: AppDatabase?=null


        // Singleton instance, built on first use
        @JvmStatic
        fun getInstance(context: Context): AppDatabase? {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check stops two threads that both saw null from building two databases.
            if (searchDb == null) {
                synchronized(AppDatabase::class) {
                    if (searchDb == null) {
                        searchDb = buildDatabaseInstance(context)
                    }
                }
            }
            return  searchDb
        }

        private fun buildDatabaseInstance(context: Context):AppDatabase {
            // allowMainThreadQueries lets the synchronous DAO calls run on the UI thread without
            // Room throwing.
            return Room.databaseBuilder(context, AppDatabase::class.java,  "Uni.db")
                    .allowMainThreadQueries()
                    .build()
        }
    }
}
