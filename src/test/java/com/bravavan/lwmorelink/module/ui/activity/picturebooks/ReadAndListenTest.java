/*
 * Drives the reading and listening screens under Robolectric against the test server, logging in
 * as a member or a non-member and asserting what each screen shows, starts or plays. Screens are
 * built through show and services through service, and each controller is kept so that the @After
 * method can tear it down. next and service pull the intents that a screen started and build them
 * as Android would. The shadowed MediaPlayer treats every source as one second long and records
 * each one, so that playUntil and play, which step the main looper in 100 ms slices, drive
 * narration, page turns and track changes on simulated time.
 */
package com.bravavan.lwmorelink.module.ui.activity.picturebooks;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavan.lwmorelink.R;
import com.bravavan.lwmorelink.common.app.TestAppApplication;
import com.bravavan.lwmorelink.module.entry.ConfluenceListEntry;
import com.bravavan.lwmorelink.module.entry.PictureListItemEntry;
import com.bravavan.lwmorelink.module.service.MusicAudioService;
import com.bravavan.lwmorelink.module.service.MusicService;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsAudioChildFragment;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsBrowFragment;
import com.bravavan.lwmorelink.module.ui.activity.picturebooks.child.PictureBooksDetailsChildFragment;
import com.bravavan.lwmorelink.module.ui.activity.user.OpenMemberActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Read and listen (R1-R5, R7-R9): picture-book collections and books, the flip reader with its
 * narration, the audio collections, books and player, the customised and page-curl readers, the
 * old player and the video collection, and the buy button.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAndListenTest {

    /**
     * Logging in with this number gives the whole book: three pages of book 2, and 立即阅读 on the
     * read button.
     */
    private static final String MEMBER = "13800000000";
    /**
     * Logging in with this number gives the trial: one page of book 2, and 开通会员免费看 on the button.
     */
    private static final String NON_MEMBER = "13800000001";

    /**
     * Every controller built by show, in the order shown, so that teardown can destroy them newest
     * first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Services built by service, or added directly where nothing starts them; each is destroyed
     * after the test.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Every data source handed to a shadowed MediaPlayer, in order; playUntilLoaded reads only the
     * last one.
     */
    private final List<DataSource> loaded = new ArrayList<>();

    @Before
    public void everyMediaFileLastsOneSecond() {
        // The server's narration and audio files are one second of silent WAV; the shadowed
        // MediaPlayer plays each URL it is given for that long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Records the source before answering, so tests can tell which narration a player took
            // up.
            loaded.add(source);
            // A duration of 1000 ms and no preparation delay, so a player is ready at once and
            // completes after one second of looper time.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** Closes what the test opened, so that no screen stays subscribed to the app's global event bus. */
    @After
    public void closeScreensAndServices() {
        // ButterKnife's click debounce re-arms itself by a post: let it run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Tears screens down from the last shown to the first, the order in which stacked screens
        // finish.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup runs create, start, resume and the rest of the lifecycle, so the screen is live
        // and visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Shows the screen that the activity started last, with its intent, as Android would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the intent, so a second call for the same start returns null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with both class names shown when a different screen was started.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = show(type, next);
        TestAppApplication.settle(300);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lets the clock run until the condition holds: narration, page turns, delayed posts, and
     * replies from other threads.
     */
    private static void playUntil(BooleanSupplier done) {
        // Checks before each step, so a condition that already holds costs no time.
        for (int step = 0; !done.getAsBoolean(); step++) {
            // A hundred 100 ms steps make about ten seconds of looper time before the test gives
            // up.
            if (step == 100) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // settle(5) is called after every clock step so that replies from other threads land.
            TestAppApplication.settle(5);
        }
    }

    private static void play(long millis) {
        // play(300) runs three 100 ms steps; a duration above about ten seconds would hit the
        // timeout in playUntil.
        long end = SystemClock.uptimeMillis() + millis;
        playUntil(() -> SystemClock.uptimeMillis() >= end);
    }

    /** Plays on until a player loads that narration. */
    private void playUntilLoaded(PictureListItemEntry page) {
        // loaded must hold a source by the first check, or get(-1) throws; the match is by
        // DataSource equality with the page's music URL.
        playUntil(() -> loaded.get(loaded.size() - 1).equals(DataSource.toDataSource(page.getMusicUrl())));
    }

    /** Creates the service that a screen started, as Android would. */
    private <T extends Service> T service(Class<T> type) {
        Intent intent;
        // Drains the queue of started services: intents for other classes ahead of the match are
        // consumed and lost.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                // Builds the service from the screen's own intent, then calls create and
                // startCommand with flags 0 and start id 1, as a real start would.
                ServiceController<T> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
                services.add(service);
                return service.get();
            }
        }
        // Also reached when the matching intent was already drained by an earlier call.
        throw new AssertionError(type.getName() + " was not started");
    }

    private <T extends Activity> T open(Class<T> type, String id, int loadedView) {
        // Screens here are opened with a string id extra, as the app sends it.
        T activity = show(type, new Intent().putExtra("id", id));
        // Text appearing in loadedView marks the server's answer as shown.
        TestAppApplication.await(() -> text(activity, loadedView).length() > 0);
        // A further 500 through settle before returning, after the text shows.
        TestAppApplication.settle(500);
        return activity;
    }

    /**
     * Finds the first added fragment of the tab's class; get() throws NoSuchElementException when
     * none is added.
     */
    private static <V extends View> V inTab(FragmentActivity activity, Class<? extends Fragment> tab, int id) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get();
        // getView is null until the fragment's view is created, in which case this line throws.
        return fragment.getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static List<PictureListItemEntry> pagesGivenTo(Intent reader) {
        // The reader's pages travel as a Serializable list under "dataSource"; the cast is
        // unchecked.
        return (List<PictureListItemEntry>) reader.getSerializableExtra("dataSource");
    }

    /** Drags the page leftwards across most of the view, as a finger turning to the next page. */
    private static void swipe(View view) {
        // The event times are stamps from t to t + 900; the clock itself does not move until play.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // From 90% to 10% of the width: 900 to 100 on a view 1000 px wide.
        float[] xs = {view.getWidth() * 0.9f, view.getWidth() * 0.5f, view.getWidth() * 0.1f};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, xs[1], y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, xs[2], y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, xs[2], y, 0));
        // A second of looper time lets the page turn finish and any narration it starts take up
        // its source.
        play(1000);
    }

    // ---------------------------------------------------------------- R1, R2, R9

    @Test
    public void collectionShowsItsIntroAndBooksAndReadsTheFirstBook() {
        TestAppApplication.login(MEMBER, "123456");
        // Collection 2; the title shows once the details arrive.
        PictureBooksDetailsActivity collection = open(PictureBooksDetailsActivity.class, "2", R.id.tv_title);
        assertEquals("好习惯养成记", text(collection, R.id.tv_title));
        assertEquals("立即阅读", text(collection, R.id.tv_open_member));
        TextView intro = inTab(collection, PictureBooksDetailsBrowFragment.class, R.id.tv_content);
        assertEquals("用孩子听得懂的故事，讲清楚每天的小习惯。", intro.getText().toString());

        RecyclerView books = inTab(collection, PictureBooksDetailsChildFragment.class, R.id.recycler_view);
        // The books tab lists three books.
        TestAppApplication.await(() -> books.getChildCount() == 3);
        // The second row opens book 6 in the picture-book details.
        books.getChildAt(1).performClick();
        Intent book = shadowOf(collection).getNextStartedActivity();
        assertEquals(PictureBooksDetailsReadActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("6", book.getStringExtra("id"));

        collection.findViewById(R.id.tv_open_member).performClick();
        // The read button starts the reader on the first book, titled 我爱刷牙, with all three of its
        // pages.
        Intent reader = shadowOf(collection).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("我爱刷牙", reader.getStringExtra("title"));
        assertEquals(3, pagesGivenTo(reader).size());
    }

    @Test
    public void pictureBookGivesAMemberTheWholeBookAndOthersTheTrial() {
        TestAppApplication.login(NON_MEMBER, "123456");
        // Book 2 as a non-member.
        PictureBooksDetailsReadActivity trial = open(PictureBooksDetailsReadActivity.class, "2", R.id.tv_title);
        assertEquals("生气的小怪兽", text(trial, R.id.tv_title));
        assertEquals("开通会员免费看", text(trial, R.id.tv_open_member));
        trial.findViewById(R.id.img_play).performClick();
        // The trial play button gives the reader a single page.
        assertEquals(1, pagesGivenTo(shadowOf(trial).getNextStartedActivity()).size());

        // Logging in again switches the account; the trial screen stays open in screens until
        // teardown.
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsReadActivity full = open(PictureBooksDetailsReadActivity.class, "2", R.id.tv_title);
        assertEquals("立即阅读", text(full, R.id.tv_open_member));
        full.findViewById(R.id.tv_open_member).performClick();
        // The member's read button gives the reader all three pages.
        assertEquals(3, pagesGivenTo(shadowOf(full).getNextStartedActivity()).size());
    }

    @Test
    public void buyButtonOpensTheMiniProgramOnlyWhereWeChatIsInstalled() {
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsActivity collection = open(PictureBooksDetailsActivity.class, "1", R.id.tv_title);
        assertEquals("一键购买实体书", text(collection, R.id.btn_left));
        collection.findViewById(R.id.btn_left).performClick();
        // Robolectric's package manager lists no WeChat package here, so the button only shows
        // this toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- R3

    @Test
    public void readerNarratesEachPageAndEndsOnTheAfterReadingScreen() {
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsReadActivity book = open(PictureBooksDetailsReadActivity.class, "1", R.id.tv_title);
        book.findViewById(R.id.tv_open_member).performClick();
        // next builds the reader from the intent the read button sent.
        ReaderActivity reader = next(book, ReaderActivity.class);
        // The reader starts MusicService for its narration; it is built here from that start
        // intent.
        MusicService narration = service(MusicService.class);
        assertEquals("1/3", text(reader, R.id.tv_page));

        // The service posts a foreground notification titled with the book once narration plays.
        playUntil(() -> shadowOf(narration).getLastForegroundNotification() != null);
        Notification playing = shadowOf(narration).getLastForegroundNotification();
        assertEquals("开心的小怪兽", playing.extras.getString(Notification.EXTRA_TITLE));
        // Each page's one-second narration ends, and the reader then turns to the next page.
        playUntil(() -> "2/3".equals(text(reader, R.id.tv_page)));
        playUntil(() -> "3/3".equals(text(reader, R.id.tv_page)));
        // After the third page's narration the reader starts the after-reading screen.
        playUntil(() -> TestAppApplication.nextScreen(reader) != null);
        FinishWithActivity finish = next(reader, FinishWithActivity.class);
        assertEquals("开心的小怪兽", text(finish, R.id.tv_title));
        // Reading once more starts the reader again.
        finish.findViewById(R.id.tv_once_more).performClick();
        assertEquals(ReaderActivity.class.getName(), TestAppApplication.nextScreen(finish));
    }

    @Test
    public void trialEndsOnTheTrialOverScreenThatOffersMembership() {
        TestAppApplication.login(NON_MEMBER, "123456");
        PictureBooksDetailsReadActivity book = open(PictureBooksDetailsReadActivity.class, "2", R.id.tv_title);
        // The trial play button on book 2 as a non-member: one page only.
        book.findViewById(R.id.img_play).performClick();
        ReaderActivity reader = next(book, ReaderActivity.class);
        service(MusicService.class);
        // The single page's narration ends, and the reader then starts the trial-over screen.
        playUntil(() -> TestAppApplication.nextScreen(reader) != null);
        TheAuditionIsOverActivity over = next(reader, TheAuditionIsOverActivity.class);
        assertEquals("生气的小怪兽", text(over, R.id.tv_title));
        over.findViewById(R.id.tv_open_member).performClick();
        assertEquals(OpenMemberActivity.class.getName(), TestAppApplication.nextScreen(over));
    }

    // ---------------------------------------------------------------- R4, R5

    private PictureBooksDetailsAudioActivity openAlbum() {
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsAudioActivity album = open(PictureBooksDetailsAudioActivity.class, "4", R.id.tv_title);
        // Builds the MusicAudioService that the album screen started, which the play assertions
        // read.
        service(MusicAudioService.class);
        return album;
    }

    @Test
    public void albumPlaysThroughTheServiceAndThePlayerSkipsBothWays() {
        PictureBooksDetailsAudioActivity album = openAlbum();
        album.findViewById(R.id.tv_open_member).performClick();
        // Gives the service's start 300 ms of looper time before the player screen is built.
        play(300);
        HearPictureNewBooksActivity player = next(album, HearPictureNewBooksActivity.class);
        assertEquals("小星星", text(player, R.id.tv_title));
        // The service keeps its status where any test can read it through a static getter.
        assertEquals(MusicAudioService.STATUS_PLAYING, MusicAudioService.getCurrent_status());
        // The right skip button moves to the second track and the left one back to the first.
        player.findViewById(R.id.img_right_kj).performClick();
        play(300);
        assertEquals("两只老虎", text(player, R.id.tv_title));
        player.findViewById(R.id.img_left_kj).performClick();
        play(300);
        assertEquals("小星星", text(player, R.id.tv_title));
    }

    @Test
    public void anotherRowWhileATrackPlaysStartsThatTrack() {
        PictureBooksDetailsAudioActivity album = openAlbum();
        RecyclerView tracks = inTab(album, PictureBooksDetailsAudioChildFragment.class, R.id.recycler_view);
        ((SmartRefreshLayout) inTab(album, PictureBooksDetailsAudioChildFragment.class, R.id.refresh)).autoRefresh();
        play(500);
        // Waits for at least two rows, since the second row is tapped below.
        playUntil(() -> tracks.getChildCount() > 1);
        album.findViewById(R.id.tv_open_member).performClick();
        play(300);
        // Pops the player intent of the first play, so that the next call later reads the intent
        // the row tap sent.
        shadowOf(album).getNextStartedActivity();
        tracks.getChildAt(1).performClick();
        play(300);
        // Track index 1, the second row.
        assertEquals(1, MusicAudioService.getCurrent_number());
        assertEquals(MusicAudioService.STATUS_PLAYING, MusicAudioService.getCurrent_status());
        assertEquals("两只老虎", text(next(album, HearPictureNewBooksActivity.class), R.id.tv_title));
    }

    @Test
    public void audioBookPlaysAndItsPlayerListsTheTrack() {
        TestAppApplication.login(MEMBER, "123456");
        // Audio book 1, 小星星.
        PictureBooksDetailsAudioReadActivity book = open(PictureBooksDetailsAudioReadActivity.class, "1", R.id.tv_title);
        service(MusicAudioService.class);
        assertEquals("小星星", text(book, R.id.tv_title));
        book.findViewById(R.id.img_play).performClick();
        play(300);
        assertEquals(MusicAudioService.STATUS_PLAYING, MusicAudioService.getCurrent_status());
        HearPictureNewBooksActivity player = next(book, HearPictureNewBooksActivity.class);
        // The list button opens a dialog listing the album's tracks.
        player.findViewById(R.id.img_list).performClick();
        play(300);
        // Joins the text of every showing dialog with "|" so that the assertion message shows what
        // was on screen.
        String shown = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(dialog -> shadowOf(dialog.getWindow().getDecorView()).innerText()).collect(Collectors.joining("|"));
        assertTrue(shown, shown.contains("小星星"));
    }

    @Test
    public void playButtonOfTheTwoButtonLayoutPlays() {
        // Audio 2 in the server's records, changed in place and restored in finally.
        Map<String, Object> audio = TestAppApplication.server().records("audios").stream()
                .filter(a -> ((Number) a.get("id")).intValue() == 2).findFirst().get();
        // With yzBuyUrl set, the screen shows two buttons and play moves to btn_right.
        audio.put("yzBuyUrl", "pages/goods/detail?id=2");
        try {
            TestAppApplication.login(MEMBER, "123456");
            PictureBooksDetailsAudioReadActivity book = open(PictureBooksDetailsAudioReadActivity.class, "2", R.id.tv_title);
            service(MusicAudioService.class);
            assertEquals("立即播放", text(book, R.id.btn_right));
            book.findViewById(R.id.btn_right).performClick();
            play(300);
            assertEquals(MusicAudioService.STATUS_PLAYING, MusicAudioService.getCurrent_status());
            assertEquals("两只老虎", text(next(book, HearPictureNewBooksActivity.class), R.id.tv_title));
        } finally {
            // Runs even when an assertion fails, so the shared record returns to having no buy
            // URL.
            audio.remove("yzBuyUrl");
        }
    }

    // ---------------------------------------------------------------- R7, R8

    @Test
    public void customisedBookIsReadToItsEndScreen() {
        TestAppApplication.login(MEMBER, "123456");
        // The first customised book of user 1.
        Object id = TestAppApplication.server().records("bookUsers").stream()
                .filter(b -> ((Number) b.get("userId")).intValue() == 1).findFirst().get().get("id");
        // The id goes in as a string; the title extra is what the end screen shows.
        ReaderCustomizedActivity reader = show(ReaderCustomizedActivity.class, new Intent()
                .putExtra("id", String.valueOf(((Number) id).longValue())).putExtra("title", "宝宝的一天"));
        // 1/4 shows once the book's images have loaded.
        TestAppApplication.await(() -> text(reader, R.id.tv_page).equals("1/4"));
        View pages = ((ViewGroup) reader.findViewById(R.id.frameLayout)).getChildAt(0);
        // Half a second for the first spread to settle before it is dragged.
        play(500);
        // Three drags show pages 2/4, 3/4 and 4/4; the fourth drag starts the end screen.
        for (int page = 2; page <= 4; page++) {
            swipe(pages);
            assertEquals(page + "/4", text(reader, R.id.tv_page));
        }
        swipe(pages);
        CustomizedReadSuccessActivity end = next(reader, CustomizedReadSuccessActivity.class);
        assertEquals("宝宝的一天", text(end, R.id.tv_title));
        end.findViewById(R.id.tv_once_more).performClick();
        assertEquals(ReaderCustomizedActivity.class.getName(), TestAppApplication.nextScreen(end));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void customisedSpreadMissingOneImageStillTurns() {
        TestAppApplication.login(MEMBER, "123456");
        Map<String, Object> book = TestAppApplication.server().records("bookUsers").stream()
                .filter(b -> ((Number) b.get("userId")).intValue() == 1).findFirst().get();
        // The third entry of the imgs list.
        Map<String, Object> image = ((List<Map<String, Object>>) book.get("imgs")).get(2);
        // put returns the old URL, which finally puts back.
        Object url = image.put("url", ""); // the second image of the first spread is not uploaded yet
        try {
            ReaderCustomizedActivity reader = show(ReaderCustomizedActivity.class, new Intent()
                    .putExtra("id", String.valueOf(((Number) book.get("id")).longValue())).putExtra("title", "宝宝的一天"));
            TestAppApplication.await(() -> text(reader, R.id.tv_page).equals("1/4"));
            // The drag from the first spread must still reach the second.
            swipe(((ViewGroup) reader.findViewById(R.id.frameLayout)).getChildAt(0));
            assertEquals("2/4", text(reader, R.id.tv_page));
        } finally {
            image.put("url", url);
        }
    }

    @Test
    public void pageCurlReadersTurnWithTheNarrationAndCountPagesFromOne() {
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsReadActivity book = open(PictureBooksDetailsReadActivity.class, "1", R.id.tv_title);
        book.findViewById(R.id.tv_open_member).performClick();
        Intent pages = shadowOf(book).getNextStartedActivity();
        // The page-curl reader gets the extras the read button sent, its three pages among them.
        ReadingPictureBooksActivity full = show(ReadingPictureBooksActivity.class, new Intent().putExtras(pages));
        List<PictureListItemEntry> list = pagesGivenTo(pages);
        assertEquals("1/3", text(full, R.id.tv_page));
        // It turns once the second page's narration is taken up by a player.
        playUntilLoaded(list.get(1));
        assertEquals("2/3", text(full, R.id.tv_page));
        playUntilLoaded(list.get(2));
        // Past the last narration's one second, the count must stay at 3/3.
        play(1500);
        assertEquals("3/3", text(full, R.id.tv_page));

        // The trial reader is started with the same three pages and a null last argument.
        ReadingTryPictureBooksActivity.start(full, list, "开心的小怪兽", null);
        ReadingTryPictureBooksActivity trial = next(full, ReadingTryPictureBooksActivity.class);
        // The trial begins narrating when play is tapped.
        trial.findViewById(R.id.img_play).performClick();
        playUntilLoaded(list.get(1));
        assertEquals("2/3", text(trial, R.id.tv_page));
        // Once narration ends, the trial reader starts the trial-over screen.
        playUntil(() -> TestAppApplication.nextScreen(trial) != null);
        assertEquals(TheAuditionIsOverActivity.class.getName(), TestAppApplication.nextScreen(trial));
    }

    @Test
    public void oldPlayerAndVideoCollectionWorkWhenStarted() {
        TestAppApplication.login(NON_MEMBER, "123456");
        // Nothing starts the old player; it plays through the audio service the other screens start.
        services.add(Robolectric.buildService(MusicAudioService.class).create());
        // Audio 1, for a non-member.
        HearPictureBooksActivity old = open(HearPictureBooksActivity.class, "1", R.id.tv_title);
        assertEquals("小星星", text(old, R.id.tv_title));
        old.findViewById(R.id.img_play_pause).performClick();
        play(300);
        assertEquals(MusicAudioService.STATUS_PLAYING, MusicAudioService.getCurrent_status());

        // Video collection 7.
        PictureBooksDetailsVideoActivity videos = open(PictureBooksDetailsVideoActivity.class, "7", R.id.tv_title);
        assertEquals("英语启蒙动画", text(videos, R.id.tv_title));
        // As a non-member, the button opens the membership screen.
        videos.findViewById(R.id.tv_open_member).performClick();
        assertEquals(OpenMemberActivity.class.getName(), TestAppApplication.nextScreen(videos));
    }

    // ---------------------------------------------------------------- R2, R3, R7, R8: reading faults

    @Test
    public void playWaitsForTheBookAndATrialGivesNoMorePagesThanTheBookHas() {
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsReadActivity early;
        // Holds the server's lock so that it cannot answer while the screen is built and play is
        // tapped.
        synchronized (TestAppApplication.server()) {
            // the server answers nothing while this test holds it: the tap comes before the book loads
            early = show(PictureBooksDetailsReadActivity.class, new Intent().putExtra("id", "1"));
            early.findViewById(R.id.img_play).performClick();
        }
        // The early tap started nothing, since the book had not loaded.
        assertNull(shadowOf(early).getNextStartedActivity());
        TestAppApplication.await(() -> text(early, R.id.tv_title).length() > 0);
        TestAppApplication.settle(500);

        // Picture 2 in the server's records, changed in place.
        Map<String, Object> picture = TestAppApplication.server().records("pictures").stream()
                .filter(p -> ((Number) p.get("id")).intValue() == 2).findFirst().get();
        // The trial allows 5 pages while book 2 has only 3; put returns the old count for
        // restoring.
        Object allowed = picture.put("allowCount", 5);
        try {
            TestAppApplication.login(NON_MEMBER, "123456");
            PictureBooksDetailsReadActivity trial = open(PictureBooksDetailsReadActivity.class, "2", R.id.tv_title);
            assertEquals("开通会员免费看", text(trial, R.id.tv_open_member));
            trial.findViewById(R.id.img_play).performClick();
            // The trial gets the book's three pages, not five.
            assertEquals(3, pagesGivenTo(shadowOf(trial).getNextStartedActivity()).size());
        } finally {
            // Runs even when an assertion fails, so the shared record gets its trial count back.
            picture.put("allowCount", allowed);
        }
    }

    @Test
    public void customisedBookOfFiveImagesShowsTheFourthAloneAndTheLastOnce() {
        TestAppApplication.login(MEMBER, "123456");
        Map<String, Object> book = TestAppApplication.server().records("bookUsers").stream()
                .filter(b -> ((Number) b.get("userId")).intValue() == 1).findFirst().get();
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> images = (List<Map<String, Object>>) book.get("imgs");
        // Removes the sixth image, leaving five; finally appends it again at the end.
        Map<String, Object> sixth = images.remove(5);
        try {
            fourthOfFiveImagesIsAlone(book);
            // the same images as paths on the server's host
            book.put("localImgs", images.stream().map(i -> Map.of("id", i.get("id"),
                    "url", ((String) i.get("url")).replace(System.getProperty("lwmorelink.server"), ""))).collect(Collectors.toList()));
            // The same check must hold when the book also carries localImgs.
            fourthOfFiveImagesIsAlone(book);
        } finally {
            // The list gets its sixth image back and localImgs is removed, even on failure.
            images.add(sixth);
            book.remove("localImgs");
        }
    }

    private void fourthOfFiveImagesIsAlone(Map<String, Object> book) {
        // No title extra is passed here; only the pages are checked.
        ReaderCustomizedActivity reader = show(ReaderCustomizedActivity.class, new Intent()
                .putExtra("id", String.valueOf(((Number) book.get("id")).longValue())));
        TestAppApplication.await(() -> text(reader, R.id.tv_page).equals("1/4"));
        ViewGroup pages = (ViewGroup) ((ViewGroup) reader.findViewById(R.id.frameLayout)).getChildAt(0);
        // Two drags from 1/4 reach 3/4.
        play(500);
        swipe(pages);
        swipe(pages);
        assertEquals("3/4", text(reader, R.id.tv_page));
        // On that page the ry_one view is hidden.
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.ry_one).getVisibility());
    }

    /** Book 1's pages in the page-curl reader, narrated from its first page. */
    private ReadingPictureBooksActivity pageCurlReader() {
        // Member, book 1, opened through its details screen.
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsReadActivity book = open(PictureBooksDetailsReadActivity.class, "1", R.id.tv_title);
        book.findViewById(R.id.tv_open_member).performClick();
        // The reader takes the extras of the intent the read button sent.
        return show(ReadingPictureBooksActivity.class, new Intent().putExtras(shadowOf(book).getNextStartedActivity()));
    }

    @Test
    public void pageCurlReaderClosesOnAForwardDragAfterTheLastNarration() {
        ReadingPictureBooksActivity reader = pageCurlReader();
        playUntil(() -> "3/3".equals(text(reader, R.id.tv_page)));
        // Lets the last one-second narration end before the drag.
        play(1500);
        swipe(((ViewGroup) reader.findViewById(R.id.frameLayout)).getChildAt(0));
        // A forward drag after the last narration finishes the reader.
        assertTrue(reader.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pageCurlReaderStopsOnAPageWithoutNarration() {
        // The second page (index 1) of picture 1, changed in place.
        Map<String, Object> second = TestAppApplication.server().records("pictures").stream()
                .filter(p -> ((Number) p.get("id")).intValue() == 1).findFirst()
                .map(p -> ((List<Map<String, Object>>) p.get("pages")).get(1)).get();
        // remove returns the URL, which finally puts back.
        Object music = second.remove("musicUrl");
        // as on a device, where the player cannot parse a missing address
        ShadowMediaPlayer.addException(DataSource.toDataSource((String) null), new NullPointerException("uriString"));
        try {
            ReadingPictureBooksActivity reader = pageCurlReader();
            // The reader still reaches page 2, whose narration has no URL.
            playUntil(() -> "2/3".equals(text(reader, R.id.tv_page)));
            // After a further 1.5 seconds the count has not moved on to 3/3.
            play(1500);
            assertEquals("2/3", text(reader, R.id.tv_page));
        } finally {
            // Runs even when an assertion fails, so page 2 gets its narration URL back.
            second.put("musicUrl", music);
        }
    }

    @Test
    public void trialReaderReleasesItsPlayerWhenClosed() {
        TestAppApplication.login(NON_MEMBER, "123456");
        PictureBooksDetailsReadActivity book = open(PictureBooksDetailsReadActivity.class, "2", R.id.tv_title);
        book.findViewById(R.id.img_play).performClick();
        // Built directly rather than through show, so this test destroys it itself and teardown
        // does not.
        ActivityController<ReadingTryPictureBooksActivity> trial = Robolectric.buildActivity(ReadingTryPictureBooksActivity.class,
                new Intent().putExtras(shadowOf(book).getNextStartedActivity())).setup();
        // The reader's player, read from its mPlayer field before the screen goes.
        MediaPlayer player = trial.get().mPlayer;
        trial.get().findViewById(R.id.back).performClick();
        trial.pause().stop().destroy();
        // END is the state that release() leaves a MediaPlayer in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    // ---------------------------------------------------------------- R3, R5: the players' buttons

    @Test
    public void playerPausesAfterALoopModeChangeAndReopensInThatMode() {
        PictureBooksDetailsAudioActivity album = openAlbum();
        album.findViewById(R.id.tv_open_member).performClick();
        play(300);
        HearPictureNewBooksActivity player = next(album, HearPictureNewBooksActivity.class);
        // The loop button changes the play mode.
        player.findViewById(R.id.img_xh).performClick();
        play(300);
        player.findViewById(R.id.img_play_pause).performClick();
        // After play/pause is tapped the service reports paused.
        play(300);
        assertEquals(MusicAudioService.STATUS_PAUSED, MusicAudioService.getCurrent_status());

        // Takes the player out of screens before destroying it, so teardown does not destroy it a
        // second time.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        album.findViewById(R.id.tv_open_member).performClick();
        play(300);
        // A new player's loop button shows the toast read next, so the mode chosen before carried
        // over.
        next(album, HearPictureNewBooksActivity.class).findViewById(R.id.img_xh).performClick();
        assertEquals("关闭单曲循环", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldPlayerPlaysTheTrackWhoseDetailsItShows() {
        TestAppApplication.login(MEMBER, "123456");
        // Created directly, since nothing starts the service for the old player.
        services.add(Robolectric.buildService(MusicAudioService.class).create());
        Gson gson = new Gson();
        // The first two audio records, turned into ConfluenceListEntry objects by a Gson round
        // trip.
        ArrayList<ConfluenceListEntry> album = gson.fromJson(gson.toJson(TestAppApplication.server().records("audios").subList(0, 2)),
                new TypeToken<ArrayList<ConfluenceListEntry>>() { }.getType());
        HearPictureBooksActivity old = show(HearPictureBooksActivity.class, new Intent().putExtra("id", "2").putExtra("list", album));
        // The player shows the track whose id extra it got.
        TestAppApplication.await(() -> text(old, R.id.tv_title).equals("两只老虎"));
        old.findViewById(R.id.img_play_pause).performClick();
        play(300);
        // Index 1 is the second of the two entries passed in the list extra.
        assertEquals(1, MusicAudioService.getCurrent_number());
    }

    @Test
    public void audioBookTakesAPlayTapBeforeItsDetailsAndLeavesNoReceiverBehind() {
        TestAppApplication.login(NON_MEMBER, "123456");
        PictureBooksDetailsAudioReadActivity book;
        // Holds the server's lock so that the play tap comes before the details.
        synchronized (TestAppApplication.server()) {
            // the server answers once the tap is made
            book = show(PictureBooksDetailsAudioReadActivity.class, new Intent().putExtra("id", "3"));
            book.findViewById(R.id.img_play).performClick();
        }
        TestAppApplication.await(() -> text(book, R.id.tv_title).length() > 0);
        // Tapped again after loading, as a non-member.
        book.findViewById(R.id.img_play).performClick();
        assertEquals(OpenMemberActivity.class.getName(), TestAppApplication.nextScreen(book));

        // Takes the screen out of screens before destroying it, so teardown does not repeat it.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        // No receiver for the update action may remain whose class is nested in the audio book
        // screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("MusicService.ACTTION_UPDATE"))
                .stream().noneMatch(receiver -> receiver.getClass().getEnclosingClass() == PictureBooksDetailsAudioReadActivity.class));
    }

    @Test
    public void readerTakesTheSoundSwitchAndPlayButtonBeforeItsNarrationStarts() {
        TestAppApplication.login(MEMBER, "123456");
        PictureBooksDetailsReadActivity book = open(PictureBooksDetailsReadActivity.class, "1", R.id.tv_title);
        book.findViewById(R.id.tv_open_member).performClick();
        ReaderActivity reader = next(book, ReaderActivity.class);
        service(MusicService.class);
        // img_play is tapped twice; the idle after each tap runs the debounce's re-arming post, so
        // that every tap gets through.
        for (int id : new int[]{R.id.img_hear, R.id.img_play, R.id.img_play}) {
            reader.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Narration must still carry the reader on to page 2.
        playUntil(() -> "2/3".equals(text(reader, R.id.tv_page)));
    }
}
