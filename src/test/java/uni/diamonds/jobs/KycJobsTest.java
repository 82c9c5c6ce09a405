/*
 * Walks a broker's KYC request through KycActivity's step fragments under Robolectric, from the
 * drawer to the confirmation, and then checks the record the stub server stored. Each step is
 * reached with at(), which waits until the container holds a resumed fragment of that class, and
 * left with next(), which advances the looper's clock before tapping Next. Values typed in one
 * step come back in the summary and in the stored record, so the steps must run in the order the
 * activity shows them. Helpers fill nested contact lists, draw a signature and find checkboxes.
 * The last test calls the KYC API directly to check its step-order and submission rules.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.kyc.KycActivity;
import uni.diamonds.ui.kyc.KycConfirmationFragment;
import uni.diamonds.ui.kyc.KycSupportDocFragment;

/** The KYC request, step by step, from the drawer to the confirmation. */
public class KycJobsTest extends SignedInJobs {

    /** The step fragment KycActivity shows now. */
    static Fragment step(KycActivity kyc) {
        // The container holds the current step only; before the first step is committed this
        // returns null.
        return kyc.getSupportFragmentManager().findFragmentById(R.id.kycContainer);
    }

    static View stepView(KycActivity kyc) {
        return step(kyc).requireView();
    }

    /** Waits until the step with that fragment type shows its form. */
    static void at(KycActivity kyc, String fragmentName) {
        // The step is matched by simple class name, and isResumed keeps out a fragment that was
        // added but is not yet showing.
        idleUntil(() -> step(kyc) != null && step(kyc).getClass().getSimpleName().equals(fragmentName) && step(kyc).isResumed());
        settle();
    }

    /** The Next button, as a user taps it (the screen ignores taps closer than 0.7 s to the last one). */
    static void next(KycActivity kyc) {
        // Advances the main looper by one second before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        kyc.findViewById(R.id.btnNextStep).performClick();
        settle();
    }

