package app.pqp.com.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBProviderTest {
    private static final Uri NOTIFICATIONS = Uri.parse("content://" + DBProvider.AUTHORITY + "/" + DBHelper.TABLE_NOTIFICATIONS);
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(DBProvider.class, DBProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static ContentValues row(String id, String title) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_NOTIFICATION_ID, id);
        values.put(DBHelper.COLUMN_NOTIFICATION_TITLE, title);
        return values;
    }

    @Test
    public void keepsNotificationRowsThroughTheResolver() {
        assertEquals(DBProvider.AUTHORITY, resolver.insert(NOTIFICATIONS, row("n1", "Exam dates")).getAuthority());
        resolver.insert(NOTIFICATIONS, row("n2", "Results"));

        assertEquals(1, resolver.update(NOTIFICATIONS, row("n2", "Results out"),
                DBHelper.COLUMN_NOTIFICATION_ID + "=?", new String[]{"n2"}));
        assertEquals(1, resolver.delete(NOTIFICATIONS, DBHelper.COLUMN_NOTIFICATION_ID + "=?", new String[]{"n1"}));

        try (Cursor cursor = resolver.query(NOTIFICATIONS, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Results out", cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.COLUMN_NOTIFICATION_TITLE)));
        }
    }

    @Test
    public void unknownUriChangesNothing() {
        Uri unknown = Uri.parse("content://" + DBProvider.AUTHORITY + "/universities");
        assertNull(resolver.insert(unknown, row("n1", "x")));
        assertEquals(0, resolver.update(unknown, row("n1", "y"), null, null));
        assertEquals(0, resolver.delete(unknown, null, null));
    }
}
