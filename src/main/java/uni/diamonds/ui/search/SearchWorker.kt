/*
 * WorkManager job that empties the search table and reports success; if the database or its DAO is
 * null, the clear is skipped but success is still returned.
 */
package uni.diamonds.ui.search

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import uni.diamonds.data.db.AppDatabase

class SearchWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        clearDb()
        return Result.success()
    }

    fun clearDb() {
        println("clearDb ******")
        AppDatabase.getInstance(applicationContext)?.getSearchDao()?.clearSearchTable()
    }
}
