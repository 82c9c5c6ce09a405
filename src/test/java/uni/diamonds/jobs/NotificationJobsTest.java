/*
 * Checks the notification features end to end through the app's screens against an in-process stub
 * server, whose store the tests read and change directly. Each UI test signs in, opens the list
 * from the drawer, acts on rows, the toolbar or a dialog, then checks both the screen and the
 * store records. The push test calls the messaging service's callbacks itself and follows the
 * posted notification's tap intent through the splash screen. The last test calls the server's
 * notification endpoints with a token and no UI. Changes to the store are made inside a
 * synchronized block on the store object.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.services.MyFirebaseMessagingService;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.notifications.NotificationDetailsFragment;
import uni.diamonds.ui.notifications.NotificationsFragment;
import uni.diamonds.ui.splash.SplashActivity;

/** The notification list, reading and removing, and a push that opens the list. */
public class NotificationJobsTest extends SignedInJobs {

    /**
     * Waits until the NotificationsFragment is attached and its list has an adapter, then returns
     * that list; the lookup runs again because the waiting lambda keeps no result.
     */
    static RecyclerView notifications(DrawerActivity drawer) {
        idleUntil(() -> fragment(drawer, NotificationsFragment.class) != null
                && list(fragment(drawer, NotificationsFragment.class).requireView(), R.id.rvNotifications).getAdapter() != null);
        return list(fragment(drawer, NotificationsFragment.class).requireView(), R.id.rvNotifications);
    }

