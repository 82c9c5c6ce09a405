/*
 * Walks the vendor through a sold stone, starting from an order seeded for buyer "1" and opening
 * the stone from the Sold tab of the inventory. The tests check the order details, saving an
 * invoice number and shipment, and listing, downloading, deleting and adding documents. The last
 * test calls the server's routes directly to check its rules. Each test waits with idleUntil for
 * the server's answers, and many checks read the store's records and not the screen.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.inventory.sold.AddNewDocActivity;
import uni.diamonds.ui.inventory.sold.SoldStoneDetailFragment;
import uni.diamonds.ui.inventory.sold.StoneDocInfoFragment;
import uni.diamonds.ui.inventory.waiting.SoldStoneListingFragment;
import uni.diamonds.ui.inventory.waiting.waiting_details.WaitingStoneDetailsActivity;

/** A sold stone's order details, invoice and shipment, and its documents. */
public class SoldStoneJobsTest extends SignedInJobs {

    /** The vendor opens the sold stone's hub from the Sold tab and switches to its order details. */
    static WaitingStoneDetailsActivity soldHub(String stoneDetail) {
        // Starts on the signed-in vendor's inventory screen; index 2 of its pager is the Sold tab.
        DrawerActivity drawer = InventoryJobsTest.inventory();
        ((ViewPager) drawer.findViewById(R.id.vpInventory)).setCurrentItem(2);
        // The Sold list fills from the server, so the test waits for the stone's row before
        // tapping it.
        idleUntil(() -> texts(fragment(drawer, SoldStoneListingFragment.class).requireView()).contains(stoneDetail));
        tapText(fragment(drawer, SoldStoneListingFragment.class).requireView(), stoneDetail);
        WaitingStoneDetailsActivity hub = follow(drawer, WaitingStoneDetailsActivity.class);
        ((ViewPager) hub.findViewById(R.id.vpWaiting)).setCurrentItem(1);
        // Page 1 of the hub holds the documents fragment, which must be resumed before its views
        // are read.
        idleUntil(() -> fragment(hub, StoneDocInfoFragment.class) != null && fragment(hub, StoneDocInfoFragment.class).isResumed());
        settle();
        return hub;
    }

    /**
     * Throws if the documents fragment has no view yet, so call it only after soldHub has waited.
     */
    static View docs(WaitingStoneDetailsActivity hub) {
        return fragment(hub, StoneDocInfoFragment.class).requireView();
    }

    /**
     * The invoice and shipment checks poll fields of this product object for the server's writes.
     */
    static JsonObject product(JsonObject order, int i) {
        return order.getAsJsonArray("products").get(i).getAsJsonObject();
    }

    @Test
    public void soldPairShowsItsOrderDetails() {
        // A pair order of stones 105 and 106; the details page must show the display id, the sale
        // type and values from both stones.
        JsonObject order = Seeds.order(server.store(), "1", "Bid", "105", "106");
        WaitingStoneDetailsActivity hub = soldHub("Pear 0.90ct G VS1 Very Good");
        String details = texts(fragment(hub, SoldStoneDetailFragment.class).requireView());
        assertTrue(details, details.contains(Store.str(order, "order_display_id")) && details.contains("Bid")
                && details.contains("$9,231.00") && details.contains("2201456792") && details.contains("2201456793"));
        assertTrue(details, details.contains("UD-105") && details.contains("UD-106"));
    }

