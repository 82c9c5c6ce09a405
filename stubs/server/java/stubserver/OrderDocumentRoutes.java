// Stand-in for the app's REST server (test code): what the vendor records on a sold stone (an order
// product, "oprodId"): its invoice or memo number and its shipment (order-product-shipping/*,
// kept on the product as "opsdetail_*"), and its documents with their files
// (vendor-order-documents/*, kept in the vendor's store.documents(uid) as
// {vorddoc_id, vorddoc_oprod_id, vorddoc_document_type, vorddoc_remark, files:[{afile_id, file_name, ext, media_id}]}).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Pattern;

public final class OrderDocumentRoutes implements RouteTable.Area {

    static final String[][] INVOICE_TYPES = {{"1", "Invoice"}, {"2", "Memo"}};
    /** Key, name and tracking page of each shipping company. */
    static final String[][] SHIPPERS = {{"1", "Brink's", "brinks"}, {"2", "Malca-Amit", "malca-amit"}, {"3", "FedEx", "fedex"}};
    static final String[][] DOCUMENT_TYPES = {{"1", "Invoice"}, {"2", "Packing list"}, {"3", "Lab certificate"}, {"4", "Shipping receipt"}, {"5", "Other"}};
    static final Pattern NUMBER = Pattern.compile("^[A-Za-z0-9-/]{3,30}$");
    static final long MAX_FILE_BYTES = 5L * 1024 * 1024;

    @Override
    public void register(RouteTable routes) {
        routes.authPost("order-product-shipping/invoice-memo-form", OrderDocumentRoutes::invoiceForm);
        routes.authPost("order-product-shipping/setup-invoice-memo-form", OrderDocumentRoutes::setupInvoice);
        routes.authPost("order-product-shipping/shipment-form", OrderDocumentRoutes::shipmentForm);
        routes.authPost("order-product-shipping/setup-shipment-form", OrderDocumentRoutes::setupShipment);
        routes.get("shipment-tracking/{carrier}/{number}", OrderDocumentRoutes::trackingPage);
        routes.authPost("vendor-order-documents/search", OrderDocumentRoutes::search);
        routes.authPost("vendor-order-documents/form", OrderDocumentRoutes::form);
        routes.authPost("vendor-order-documents/setup", OrderDocumentRoutes::setup);
        routes.authPost("vendor-order-documents/download-document-media/{documentId}/{fileId}", OrderDocumentRoutes::download);
        routes.authPost("vendor-order-documents/delete-document/{documentId}", OrderDocumentRoutes::deleteDocument);
        routes.authPost("vendor-order-documents/delete-document-media/{documentId}/{fileId}", OrderDocumentRoutes::deleteFile);
    }

    /** The vendor's order product of that id (with its shipping record id set up), or null. */
    static JsonObject product(Request req, String oprodId) {
        for (JsonObject o : Trading.allOrders(req.store())) {
            for (JsonObject p : Trading.products(o)) {
                if (Store.str(p, "oprod_id").equals(oprodId) && Store.str(p, "vendor_id").equals(req.user().id)) {
                    if (!p.has("opsdetail_id")) p.addProperty("opsdetail_id", req.store().nextId("opsdetail"));
                    return p;
                }
            }
        }
        return null;
    }

    static JsonArray keyValues(String[][] list) {
        JsonArray a = new JsonArray();
        for (String[] e : list) a.add(Trading.keyValue(e[0], e[1]));
        return a;
    }

    static String name(String[][] list, String key) {
        for (String[] e : list) if (e[0].equals(key)) return e[1];
        return null;
    }

    static final String NOT_FOUND = "This sold stone was not found in your inventory.";

    // ---- invoice / memo number and shipment ----

    static Reply invoiceForm(Request req) {
        JsonObject p = product(req, req.text("oprodId"));
        if (p == null) return Reply.fail(NOT_FOUND);
        JsonObject d = new JsonObject();
        d.addProperty("opsdetail_id", Store.str(p, "opsdetail_id"));
        d.addProperty("opsdetail_oprod_id", Store.str(p, "oprod_id"));
        d.add("opsdetail_invoice_memo_array", keyValues(INVOICE_TYPES));
        d.addProperty("opsdetail_invoice_memo", Store.str(p, "opsdetail_invoice_memo"));
        d.addProperty("opsdetail_invoice_memo_no", Store.str(p, "opsdetail_invoice_memo_no"));
        return Reply.ok(d);
    }