    /**
     * Scans the user's records in the store, comparing unotification_id as a string; returns null
     * when no record has that id.
     */
    static JsonObject notification(String userId, String id) {
        for (com.google.gson.JsonElement e : server.store().notifications(userId)) {
            if (Store.str(e.getAsJsonObject(), "unotification_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The visible menu item of the toolbar with that title. */
    static MenuItem menuItem(DrawerActivity drawer, String title) {
        Menu menu = ((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu();
        // Uses contentEquals because a menu title is a CharSequence; hidden items are skipped, so
        // an item present but not shown gives null.
        for (int i = 0; i < menu.size(); i++) if (title.contentEquals(menu.getItem(i).getTitle()) && menu.getItem(i).isVisible()) return menu.getItem(i);
        return null;
    }

    @Test
    public void readAndRemoveNotifications() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        openRow(drawer, drawer.getString(R.string.nav_menu_notification));
        RecyclerView list = notifications(drawer);
        String shown = rows(list);
        // Asserts the row order New stones, then Price drop, then Welcome; the rows text is the
        // failure message.
        assertTrue(shown, shown.indexOf("New stones") < shown.indexOf("Price drop") && shown.indexOf("Price drop") < shown.indexOf("Welcome"));

        // a row opens its details and is marked read
        tapText(rowWith(list, "Price drop"), "Price drop");
        String details = texts(fragment(drawer, NotificationDetailsFragment.class).requireView());
        assertTrue(details, details.contains("Uni Diamonds") && details.contains("Stone UD-102 is now 5% cheaper."));
        // Opening the row must also set unotification_seen to "1" on record 401 of user 1, which
        // is polled because the update lands after the UI.
        idleUntil(() -> Store.str(notification("1", "401"), "unotification_seen").equals("1"));
        // The details are dismissed and settled before rows are ticked, so the clicks reach the
        // list and not the details.
        fragment(drawer, NotificationDetailsFragment.class).dismiss();
        settle();

        // two ticked rows are removed together, after a confirmation
        rowWith(list, "Price drop").findViewById(R.id.chkItem).performClick();
        rowWith(list, "Welcome").findViewById(R.id.chkItem).performClick();
        settle();
        // The Delete item is looked up only after two rows are ticked; menuItem returns only
        // visible items, so null means ticking did not show it.
        MenuItem delete = menuItem(drawer, "Delete");
        assertTrue(delete != null);
        ((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(delete.getItemId(), 0);
        settle();
        inDialog(drawer.getString(R.string.dialog_yes));
        // Of the buyer's three records only 402 ("New stones") should remain after confirming.
        idleUntil(() -> server.store().notifications("1").size() == 1);
        assertEquals("402", Store.str(server.store().notifications("1").get(0).getAsJsonObject(), "unotification_id"));
        idleUntil(() -> !rows(list).contains("Welcome"));
        assertTrue(rows(list).contains("New stones"));
    }

    @Test
    public void failedUnreadCountKeepsTheDrawer() {
        // a record the server cannot count makes it answer the unread count with an error status
        synchronized (server.store()) {
            // The null record makes the unread count fail; the drawer must still show its landing
            // category.
            server.store().notifications("1").add(com.google.gson.JsonNull.INSTANCE);
        }
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        assertTrue(screen(drawer), screen(drawer).contains("Round Brilliants"));
    }

    @Test
    public void pushMessageNotifiesAndOpensTheList() {
        DrawerActivity drawer = signIn("vendor@example.com", "Vendor1234");
        openRow(drawer, drawer.getString(R.string.nav_menu_notification));
        notifications(drawer);
        // The service is created by Robolectric, so onNewToken and onMessageReceived are called
        // directly here.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // a new push token is registered for the signed-in user
        service.onNewToken("fcm-token-vendor-1");
        // User "2" is the vendor signed in above; the token must end up in that user's fcmCode.
        idleUntil(() -> "fcm-token-vendor-1".equals(server.store().user("2").fcmCode));

        // a data message (title and body in its data) reaches the messaging service
        JsonObject bid = notification("2", "404").deepCopy();
        bid.addProperty("unotification_id", "405");
        bid.addProperty("unotification_desc", "A buyer bid on UD-101.");
        synchronized (server.store()) {
            server.store().notifications("2").add(bid);
        }
        // The message carries only data entries, title and body, which the assertions below expect
        // as the notification's title and text.
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "New bid").addData("body", "A buyer bid on UD-101.").build());
        // the list shown reloads and has the new notification
        idleUntil(() -> rows(notifications(drawer)).contains("A buyer bid on UD-101."));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification posted = null;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // Picks the posted notification titled "New bid" among all posted ones; if several
            // match, the last is kept.
            if ("New bid".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) posted = n;
        }
        assertTrue("no notification posted", posted != null);
        assertEquals("A buyer bid on UD-101.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // its tap starts the app at the splash screen, which goes on to the notification list
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        SplashActivity splash = launch(SplashActivity.class, tap);
        // Waits for the splash to start its next activity before following it to DrawerActivity.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        DrawerActivity opened = follow(splash, DrawerActivity.class);
        RecyclerView list = notifications(opened);
        assertTrue(rows(list), rows(list).contains("Your vendor account is ready."));
    }
    @Test
    public void notificationRules() {
        String buyer = token("buyer@example.com", "Buyer1234");
        // pages of ten, newest first; past the end an empty page
        assertEquals(3, call(buyer, "POST", "notifications/listing", "page", "1").getAsJsonArray("data").size());
        assertEquals(0, call(buyer, "POST", "notifications/listing", "page", "2").getAsJsonArray("data").size());
        // only the user's own notifications, and something must be chosen
        assertEquals("0: This notification was not found.", outcome(call(buyer, "POST", "notifications/remove", "unotification_id[0]", "404")));
        assertEquals("0: Please choose a notification.", outcome(call(buyer, "POST", "notifications/updateStatus", "unotification_seen", "1")));
        assertEquals("0: The status is missing.", outcome(call(buyer, "POST", "notifications/updateStatus", "unotification_id[0]", "401")));
        // the unread count follows reading
        assertEquals("2", call(buyer, "GET", "notifications/count-unread").getAsJsonObject("data").get("count").getAsString());
        call(buyer, "POST", "notifications/updateStatus", "unotification_id[0]", "401", "unotification_id[1]", "402", "unotification_seen", "1");
        assertEquals("0", call(buyer, "GET", "notifications/count-unread").getAsJsonObject("data").get("count").getAsString());
    }
}