    @Test
    public void invoiceNumberAndShipment() {
        JsonObject order = Seeds.order(server.store(), "1", "Buy", "103");
        WaitingStoneDetailsActivity hub = soldHub("Round 2.05ct D IF Excellent");
        View page = docs(hub);

        // choosing the type but leaving the number empty is caught on the field
        page.findViewById(R.id.etInvoiceType).performClick();
        // Picking the type without a number must still be refused on the number field.
        pickOption(hub, "Invoice");
        ((EditText) page.findViewById(R.id.etInvoiceNumber)).setText("x");
        ((EditText) page.findViewById(R.id.etInvoiceNumber)).setText("");
        page.findViewById(R.id.btnSaveInvoice).performClick();
        settle();
        assertNotNull(((TextInputLayout) page.findViewById(R.id.tilInvoiceNumber)).getError());

        ((EditText) page.findViewById(R.id.etInvoiceNumber)).setText("INV-2024-117");
        page.findViewById(R.id.btnSaveInvoice).performClick();
        // The save is only checked in the store: the poll ends once the server writes the number
        // onto the order's first product.
        idleUntil(() -> Store.str(product(order, 0), "opsdetail_invoice_memo_no").equals("INV-2024-117"));

        page.findViewById(R.id.etShipCompType).performClick();
        pickOption(hub, "Malca-Amit");
        ((EditText) page.findViewById(R.id.etShipNumber)).setText("MA778812");
        page.findViewById(R.id.btnSaveShipping).performClick();
        idleUntil(() -> Store.str(product(order, 0), "opsdetail_shipment_number").equals("MA778812"));
        // The shipping company is stored as a code, "2" for the company picked above.
        assertEquals("2", Store.str(product(order, 0), "opsdetail_shipping_company"));

        // the saved shipment can be tracked in the browser
        idleUntil(() -> page.findViewById(R.id.tvTrackShipment).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tvTrackShipment).performClick();
        Intent browser = nextStarted(hub);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("shipment-tracking/malca-amit/MA778812"));
    }

    /** A document of the vendor on the product, with one file of the given name and text. */
    static JsonObject document(JsonObject product, String type, String fileName, String text) {
        // Builds the document under the store's lock, with fresh document and file ids, and files
        // it under the product's vendor.
        Store store = server.store();
        synchronized (store) {
            JsonObject doc = new JsonObject();
            doc.addProperty("vorddoc_id", store.nextId("vorddoc"));
            doc.addProperty("vorddoc_oprod_id", Store.str(product, "oprod_id"));
            doc.addProperty("vorddoc_document_type", type);
            doc.addProperty("vorddoc_remark", "Sent with the stone");
            JsonArray files = new JsonArray();
            JsonObject f = new JsonObject();
            f.addProperty("afile_id", store.nextId("afile"));
            f.addProperty("file_name", fileName);
            f.addProperty("ext", "pdf");
            StringBuilder body = new StringBuilder();
            while (body.length() < 2048) body.append(text).append('\n');
            f.addProperty("media_id", store.addMedia(body.toString().getBytes(), "application/pdf"));
            files.add(f);
            doc.add("files", files);
            store.documents(Store.str(product, "vendor_id")).add(doc);
            return doc;
        }
    }

    @Test
    public void documentsListDownloadAndDelete() {
        JsonObject order = Seeds.order(server.store(), "1", "Buy", "103");
        JsonObject invoice = document(product(order, 0), "1", "invoice-117.pdf", "Invoice 117");
        JsonObject packing = document(product(order, 0), "2", "packing-117.pdf", "Packing list 117");
        WaitingStoneDetailsActivity hub = soldHub("Round 2.05ct D IF Excellent");
        idleUntil(() -> list(docs(hub), R.id.rvOrderDocs).getAdapter() != null);
        String shown = rows(list(docs(hub), R.id.rvOrderDocs));
        assertTrue(shown, shown.contains("Invoice") && shown.contains("Packing list") && shown.contains("invoice-117.pdf"));

        // without the storage permission the download is refused with a message
        tapText(docs(hub), "invoice-117.pdf");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        // Both requested permissions are refused, since -1 is PackageManager.PERMISSION_DENIED.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        settle();
        assertEquals(hub.getString(R.string.permission_denied), toast());

        grantStorage();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates the Downloads folder so the downloaded file has somewhere to go.
        downloads.mkdirs();
        tapText(docs(hub), "invoice-117.pdf");
        // The seeded body is at least 2048 bytes, so a file over 1000 bytes shows that real
        // content arrived.
        idleUntil(() -> new File(downloads, "invoice-117.pdf").length() > 1000);

        // deleting asks first, then the document leaves the server and the list
        rowWith(list(docs(hub), R.id.rvOrderDocs), "Packing list").findViewById(R.id.ivDelete).performClick();
        settle();
        // Deleting only happens after the confirm dialog's Yes.
        inDialog(hub.getString(R.string.dialog_yes));
        idleUntil(() -> !rows(list(docs(hub), R.id.rvOrderDocs)).contains("Packing list"));
        synchronized (server.store()) {
            // document() filed both records under stone 103's vendor, which is id "2", so exactly
            // one must remain.
            JsonArray kept = server.store().documents("2");
            assertEquals(1, kept.size());
            assertEquals(Store.str(invoice, "vorddoc_id"), Store.str(kept.get(0).getAsJsonObject(), "vorddoc_id"));
            // The closing quote keeps a deleted id such as "1" from matching a longer id such as
            // "10".
            assertFalse(kept.toString().contains(Store.str(packing, "vorddoc_id") + "\""));
        }
    }

    @Test
    public void addDocumentWithFiles() {
        JsonObject order = Seeds.order(server.store(), "1", "Buy", "103");
        WaitingStoneDetailsActivity hub = soldHub("Round 2.05ct D IF Excellent");
        docs(hub).findViewById(R.id.btnAddDoc).performClick();
        settle();
        AddNewDocActivity add = follow(hub, AddNewDocActivity.class);

        // the type is required
        tap(add, R.id.btnSave);
        assertNotNull(((TextInputLayout) add.findViewById(R.id.tilDocType)).getError());

        tap(add, R.id.etDocType);
        pickOption(add, "Lab certificate");
        type(add, R.id.etRemarks, "GIA report and the grading photos");
        grantStorage();
        tap(add, R.id.etUploadFile);
        inDialog("Browse files");
        // The third file is 6,000,000 bytes, which is over the 5 Mb limit, so it is refused with a
        // message and only the other two are kept.
        pickFiles(add, file("gia-report.pdf", 4000), file("photos.pdf", 3000), file("scan.pdf", 6_000_000));
        assertTrue(dialogText().contains("Max file size allowed : 5 Mb"));
        String files = rows(list(add.getWindow().getDecorView(), R.id.rvFiles));
        assertTrue(files, files.contains("gia-report.pdf") && files.contains("photos.pdf") && !files.contains("scan.pdf"));
        tap(add, R.id.btnSave);
        idleUntil(() -> add.isFinishing());
        synchronized (server.store()) {
            JsonArray saved = server.store().documents("2");
            assertEquals(1, saved.size());
            JsonObject doc = saved.get(0).getAsJsonObject();
            // The "Lab certificate" option is saved as type "3", and it is the only document
            // because none were seeded.
            assertEquals("3", Store.str(doc, "vorddoc_document_type"));
            assertEquals(Store.str(product(order, 0), "oprod_id"), Store.str(doc, "vorddoc_oprod_id"));
            assertEquals(2, doc.getAsJsonArray("files").size());
        }
        // back on the sold stone the new document is listed
        shadowOf(hub).receiveResult(add.getIntent(), android.app.Activity.RESULT_OK, null);
        // The hub is handed the add screen's result by hand; the new document must then show in
        // the list.
        idleUntil(() -> list(docs(hub), R.id.rvOrderDocs).getAdapter() != null && rows(list(docs(hub), R.id.rvOrderDocs)).contains("Lab certificate"));
    }
    @Test
    public void invoiceShipmentAndDocumentRules() {
        // Calls the server directly with the vendor's token, so these rules are checked without
        // the screens.
        String vendor = token("vendor@example.com", "Vendor1234");
        JsonObject order = Seeds.order(server.store(), "1", "Buy", "103", "101");
        String first = Store.str(product(order, 0), "oprod_id"), second = Store.str(product(order, 1), "oprod_id");
        // Opening the invoice form for each product returns the shipping record id that the later
        // calls need.
        String ops1 = call(vendor, "POST", "order-product-shipping/invoice-memo-form", "oprodId", first).getAsJsonObject("data").get("opsdetail_id").getAsString();
        String ops2 = call(vendor, "POST", "order-product-shipping/invoice-memo-form", "oprodId", second).getAsJsonObject("data").get("opsdetail_id").getAsString();
        // a shipment needs the invoice first; an invoice number is used once
        assertEquals("0: Please save the invoice or memo number before the shipment.", outcome(call(vendor, "POST",
                "order-product-shipping/setup-shipment-form", "opsdetail_id", ops1, "opsdetail_oprod_id", first,
                "opsdetail_shipping_company", "1", "opsdetail_shipment_number", "BR-1")));
        assertEquals("1", call(vendor, "POST", "order-product-shipping/setup-invoice-memo-form", "opsdetail_id", ops1,
                "opsdetail_oprod_id", first, "opsdetail_invoice_memo", "1", "opsdetail_invoice_memo_no", "INV-9").get("status").getAsString());
        // Invoice numbers are compared without regard to case, so "inv-9" clashes with "INV-9"
        // saved on the other product.
        assertEquals("0: You already used invoice number inv-9 for another stone.", outcome(call(vendor, "POST",
                "order-product-shipping/setup-invoice-memo-form", "opsdetail_id", ops2, "opsdetail_oprod_id", second,
                "opsdetail_invoice_memo", "1", "opsdetail_invoice_memo_no", "inv-9")));
        // another user's sold stone is not found
        assertEquals("0: This sold stone was not found in your inventory.", outcome(call(token("buyer@example.com", "Buyer1234"),
                "POST", "vendor-order-documents/search", "oprodId", first)));
        // a document needs a file, and its last file cannot be deleted
        JsonObject doc = document(product(order, 0), "1", "invoice-9.pdf", "Invoice 9");
        String docId = Store.str(doc, "vorddoc_id");
        String fileId = Store.str(doc.getAsJsonArray("files").get(0).getAsJsonObject(), "afile_id");
        // The seeded document has one file, so deleting that file is refused.
        assertEquals("0: A document needs at least one file; delete the document instead.", outcome(call(vendor, "POST",
                "vendor-order-documents/delete-document-media/" + docId + "/" + fileId, "oprodId", first)));
        // The document belongs to the first product, so looking it up under the second product's
        // id finds nothing.
        assertEquals("0: This document was not found.", outcome(call(vendor, "POST", "vendor-order-documents/delete-document/" + docId, "oprodId", second)));
    }
}
