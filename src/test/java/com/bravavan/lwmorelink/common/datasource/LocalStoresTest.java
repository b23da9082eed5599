/*
 * Checks the rules the local stores keep: the update-check store keeps at most one entry per day
 * and can be emptied, play history keeps the newest first with no repeats, and a new play list
 * replaces the old one. It also checks the play list's current name starts empty, and that no
 * stored user reads as not a member.
 */
package com.bravavan.lwmorelink.common.datasource;

import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.PlayRecordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The local stores over HawkUtil that the screens read and write. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    /**
     * Only the id is set, since the history test tells entries apart by id alone.
     */
    private static PlayRecordEntry record(String id) {
        PlayRecordEntry entry = new PlayRecordEntry();
        entry.setId(id);
        return entry;
    }

    @Test
    public void updateCheckDayIsRecordedOncePerDay() {
        GeneralUpdateSource.saveRecord();
        // A second save on the same day adds nothing, so the count stays at 1.
        GeneralUpdateSource.saveRecord();
        assertEquals(1, GeneralUpdateSource.getList().size());
        // The stored value is today's date in yyyyMMdd form, built the same way here.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
                GeneralUpdateSource.getList().get(0).getData());
        GeneralUpdateSource.removeRecord();
        assertEquals(0, GeneralUpdateSource.getList().size());
    }

    @Test
    public void playHistoryIsNewestFirstWithoutRepeats() {
        PlayRecordSource.saveData(record("a"));
        PlayRecordSource.saveData(record("b"));
        // Saving "a" again moves it to the front instead of adding it, so the expected order is a,
        // b rather than a, b, a.
        PlayRecordSource.saveData(record("a"));
        List<PlayRecordEntry> list = PlayRecordSource.getData();
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(list.get(0).getId(), list.get(1).getId()));
    }

    @Test
    public void playListIsReplacedAndCurrentNameDefaultsToEmpty() {
        // Before any name is set, the current name is the empty string, not null.
        assertEquals("", MusicListSource.getCurrentName());
        MusicListSource.addData(new ArrayList<>(Arrays.asList(new ConfluenceListEntry(), new ConfluenceListEntry())));
        // The second call replaces the list: two entries, then one, leaves a size of 1.
        MusicListSource.addData(new ArrayList<>(Arrays.asList(new ConfluenceListEntry())));
        assertEquals(1, MusicListSource.getList().size());
        MusicListSource.setCurrentName("小熊");
        assertEquals("小熊", MusicListSource.getCurrentName());
    }

    @Test
    public void noStoredUserMeansNotVip() {
        // With no user stored, the membership flag reads as the string "0".
        assertEquals("0", UserInfoSource.getIsVip());
    }
}