    /** The product of a setup request, checked against its shipping record id; null when they differ. */
    static JsonObject setupProduct(Request req) {
        JsonObject p = product(req, req.text("opsdetail_oprod_id"));
        return p != null && Store.str(p, "opsdetail_id").equals(req.text("opsdetail_id")) ? p : null;
    }

    static Reply setupInvoice(Request req) {
        JsonObject p = setupProduct(req);
        if (p == null) return Reply.fail(NOT_FOUND);
        String type = req.text("opsdetail_invoice_memo");
        if (name(INVOICE_TYPES, type) == null) return Reply.fail("Please choose invoice or memo.");
        String no = req.text("opsdetail_invoice_memo_no");
        if (no.isEmpty()) return Reply.fail("Please enter the " + name(INVOICE_TYPES, type).toLowerCase(Locale.ROOT) + " number.");
        if (!NUMBER.matcher(no).matches()) return Reply.fail("Use 3 to 30 letters, digits, '-' or '/' for the number.");
        for (JsonObject o : Trading.allOrders(req.store())) {
            for (JsonObject other : Trading.products(o)) {
                if (other != p && Store.str(other, "vendor_id").equals(req.user().id) && Store.str(other, "opsdetail_invoice_memo").equals(type)
                        && Store.str(other, "opsdetail_invoice_memo_no").equalsIgnoreCase(no)) {
                    return Reply.fail("You already used " + name(INVOICE_TYPES, type).toLowerCase(Locale.ROOT) + " number " + no + " for another stone.");
                }
            }
        }
        p.addProperty("opsdetail_invoice_memo", type);
        p.addProperty("opsdetail_invoice_memo_no", no);
        return Reply.ok("The " + name(INVOICE_TYPES, type).toLowerCase(Locale.ROOT) + " number has been saved.", null);
    }

    static Reply shipmentForm(Request req) {
        JsonObject p = product(req, req.text("oprodId"));
        if (p == null) return Reply.fail(NOT_FOUND);
        JsonObject d = new JsonObject();
        d.addProperty("opsdetail_id", Store.str(p, "opsdetail_id"));
        d.addProperty("opsdetail_oprod_id", Store.str(p, "oprod_id"));
        d.add("shipping_company_array", keyValues(SHIPPERS));
        String company = Store.str(p, "opsdetail_shipping_company");
        String number = Store.str(p, "opsdetail_shipment_number");
        d.addProperty("opsdetail_shipping_company", company);
        d.addProperty("opsdetail_shipment_number", number);
        d.addProperty("track_title", "Track shipment");
        d.addProperty("tracking_url", number.isEmpty() ? "" : trackingUrl(req, company, number));
        return Reply.ok(d);
    }

    /** The shipping company's tracking page of the number (served by trackingPage). */
    static String trackingUrl(Request req, String company, String number) {
        for (String[] s : SHIPPERS) if (s[0].equals(company)) return req.baseUrl() + "shipment-tracking/" + s[2] + "/" + number;
        return "";
    }

