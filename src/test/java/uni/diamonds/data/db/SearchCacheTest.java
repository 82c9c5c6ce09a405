/*
 * Writes filter rows for categories 1 and 2, writes category 1 again, then observes getSearchData
 * and expects two rows, the one for 1 holding the later content, so a second insert for a category
 * must replace its row.
 */
package uni.diamonds.data.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import uni.diamonds.AppTest;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The search screen's filter cache: SearchDao through the checked-in Room classes. */
public class SearchCacheTest extends AppTest {

    @Test
    public void cachedFiltersAreReadBackAndReplacedByCategory() throws Exception {
        SearchDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getSearchDao();
        dao.insertFilters(entity("1", "{\"shape\":[]}"), entity("2", "{\"color\":[]}"));
        dao.insertFilters(entity("1", "{\"shape\":[\"RD\"]}"));

        AtomicReference<List<SearchEntity>> rows = new AtomicReference<>();
        dao.getSearchData().observeForever(rows::set);
        // The query result reaches the observer only after the main looper runs, so the loop idles
        // and sleeps up to 100 times 20 ms before the size check.
        for (int i = 0; i < 100 && rows.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, rows.get().size());
        for (SearchEntity row : rows.get()) {
            if ("1".equals(row.getTsCatId())) assertEquals("{\"shape\":[\"RD\"]}", row.getContent());
        }
    }

    private static SearchEntity entity(String category, String content) {
        SearchEntity entity = new SearchEntity();
        entity.setTsCatId(category);
        entity.setContent(content);
        return entity;
    }
}