    static void typeIn(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types into the field of a contact group (partners 0, directors 1) at that place. */
    static void typeRow(RecyclerView groups, int group, int place, String text) {
        // The outer list is scrolled and the looper idled so the group's holder is bound;
        // findViewHolderForAdapterPosition returns null for unbound positions. The inner list then
        // gets the same treatment.
        groups.scrollToPosition(group);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView inner = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.recyclerContactItem);
        inner.scrollToPosition(place);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) inner.findViewHolderForAdapterPosition(place).itemView.findViewById(R.id.etStakeHolder)).setText(text);
    }

    /** A finger stroke across the signature pad of the dialog, then Save. */
    static void sign(KycActivity kyc) {
        settle();
        // The signature dialog is found by its "signature" tag.
        Fragment dialog = kyc.getSupportFragmentManager().findFragmentByTag("signature");
        ViewGroup pad = dialog.requireView().findViewById(R.id.flSignPad);
        View canvas = pad.getChildAt(0);
        // An unlaid canvas has zero width, so it is measured and laid out at 400 × 200, which
        // keeps every touch point below inside it.
        if (canvas.getWidth() == 0) {
            canvas.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            canvas.layout(0, 0, 400, 200);
        }
        // One stroke: a down, two moves and an up, 10 ms apart.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 150, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 260, 160, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 380, 60, 0));
        dialog.requireView().findViewById(R.id.btnSaveSign).performClick();
        settle();
    }

    @Test
    public void completeKycStepByStep() {
        // Storage is granted before any file is picked.
        grantStorage();
        DrawerActivity drawer = signIn("broker@example.com", "Broker1234");
        openRow(drawer, drawer.getString(R.string.nav_menu_complete_kyc));
        KycActivity kyc = follow(drawer, KycActivity.class);

        at(kyc, "KycInfoFragment");
        assertTrue(screen(kyc), screen(kyc).contains("Know your customer"));
        next(kyc);

        // customer type: nothing chosen is refused with the server's message
        at(kyc, "KycCustomerTypeFragment");
        // With no customer type chosen, Next shows the server's refusal.
        next(kyc);
        assertTrue(dialogText(), dialogText().contains("Please choose your customer type."));
        inDialog(kyc.getString(R.string.ok));
        // Limited company is stored as company type "3", as the final record check shows.
        tapText(rowWith(stepView(kyc).findViewById(R.id.rvCustomerType), "Limited company"), "Limited company");
        next(kyc);

        // customer info: the address comes from the Places look-up
        at(kyc, "KycCustomerInfoFragment");
        tapText(rowWith(stepView(kyc).findViewById(R.id.rvEntityType), "Wholesaler"), "Wholesaler");
        View address = stepView(kyc).findViewById(R.id.etCompanyAddress);
        long t = SystemClock.uptimeMillis();
        // The address field is touched with raw down and up events; the activity then starts the
        // Places autocomplete for a result.
        address.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        address.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
        Intent toPlaces = shadowOf(kyc).getNextStartedActivityForResult().intent;
        // Runs the captured autocomplete screen, types the query, finishes with Done, and hands
        // its result code and intent back to KycActivity.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, toPlaces).setup().get();
        EditText query = (EditText) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        query.setText("Bharat Diamond Bourse, Bandra Kurla Complex, Mumbai");
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(kyc).receiveResult(toPlaces, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        idleUntil(() -> ((EditText) stepView(kyc).findViewById(R.id.etCompanyAddress)).getText().toString().contains("Bandra Kurla"));
        next(kyc);

        // key contacts of a limited company: partners and directors
        at(kyc, "KycKeyContactFragment");
        // The contacts list has group 0 for partners and group 1 for directors, two names each.
        RecyclerView contacts = stepView(kyc).findViewById(R.id.rvEntityType);
        typeRow(contacts, 0, 0, "Priya Shah");
        typeRow(contacts, 0, 1, "Arjun Mehta");
        typeRow(contacts, 1, 0, "Priya Shah");
        typeRow(contacts, 1, 1, "Arjun Mehta");
        next(kyc);

        at(kyc, "KycBankDetailFragment");
        typeIn(stepView(kyc), R.id.etBankName, "State Bank of India");
        typeIn(stepView(kyc), R.id.etBranchName, "Opera House");
        typeIn(stepView(kyc), R.id.etBranchCity, "Mumbai");
        Spinner country = stepView(kyc).findViewById(R.id.spinnerCountry);
        // Country position 2 is stored as branch country "99".
        country.setSelection(2);
        settle();
        next(kyc);

        // PEP: yes, with a supporting file
        at(kyc, "KycPEPFragment");
        // Answering Yes enables the document link, and Browse files then takes the picked
        // 3000-byte file.
        tapText(stepView(kyc), "Yes");
        stepView(kyc).findViewById(R.id.tvDoc).performClick();
        settle();
        inDialog("Browse files");
        pickFiles(kyc, file("pep-statement.pdf", 3000));
        next(kyc);

        // back on the PEP step the uploaded file is listed and downloads in the background
        at(kyc, "KycAmlProcFragment");
        // A second of looper time passes before Back, as next() does before Next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        kyc.findViewById(R.id.backBtn).performClick();
        idleUntil(() -> step(kyc) != null && step(kyc).getClass().getSimpleName().equals("KycPEPFragment")
                && rows(stepView(kyc).findViewById(R.id.rvFiles)).contains("pep-statement.pdf"));
        tapText(rowWith(stepView(kyc).findViewById(R.id.rvFiles), "pep-statement.pdf"), "pep-statement.pdf");
        // Tapping the file starts the download service; its intent carries the link and file name.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(download.getStringExtra("DOWNLOAD_LINK"), download.getStringExtra("DOWNLOAD_LINK").startsWith(server.baseUrl() + "kyc/download-kyc-attachment/"));
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                download.getStringExtra("FILE_NAME"));
        // Any file from an earlier run is removed so the length check sees only this download.
        saved.delete();
        // The captured intent is run through DocDownloadService directly, since Robolectric
        // records started services without running them.
        Robolectric.buildIntentService(uni.diamonds.utils.DocDownloadService.class, download).handleIntent();
        idleUntil(() -> saved.length() == 3000);
        // From the PEP step, Next leads to the AML step again.
        next(kyc);

        at(kyc, "KycAmlProcFragment");
        stepView(kyc).findViewById(R.id.rbYes).performClick();
        next(kyc);

        // supporting documents: passport with its expiry date, business registration
        at(kyc, "KycSupportDocFragment");
        RecyclerView docs = stepView(kyc).findViewById(R.id.recyclerSupportDoc);
        rowWith(docs, "Passport copies").findViewById(R.id.tvBrowseFiles).performClick();
        settle();
        inDialog("Browse files");
        pickFiles(kyc, file("passport.pdf", 5000));
        rowWith(docs, "Passport copies").findViewById(R.id.tvDatePickerVal).performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The passport expiry is set three years ahead; the month argument is zero-based, so 4 is
        // May.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 3, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        rowWith(docs, "Business registration certificate").findViewById(R.id.tvBrowseFiles).performClick();
        settle();
        inDialog("Browse files");
        pickFiles(kyc, file("registration.pdf", 4000));
        next(kyc);

        // declaration with a signature
        // the signature pad needs storage; the step asks for it and opens the pad once granted
        at(kyc, "KycDeclarationFragment");
        // With storage denied, tapping the signature area asks for it; granting and delivering two
        // zeros (granted) opens the pad.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stepView(kyc).findViewById(R.id.relSignature).performClick();
        settle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(kyc).getLastRequestedPermission();
        grantStorage();
        kyc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        sign(kyc);
        ((android.widget.CheckBox) stepView(kyc).findViewById(R.id.cbLblDeclaration)).setChecked(true);
        typeIn(stepView(kyc), R.id.edTitle, "Director");
        next(kyc);

        // review: everything given so far, then the final submission
        at(kyc, "KycSummaryFragment");
        // The summary rows carry values from the bank, address, document and contact steps.
        String review = rows(stepView(kyc).findViewById(R.id.recyclerSummary));
        assertTrue(review, review.contains("State Bank of India") && review.contains("Bandra Kurla") && review.contains("passport.pdf")
                && review.contains("Priya Shah"));
        View confirm = rowWith(stepView(kyc).findViewById(R.id.recyclerSummary), "Declaration");
        // The declaration row's confirmation box is the first visible checkbox under it.
        android.widget.CheckBox box = confirm.findViewById(R.id.recyclerContactItem) == null
                ? findBox(confirm) : null;
        box.performClick();
        next(kyc);

        at(kyc, "KycConfirmationFragment");
        assertTrue(screen(kyc), screen(kyc).contains("Thank you"));
        // The broker is user "3"; its stored record shows the final flag, the chosen type and
        // country, one passport file and a signature.
        JsonObject record = server.store().kyc("3");
        synchronized (server.store()) {
            assertEquals("1", Store.str(record, "is_final_submitted"));
            JsonObject values = record.getAsJsonObject("values");
            assertEquals("3", Store.str(values, "kycreq_company_type"));
            assertEquals("99", Store.str(values, "kycreq_branch_country"));
            assertEquals(1, record.getAsJsonObject("media").getAsJsonArray("passport_copies").size());
            assertTrue(Store.str(values, "signature_media").length() > 0);
        }
    }

    @Test
    public void stepSurvivesRecreation() {
        DrawerActivity drawer = signIn("broker@example.com", "Broker1234");
        openRow(drawer, drawer.getString(R.string.nav_menu_complete_kyc));
        Intent[] toKyc = new Intent[1];
        idleUntil(() -> (toKyc[0] = nextStarted(drawer)) != null);
        // The activity is built from the captured intent with a controller so it can be recreated;
        // the current step is shown again and Next still advances.
        org.robolectric.android.controller.ActivityController<KycActivity> kyc = Robolectric.buildActivity(KycActivity.class, toKyc[0]).setup();
        at(kyc.get(), "KycInfoFragment");
        kyc.recreate();
        at(kyc.get(), "KycInfoFragment");
        next(kyc.get());
        at(kyc.get(), "KycCustomerTypeFragment");
    }

    /** The first checkbox under the view. */
    static android.widget.CheckBox findBox(View v) {
        // Depth-first search in child order; a checkbox that is not visible is skipped, and null
        // means none was found.
        if (v instanceof android.widget.CheckBox && v.getVisibility() == View.VISIBLE) return (android.widget.CheckBox) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.CheckBox b = findBox(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
    @Test
    public void kycStepRules() {
        String broker = token("broker@example.com", "Broker1234");
        // Fetching step 1 returns the request id that later setup calls use.
        JsonObject first = call(broker, "GET", "kyc/form/1");
        String id = first.getAsJsonObject("data").get("kycreq_id").getAsString();
        // steps are taken in order, and only of this request
        assertEquals("0: Please complete the earlier KYC steps first.", outcome(call(broker, "GET", "kyc/form/3")));
        assertEquals("0: Please complete the earlier KYC steps first.",
                outcome(call(broker, "POST", "kyc/setup", "kycreq_id", id, "step", "2", "kycreq_company_type", "1")));
        assertEquals("0: This KYC request was not found.", outcome(call(broker, "POST", "kyc/setup", "kycreq_id", "9", "step", "1")));
        assertEquals("0: There is no such KYC step.", outcome(call(broker, "GET", "kyc/form/12")));
        assertEquals("1", call(broker, "POST", "kyc/setup", "kycreq_id", id, "step", "1").get("status").getAsString());
        // Company type "7" is not an allowed choice, while "1" is saved before step 3.
        assertEquals("0: Please choose your customer type.",
                outcome(call(broker, "POST", "kyc/setup", "kycreq_id", id, "step", "2", "kycreq_company_type", "7")));
        // a company in a country that needs a tax id must give one
        call(broker, "POST", "kyc/setup", "kycreq_id", id, "step", "2", "kycreq_company_type", "1");
        // A company in country "IN" without a tax or trading id is refused.
        assertEquals("0: Please enter the tax or trading id of the company.", outcome(call(broker, "POST", "kyc/setup", "kycreq_id", id,
                "step", "3", "kycreq_entity_type", "1", "kycreq_company_email", "desk@primebrokers.example.com",
                "kycreq_company_name", "Prime Brokers LLP", "kycreq_company_address", "Opera House, Mumbai", "kycreq_country_code", "IN")));
        // files that are not there cannot be deleted; a submitted request cannot change
        assertEquals("0: This file was not found.", outcome(call(broker, "GET", "kyc/delete-kyc-document/1/2")));
        synchronized (server.store()) {
            // Marking the record submitted blocks further setup, and then any step asked for
            // answers with the confirmation title.
            server.store().kyc("3").addProperty("is_final_submitted", "1");
        }
        assertEquals("0: Your KYC request has already been submitted.", outcome(call(broker, "POST", "kyc/setup", "kycreq_id", id, "step", "1")));
        // and every step then shows the confirmation
        assertEquals("Thank you", call(broker, "GET", "kyc/form/4").getAsJsonObject("data").get("title").getAsString());
    }
}