    /** A plain page saying where the shipment of that number is, from the product that names it. */
    static Reply trackingPage(Request req) {
        for (JsonObject o : Trading.allOrders(req.store())) {
            for (JsonObject p : Trading.products(o)) {
                String company = Store.str(p, "opsdetail_shipping_company");
                String[] shipper = null;
                for (String[] s : SHIPPERS) if (s[0].equals(company)) shipper = s;
                if (shipper == null || !shipper[2].equals(req.pathParam("carrier"))
                        || !Store.str(p, "opsdetail_shipment_number").equals(req.pathParam("number"))) continue;
                String html = "<html><body><h1>" + shipper[1] + " shipment " + req.pathParam("number") + "</h1><p>Handed over on "
                        + Store.str(p, "opsdetail_shipped_on") + ", in transit.</p></body></html>";
                return Reply.bytes(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        }
        return Reply.notFound("No shipment has this tracking number.");
    }

    static Reply setupShipment(Request req) {
        JsonObject p = setupProduct(req);
        if (p == null) return Reply.fail(NOT_FOUND);
        if (Store.str(p, "opsdetail_invoice_memo_no").isEmpty()) return Reply.fail("Please save the invoice or memo number before the shipment.");
        String company = req.text("opsdetail_shipping_company");
        if (name(SHIPPERS, company) == null) return Reply.fail("Please choose the shipping company.");
        String number = req.text("opsdetail_shipment_number");
        if (number.isEmpty()) return Reply.fail("Please enter the tracking number.");
        if (!NUMBER.matcher(number).matches()) return Reply.fail("Use 3 to 30 letters, digits, '-' or '/' for the tracking number.");
        p.addProperty("opsdetail_shipping_company", company);
        p.addProperty("opsdetail_shipment_number", number);
        p.addProperty("opsdetail_shipped_on", Store.now());
        return Reply.ok("The shipment with " + name(SHIPPERS, company) + " has been saved.", null);
    }

    // ---- documents ----

    static JsonObject document(Request req, String documentId) {
        for (JsonElement e : req.store().documents(req.user().id)) {
            if (Store.str(e.getAsJsonObject(), "vorddoc_id").equals(documentId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray files(JsonObject doc) {
        if (!doc.has("files")) doc.add("files", new JsonArray());
        return doc.getAsJsonArray("files");
    }

    /** The document's files in the keys of the app's DocumentItem. */
    static JsonArray fileItems(Request req, JsonObject doc) {
        JsonArray out = new JsonArray();
        for (JsonElement e : files(doc)) {
            JsonObject f = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.addProperty("afile_id", Store.str(f, "afile_id"));
            i.addProperty("file_name", Store.str(f, "file_name"));
            i.addProperty("icon_url", KycRoutes.icon(req, Store.str(f, "ext")));
            out.add(i);
        }
        return out;
    }

    static Reply search(Request req) {
        JsonObject p = product(req, req.text("oprodId"));
        if (p == null) return Reply.fail(NOT_FOUND);
        JsonArray out = new JsonArray();
        for (JsonElement e : req.store().documents(req.user().id)) {
            JsonObject doc = e.getAsJsonObject();
            if (!Store.str(doc, "vorddoc_oprod_id").equals(Store.str(p, "oprod_id"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("vorddoc_id", Store.str(doc, "vorddoc_id"));
            d.addProperty("vorddoc_doc_type", name(DOCUMENT_TYPES, Store.str(doc, "vorddoc_document_type")));
            d.addProperty("vorddoc_remark", Store.str(doc, "vorddoc_remark"));
            d.add("documents", fileItems(req, doc));
            out.add(d);
        }
        return Reply.ok(out);
    }

    /** The form of a new document (no documentId) or of an existing one, in the keys of InvoiceForm. */
    static Reply form(Request req) {
        JsonObject p = product(req, req.text("oprodId"));
        if (p == null) return Reply.fail(NOT_FOUND);
        JsonObject d = new JsonObject();
        d.add("vorddoc_document_type_array", keyValues(DOCUMENT_TYPES));
        d.addProperty("vorddoc_oprod_id", Store.str(p, "oprod_id"));
        String id = req.text("documentId");
        if (!id.isEmpty()) {
            JsonObject doc = document(req, id);
            if (doc == null || !Store.str(doc, "vorddoc_oprod_id").equals(Store.str(p, "oprod_id"))) return Reply.fail("This document was not found.");
            d.addProperty("vorddoc_id", id);
            d.addProperty("vorddoc_document_type", Store.str(doc, "vorddoc_document_type"));
            d.addProperty("vorddoc_remark", Store.str(doc, "vorddoc_remark"));
            d.add("documents", fileItems(req, doc));
        }
        return Reply.ok(d);
    }

    /** Adds a document (vorddoc_id empty) or updates one; the parts vorddoc_document[i] are added as its files. */
    static Reply setup(Request req) {
        JsonObject p = product(req, req.text("vorddoc_oprod_id"));
        if (p == null) return Reply.fail(NOT_FOUND);
        String type = req.text("vorddoc_document_type");
        if (name(DOCUMENT_TYPES, type) == null) return Reply.fail("Please choose the document type.");
        java.util.List<Request.Part> uploads = new java.util.ArrayList<>();
        for (Request.Part part : req.parts()) {
            if (part.filename == null || !part.name.startsWith("vorddoc_document[")) continue;
            if (part.bytes.length == 0) return Reply.fail("The file " + Request.decode(part.filename) + " is empty.");
            if (part.bytes.length > MAX_FILE_BYTES) return Reply.fail("Max file size allowed : 5 Mb, Please select any other file.");
            uploads.add(part);
        }
        String id = req.text("vorddoc_id");
        JsonObject doc;
        if (id.isEmpty() || id.equals("null")) {
            if (uploads.isEmpty()) return Reply.fail("Please attach at least one file.");
            doc = new JsonObject();
            doc.addProperty("vorddoc_id", req.store().nextId("vorddoc"));
            doc.addProperty("vorddoc_oprod_id", Store.str(p, "oprod_id"));
            doc.addProperty("vorddoc_added_on", Store.now());
            req.store().documents(req.user().id).add(doc);
        } else {
            doc = document(req, id);
            if (doc == null || !Store.str(doc, "vorddoc_oprod_id").equals(Store.str(p, "oprod_id"))) return Reply.fail("This document was not found.");
            if (uploads.isEmpty() && files(doc).size() == 0) return Reply.fail("Please attach at least one file.");
        }
        doc.addProperty("vorddoc_document_type", type);
        doc.addProperty("vorddoc_remark", req.text("vorddoc_remark"));
        for (Request.Part part : uploads) {
            String name = part.filename;
            String plain = Request.decode(name);
            String ext = plain.contains(".") ? plain.substring(plain.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            JsonObject f = new JsonObject();
            f.addProperty("afile_id", req.store().nextId("afile"));
            f.addProperty("file_name", name);
            f.addProperty("ext", ext);
            String ct = part.contentType == null || part.contentType.startsWith("multipart") ? "application/octet-stream" : part.contentType;
            f.addProperty("media_id", req.store().addMedia(part.bytes, ct));
            files(doc).add(f);
        }
        return Reply.ok(id.isEmpty() || id.equals("null") ? "The document has been added." : "The document has been updated.", null);
    }

    static JsonObject file(JsonObject doc, String fileId) {
        for (JsonElement e : files(doc)) if (Store.str(e.getAsJsonObject(), "afile_id").equals(fileId)) return e.getAsJsonObject();
        return null;
    }

    static Reply download(Request req) {
        JsonObject doc = document(req, req.pathParam("documentId"));
        JsonObject f = doc == null ? null : file(doc, req.pathParam("fileId"));
        Store.Media m = f == null ? null : req.store().media(Store.str(f, "media_id"));
        if (m == null) return Reply.notFound("This file was not found.");
        return Reply.bytes(m.bytes, m.contentType);
    }

    static Reply deleteDocument(Request req) {
        JsonObject doc = document(req, req.pathParam("documentId"));
        if (doc == null || !Store.str(doc, "vorddoc_oprod_id").equals(req.text("oprodId"))) return Reply.fail("This document was not found.");
        for (JsonElement e : files(doc)) req.store().removeMedia(Store.str(e.getAsJsonObject(), "media_id"));
        req.store().documents(req.user().id).remove(doc);
        return Reply.ok("The document has been deleted.", null);
    }

    static Reply deleteFile(Request req) {
        JsonObject doc = document(req, req.pathParam("documentId"));
        if (doc == null || !Store.str(doc, "vorddoc_oprod_id").equals(req.text("oprodId"))) return Reply.fail("This document was not found.");
        JsonObject f = file(doc, req.pathParam("fileId"));
        if (f == null) return Reply.fail("This file was not found.");
        if (files(doc).size() == 1) return Reply.fail("A document needs at least one file; delete the document instead.");
        files(doc).remove(f);
        req.store().removeMedia(Store.str(f, "media_id"));
        return Reply.ok("The file has been deleted.", null);
    }
}
