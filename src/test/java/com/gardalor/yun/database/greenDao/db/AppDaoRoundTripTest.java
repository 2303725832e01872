/*
 * Writes entities through the application's DAO session and reads them back from the database.
 * Before each read the identity scopes are cleared, so values come from stored rows and not from
 * cached objects. The checks cover a list-valued field, a query on download status, a map-valued
 * field, database-assigned ids kept in insert order, and deleteAll leaving an empty table.
 */
package com.gardalor.yun.database.greenDao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.data.entity.ChannelInfoLocal;
import com.gardalor.yun.data.entity.DownloadFile;
import com.gardalor.yun.data.entity.SearchKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The three tables of "notes-db", through the session MainApplication opens. */
@RunWith(RobolectricTestRunner.class)
public class AppDaoRoundTripTest {

    @Test
    public void downloadFileChannelAndSearchKeyRoundTrip() {
        MainApplication app = MainApplication.getInstance2();
        // Asserting the file exists shows the application opened the database at startup, before
        // the test touches any DAO.
        assertTrue(app.getDatabasePath("notes-db").exists());
        AppDaoSession session = app.getDaoSession();

        session.getDownloadFileDao().insertOrReplace(new DownloadFile(7, "海边日落", "1.2M", "/d", "2023-06-01", "v.mp4",
                Arrays.asList("a.png", "b.png"), "c.png", 0, 2));
        session.getDownloadFileDao().insertOrReplace(new DownloadFile(8, "雪山", "3M", "/d", "2023-06-02", "w.mp4",
                null, "e.png", 1, 1));
        // Without clearing, load could return the very instance just inserted, and the asserts
        // would not test what was stored.
        session.clearIdentityScopes();
        DownloadFile file = session.load(DownloadFile.class, 7L);
        assertEquals("海边日落", file.getFTitle());
        // The list must come back equal, order included, from a single stored column.
        assertEquals(Arrays.asList("a.png", "b.png"), file.getImgs());
        List<DownloadFile> done = session.getDownloadFileDao().queryBuilder()
                .where(DownloadFileDao.Properties.DownStatus.eq(1)).list();
        // Of the two rows, only fid 8 is expected to carry DownStatus 1.
        assertEquals(1, done.size());
        assertEquals(8, done.get(0).getFid());

        ChannelInfoLocal channel = new ChannelInfoLocal(1, "huawei", Collections.singletonMap("from", "store"));
        session.getChannelInfoLocalDao().insertOrReplace(channel);
        session.clearIdentityScopes();
        ChannelInfoLocal stored = session.getChannelInfoLocalDao().load(1L);
        assertEquals("huawei", stored.getChannel());
        assertEquals("store", stored.getExtraInfo().get("from"));

        // A null id lets the database assign one, which the later assertNotNull checks.
        session.getSearchKeyDao().insert(new SearchKey(null, "日落"));
        session.getSearchKeyDao().insert(new SearchKey(null, "猫咪"));
        session.clearIdentityScopes();
        List<SearchKey> keys = session.getSearchKeyDao().queryBuilder().list();
        // Index 1 assumes an unordered query returns rows in insert order.
        assertEquals("猫咪", keys.get(1).getKeyword());
        assertNotNull(keys.get(0).getId());
        session.getSearchKeyDao().deleteAll();
        assertEquals(0, session.getSearchKeyDao().count());
    }
}
