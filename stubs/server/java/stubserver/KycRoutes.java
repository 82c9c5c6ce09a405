// Stand-in for the app's REST server (test code): the KYC request of the logged-in user (kyc/*).
// Eleven steps; each form is built from the user's stored answers and files, each setup checks and
// stores one step, and the review step makes the final submission. The record lives in
// Store.kyc(userId): "kycreq_id", "reached" (last step done), "values" (field -> answer), "media"
// (field -> files {recordId, file_id, title, file_ext, media_id}) and "is_final_submitted".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class KycRoutes implements RouteTable.Area {

    static final String[][] STEPS = {
            {"1", "Introduction"}, {"2", "Customer type"}, {"3", "Customer info"}, {"4", "Key contacts"},
            {"5", "Bank details"}, {"6", "PEP"}, {"7", "AML procedures"}, {"8", "Supporting documents"},
            {"9", "Declaration"}, {"10", "Review"}, {"11", "Confirmation"}};
    static final int REVIEW = 10;
    static final int CONFIRMATION = 11;
    static final double MAX_FILE_MB = 5;
    static final List<String> EXTENSIONS = Arrays.asList("pdf", "jpg", "jpeg", "png");
    /** Country names of the seed's lists and their two-letter codes. */
    static final String[][] COUNTRY_CODES = {{"Belgium", "BE"}, {"India", "IN"}, {"Israel", "IL"}, {"United States", "US"}};
    /** Countries whose companies must give a tax or trading id. */
    static final List<String> TAX_ID_COUNTRIES = Arrays.asList("US", "IN");
    /** Supporting document fields in the order the app lays out its rows. */
    static final String[] DOC_KEYS = {"passport_copies", "business_reg_certificate", "diamond_trad_license_no",
            "offical_documents", "resale_certificate"};
    static final String PEP_FILE = "politically_exposed_file";
    static final String SIGNATURE = "signature_file";

    @Override
    public void register(RouteTable routes) {
        routes.authGet("kyc/steps", KycRoutes::steps);
        routes.authGet("kyc/form/{stepno}", KycRoutes::form);
        routes.authPost("kyc/setup", KycRoutes::setup);
        routes.authPost("kyc/setup-media/{step}", KycRoutes::setupMedia);
        routes.authGet("kyc/delete-kyc-document/{recordId}/{fileId}", KycRoutes::deleteDocument);
        routes.authGet("kyc/download-kyc-attachment/{fileId}", KycRoutes::download);
    }

    // ---- the record ----

    /** The user's KYC record, started (with its request id) on first use. */
    static JsonObject record(Request req) {
        JsonObject k = req.store().kyc(req.user().id);
        if (!k.has("kycreq_id")) {
            k.addProperty("kycreq_id", req.store().nextId("kycreq"));
            k.addProperty("reached", 0);
            k.addProperty("is_final_submitted", "0");
            k.add("values", new JsonObject());
            k.add("media", new JsonObject());
        }
        return k;
    }

    static String value(JsonObject k, String key) {
        return Store.str(k.getAsJsonObject("values"), key);
    }

    static JsonArray files(JsonObject k, String key) {
        JsonObject media = k.getAsJsonObject("media");
        if (!media.has(key)) media.add(key, new JsonArray());
        return media.getAsJsonArray(key);
    }

    static boolean submitted(JsonObject k) {
        return "1".equals(Store.str(k, "is_final_submitted"));
    }

    static int reached(JsonObject k) {
        return k.get("reached").getAsInt();
    }

    static int stepNumber(String s) {
        try {
            int n = Integer.parseInt(s.trim());
            return n >= 1 && n <= STEPS.length ? n : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ---- routes ----

    static Reply steps(Request req) {
        JsonArray out = new JsonArray();
        for (String[] s : STEPS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s[0]);
            o.addProperty("name", s[1]);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** One step's form: its fields with the stored answers, plus the keys every form carries. */
    static Reply form(Request req) {
        int step = stepNumber(req.pathParam("stepno"));
        if (step < 0) return Reply.fail("There is no such KYC step.");
        JsonObject k = record(req);
        if (!submitted(k) && step > reached(k) + 1) return Reply.fail("Please complete the earlier KYC steps first.");
        JsonObject d = fields(req, k, submitted(k) ? CONFIRMATION : step);
        d.addProperty("kycreq_id", Store.str(k, "kycreq_id"));
        d.addProperty("step", String.valueOf(step));
        d.addProperty("is_final_submitted", Store.str(k, "is_final_submitted"));
        d.addProperty("is_elegible_for_review", reached(k) >= REVIEW - 1 ? "1" : "0");
        d.addProperty("max_upload_file_size", String.valueOf((int) MAX_FILE_MB));
        d.addProperty("max_upload_file_size_error", "Max file size allowed : " + (int) MAX_FILE_MB + " Mb, Please select any other file.");
        JsonArray ext = new JsonArray();
        for (String e : EXTENSIONS) ext.add(e);
        d.add("allowed_extension", ext);
        d.addProperty("location_api_key_android", "");
        d.addProperty("rejected_label", "");
        d.addProperty("kycreq_admin_comment", Store.str(k, "kycreq_admin_comment"));
        return Reply.ok(d);
    }

    /** Checks and stores one step (form fields, or the declaration with its signature part). */
    static Reply setup(Request req) {
        JsonObject k = record(req);
        if (submitted(k)) return Reply.fail("Your KYC request has already been submitted.");
        if (!req.text("kycreq_id").equals(Store.str(k, "kycreq_id"))) return Reply.fail("This KYC request was not found.");
        int step = stepNumber(req.text("step"));
        if (step < 0 || step == CONFIRMATION) return Reply.fail("There is no such KYC step.");
        if (step > reached(k) + 1) return Reply.fail("Please complete the earlier KYC steps first.");
        String error = check(req, k, step);
        if (error != null) return Reply.fail(error);
        store(req, k, step);
        k.addProperty("reached", Math.max(reached(k), step));
        JsonObject d = new JsonObject();
        d.addProperty("kycreq_id", Store.str(k, "kycreq_id"));
        d.addProperty("step", String.valueOf(step + 1));
        if (step == REVIEW) {
            k.addProperty("is_final_submitted", "1");
            k.addProperty("submitted_on", Store.now());
            return Reply.ok("Your KYC request has been submitted for review.", d);
        }
        return Reply.ok("Saved.", d);
    }

    /** Stores one uploaded file under the field named by its part (one file per request). */
    static Reply setupMedia(Request req) {
        JsonObject k = record(req);
        if (submitted(k)) return Reply.fail("Your KYC request has already been submitted.");
        if (!req.text("kycreq_id").equals(Store.str(k, "kycreq_id"))) return Reply.fail("This KYC request was not found.");
        int step = stepNumber(req.pathParam("step"));
        if (step > reached(k) + 1) return Reply.fail("Please complete the earlier KYC steps first.");
        Request.Part file = null;
        for (Request.Part p : req.parts()) if (p.filename != null) file = p;
        if (file == null || file.bytes.length == 0) return Reply.fail("Please choose a file.");
        boolean pep = file.name.equals(PEP_FILE);
        if (!(pep && step == 6) && !(Arrays.asList(DOC_KEYS).contains(file.name) && step == 8)) {
            return Reply.fail("This file cannot be attached to this step.");
        }
        String name = Request.decode(file.filename);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (!EXTENSIONS.contains(ext)) return Reply.fail("Only " + String.join(", ", EXTENSIONS) + " files are allowed.");
        if (file.bytes.length > MAX_FILE_MB * 1024 * 1024) return Reply.fail("Max file size allowed : " + (int) MAX_FILE_MB + " Mb.");
        JsonArray list = files(k, file.name);
        String recordId = list.size() > 0 ? Store.str(list.get(0).getAsJsonObject(), "recordId") : req.store().nextId("kycdoc");
        String type = ext.equals("pdf") ? "application/pdf" : ext.equals("png") ? "image/png" : "image/jpeg";
        JsonObject f = new JsonObject();
        f.addProperty("recordId", recordId);
        f.addProperty("file_id", req.store().nextId("kycfile"));
        f.addProperty("title", file.filename);
        f.addProperty("file_ext", ext);
        f.addProperty("media_id", req.store().addMedia(file.bytes, type));
        list.add(f);
        JsonObject d = new JsonObject();
        d.addProperty("recordId", recordId);
        d.addProperty("file_id", Store.str(f, "file_id"));
        return Reply.ok("The file has been uploaded.", d);
    }

    static Reply deleteDocument(Request req) {
        JsonObject k = record(req);
        if (submitted(k)) return Reply.fail("Your KYC request has already been submitted.");
        for (java.util.Map.Entry<String, JsonElement> e : k.getAsJsonObject("media").entrySet()) {
            JsonArray list = e.getValue().getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject f = list.get(i).getAsJsonObject();
                if (Store.str(f, "recordId").equals(req.pathParam("recordId")) && Store.str(f, "file_id").equals(req.pathParam("fileId"))) {
                    list.remove(i);
                    req.store().removeMedia(Store.str(f, "media_id"));
                    return Reply.ok("The file has been deleted.", null);
                }
            }
        }
        return Reply.fail("This file was not found.");
    }

    /** The bytes of one of the user's KYC files (the app's download link). */
    static Reply download(Request req) {
        JsonObject k = record(req);
        for (java.util.Map.Entry<String, JsonElement> e : k.getAsJsonObject("media").entrySet()) {
            for (JsonElement f : e.getValue().getAsJsonArray()) {
                if (Store.str(f.getAsJsonObject(), "file_id").equals(req.pathParam("fileId"))) {
                    Store.Media m = req.store().media(Store.str(f.getAsJsonObject(), "media_id"));
                    if (m != null) return Reply.bytes(m.bytes, m.contentType);
                }
            }
        }
        return Reply.notFound("This file was not found.");
    }

    // ---- checks and storing ----

    /** The first problem with the step's answers, or null. */
    static String check(Request req, JsonObject k, int step) {
        switch (step) {
            case 2:
                return inList(req, "company_type_list", req.text("kycreq_company_type")) ? null : "Please choose your customer type.";
            case 3: {
                if (!inList(req, "business_type_list", req.text("kycreq_entity_type"))) return "Please choose your entity type.";
                if (!AuthRoutes.isEmail(req.text("kycreq_company_email"))) return "Please enter a valid company e-mail address.";
                if (req.text("kycreq_company_name").isEmpty()) return "Please enter the company name.";
                if (req.text("kycreq_company_address").isEmpty()) return "Please enter the company address.";
                String code = req.text("kycreq_country_code");
                if (TAX_ID_COUNTRIES.contains(code) && req.text("kycreq_company_identification_id").isEmpty()) {
                    return "Please enter the tax or trading id of the company.";
                }
                return null;
            }
            case 4: {
                if (req.text("kycreq_contact_person").isEmpty()) return "Please enter the contact person.";
                String type = value(k, "kycreq_company_type");
                if (hasPartners(type) && req.text("kycreq_shareholder_1").isEmpty()) return "Please enter at least one partner or shareholder.";
                if (hasDirectors(type) && req.text("kycreq_Officer_name").isEmpty()) return "Please enter the name of the officer.";
                return null;
            }
            case 5: {
                if (req.text("kycreq_bank_name").isEmpty()) return "Please enter the bank name.";
                if (req.text("kycreq_branch_name").isEmpty()) return "Please enter the branch name.";
                if (req.text("kycreq_branch_city").isEmpty()) return "Please enter the branch city.";
                return inList(req, "countries_list", req.text("kycreq_branch_country")) ? null : "Please choose the branch country.";
            }
            case 6: {
                String exposed = req.text("kycreq_is_pol_exposed");
                if (!exposed.equals("0") && !exposed.equals("1")) return "Please answer the question on politically exposed persons.";
                return exposed.equals("1") && files(k, PEP_FILE).size() == 0 ? "Please attach a document about the politically exposed person." : null;
            }
            case 7: {
                String aml = req.text("kycreq_aml_procedures");
                return aml.equals("0") || aml.equals("1") ? null : "Please answer the question on AML procedures.";
            }
            case 8: {
                String type = value(k, "kycreq_company_type");
                for (String key : DOC_KEYS) {
                    if (docRequired(key, type) && files(k, key).size() == 0) return "Please attach the " + docCaption(key).toLowerCase(Locale.ROOT) + ".";
                }
                String expiry = req.text("passport_expiry_date");
                if (expiry.isEmpty()) expiry = value(k, "passport_expiry_date");
                if (expiry.isEmpty()) return "Please enter the expiry date of the passport.";
                Date date = parseDate(expiry);
                if (date == null) return "Please enter the expiry date as dd/mm/yyyy.";
                if (!date.after(new Date())) return "The passport has expired; please attach a valid one.";
                return null;
            }
            case 9: {
                if (!req.text("kycreq_is_declare").equals("1")) return "Please accept the declaration.";
                if (req.text("kycreq_printed_name").isEmpty()) return "Please enter your printed name.";
                if (req.text("kycreq_title").isEmpty()) return "Please enter your title.";
                Request.Part sign = req.part(SIGNATURE);
                boolean signed = sign != null && sign.filename != null && sign.bytes.length > 0;
                return signed || !value(k, "signature_media").isEmpty() ? null : "Please sign the declaration.";
            }
            case REVIEW:
                for (int s = 2; s < REVIEW; s++) if (reached(k) < s) return "Please complete the earlier KYC steps first.";
                return req.text("kycreq_is_declare").equals("1") ? null : "Please confirm that the information is true and complete.";
            default:
                return null;
        }
    }

    static final String[][] STEP_FIELDS = {
            {},
            {},
            {"kycreq_company_type"},
            {"kycreq_entity_type", "kycreq_company_email", "kycreq_company_name", "kycreq_company_address",
                    "kycreq_company_phone", "kycreq_company_identification_id", "kycreq_country_code"},
            {"kycreq_contact_person", "kycreq_shareholder_1", "kycreq_shareholder_2", "kycreq_shareholder_3",
                    "kycreq_shareholder_4", "kycreq_Officer_name", "kycreq_director_1", "kycreq_director_2",
                    "kycreq_director_3", "kycreq_director_4"},
            {"kycreq_bank_name", "kycreq_branch_name", "kycreq_branch_no", "kycreq_branch_address",
                    "kycreq_branch_city", "kycreq_branch_country"},
            {"kycreq_is_pol_exposed"},
            {"kycreq_aml_procedures"},
            {"passport_expiry_date"},
            {"kycreq_is_declare", "kycreq_printed_name", "kycreq_title"},
            {}};

    static void store(Request req, JsonObject k, int step) {
        JsonObject values = k.getAsJsonObject("values");
        for (String key : STEP_FIELDS[step]) {
            if (req.param(key) != null) values.addProperty(key, req.text(key));
        }
        if (step == 6 && value(k, "kycreq_is_pol_exposed").equals("0")) {
            // "No" drops the files sent for a "Yes" earlier
            for (JsonElement f : files(k, PEP_FILE)) req.store().removeMedia(Store.str(f.getAsJsonObject(), "media_id"));
            k.getAsJsonObject("media").add(PEP_FILE, new JsonArray());
        }
        if (step == 9) {
            Request.Part sign = req.part(SIGNATURE);
            if (sign != null && sign.filename != null && sign.bytes.length > 0) {
                req.store().removeMedia(value(k, "signature_media"));
                values.addProperty("signature_media", req.store().addMedia(sign.bytes, "image/png"));
            }
        }
    }

    static boolean inList(Request req, String list, String key) {
        return AuthRoutes.inForm(req, list, key);
    }

    static String listValue(Request req, String list, String key) {
        JsonArray items = req.store().seedObject("registration_form").getAsJsonArray(list);
        for (JsonElement e : items) if (Store.str(e.getAsJsonObject(), "key").equals(key)) return Store.str(e.getAsJsonObject(), "value");
        return "";
    }

    /** Partnerships and limited companies name their partners; limited companies also their directors. */
    static boolean hasPartners(String companyType) {
        return companyType.equals("2") || companyType.equals("3");
    }

    static boolean hasDirectors(String companyType) {
        return companyType.equals("3");
    }

    static boolean docRequired(String key, String companyType) {
        return key.equals("passport_copies") || (key.equals("business_reg_certificate") && hasPartners(companyType));
    }

    static String docCaption(String key) {
        switch (key) {
            case "passport_copies": return "Passport copies";
            case "business_reg_certificate": return "Business registration certificate";
            case "diamond_trad_license_no": return "Diamond trading licence";
            case "offical_documents": return "Other official documents";
            default: return "Resale certificate";
        }
    }

    static Date parseDate(String s) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    static String countryCode(String countryName) {
        for (String[] c : COUNTRY_CODES) if (c[0].equalsIgnoreCase(countryName)) return c[1];
        return "";
    }

    // ---- forms ----

    /** A CaptionValueItem of the app: caption, value, is_required, error_msg. */
    static JsonObject item(String caption, String value, boolean required, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        o.addProperty("value", value == null ? "" : value);
        o.addProperty("is_required", required ? "1" : "0");
        if (error != null) o.addProperty("error_msg", error);
        return o;
    }

    /** A stored answer, or the fallback while none is stored. */
    static String answer(JsonObject k, String key, String fallback) {
        JsonObject values = k.getAsJsonObject("values");
        return values.has(key) ? Store.str(values, key) : fallback;
    }

    static JsonArray keyValues(Request req, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.store().seedObject("registration_form").getAsJsonArray(list)) {
            out.add(Trading.keyValue(Store.str(e.getAsJsonObject(), "key"), Store.str(e.getAsJsonObject(), "value")));
        }
        return out;
    }

    static JsonArray yesNo() {
        JsonArray a = new JsonArray();
        a.add(Trading.keyValue("1", "Yes"));
        a.add(Trading.keyValue("0", "No"));
        return a;
    }

    /** The user's files of a field in the keys of the app's KycMedia. */
    static JsonArray media(Request req, JsonObject k, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : files(k, key)) {
            JsonObject f = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("title", Store.str(f, "title"));
            m.addProperty("recordId", Store.str(f, "recordId"));
            m.addProperty("file_id", Store.str(f, "file_id"));
            m.addProperty("file_ext", Store.str(f, "file_ext"));
            m.addProperty("file_icon", icon(req, Store.str(f, "file_ext")));
            out.add(m);
        }
        return out;
    }

    /** URL of a small placeholder icon for a file kind (red for PDF, blue for pictures). */
    static String icon(Request req, String ext) {
        return StoneViews.placeholder(req, ext.equals("pdf") ? "kyc-icon-pdf" : "kyc-icon-image", ext.equals("pdf") ? "#C62828" : "#1565C0");
    }

    static JsonObject fields(Request req, JsonObject k, int step) {
        Store.User u = req.user();
        JsonObject d = new JsonObject();
        String type = value(k, "kycreq_company_type");
        switch (step) {
            case 1:
                d.addProperty("welcome_info", "<b>Know your customer</b><br/>Before you can buy, bid or take stones on memo we need to know "
                        + "your company. The next steps ask for your company, its key contacts, bank, and supporting documents. "
                        + "Your answers are saved step by step; you can come back at any time.");
                break;
            case 2:
                d.add("kycreq_company_type_array", keyValues(req, "company_type_list"));
                d.add("kycreq_company_type", item("Customer type", answer(k, "kycreq_company_type", ""), true, "Please choose your customer type."));
                break;
            case 3: {
                d.add("kycreq_entity_type_array", keyValues(req, "business_type_list"));
                d.add("kycreq_entity_type", item("Entity type", answer(k, "kycreq_entity_type", ""), true, "Please choose your entity type."));
                d.add("kycreq_company_email", item("Company e-mail", answer(k, "kycreq_company_email", u.companyValue("company_email")), true, "Please enter the company e-mail."));
                d.add("kycreq_company_name", item("Company name", answer(k, "kycreq_company_name", u.companyValue("company_name")), true, "Please enter the company name."));
                String address = String.join(", ", u.companyValue("compaddress_street"), u.companyValue("compaddress_city"), u.companyValue("country_name"));
                d.add("kycreq_company_address", item("Company address", answer(k, "kycreq_company_address", address), true, "Please enter the company address."));
                d.add("kycreq_company_phone", item("Company phone", answer(k, "kycreq_company_phone", u.companyValue("company_phone")), false, null));
                d.add("kycreq_company_identification_id", item("Tax / trading id", answer(k, "kycreq_company_identification_id", u.companyValue("company_license_id")), false, null));
                d.addProperty("kycreq_country_code", answer(k, "kycreq_country_code", countryCode(u.companyValue("country_name"))));
                JsonArray codes = new JsonArray();
                for (String[] c : COUNTRY_CODES) codes.add(c[1]);
                d.add("kycreq_country_code_array", codes);
                JsonArray tax = new JsonArray();
                for (String c : TAX_ID_COUNTRIES) tax.add(c);
                d.add("kycreq_trading_biz_tax_id_ein_required_countries", tax);
                break;
            }
            case 4:
                d.add("kycreq_contact_person", item("Contact person", answer(k, "kycreq_contact_person", u.name), true, "Please enter the contact person."));
                if (hasPartners(type)) {
                    d.add("partner_labels", item("Partners / shareholders", "Names of the partners or shareholders holding 25% or more", false, null));
                    for (int i = 1; i <= 4; i++) {
                        d.add("kycreq_shareholder_" + i, item("Partner / shareholder " + i, answer(k, "kycreq_shareholder_" + i, ""), i == 1, "Please enter a partner or shareholder."));
                    }
                    if (hasDirectors(type)) {
                        d.add("director_labels", item("Officers and directors", "Name of the officer and of the directors", false, null));
                        d.add("kycreq_Officer_name", item("Officer", answer(k, "kycreq_Officer_name", ""), true, "Please enter the name of the officer."));
                        for (int i = 1; i <= 4; i++) {
                            d.add("kycreq_director_" + i, item("Director " + i, answer(k, "kycreq_director_" + i, ""), false, null));
                        }
                    }
                }
                break;
            case 5:
                d.add("kycreq_bank_name", item("Bank name", answer(k, "kycreq_bank_name", ""), true, "Please enter the bank name."));
                d.add("kycreq_branch_name", item("Branch name", answer(k, "kycreq_branch_name", ""), true, "Please enter the branch name."));
                d.add("kycreq_branch_no", item("Branch number", answer(k, "kycreq_branch_no", ""), false, null));
                d.add("kycreq_branch_address", item("Branch address", answer(k, "kycreq_branch_address", ""), false, null));
                d.add("kycreq_branch_city", item("Branch city", answer(k, "kycreq_branch_city", ""), true, "Please enter the branch city."));
                d.add("kycreq_branch_country", item("Branch country", answer(k, "kycreq_branch_country", ""), true, "Please choose the branch country."));
                d.add("kycreq_branch_country_array", keyValues(req, "countries_list"));
                break;
            case 6: {
                d.add("kycreq_is_pol_exposed", item("Politically exposed person", answer(k, "kycreq_is_pol_exposed", ""), true,
                        "Please answer the question on politically exposed persons."));
                d.add("officer_info", item("", "Is any owner, director or officer of your company a <b>politically exposed person</b> "
                        + "(holding, or closely related to someone holding, a prominent public office)?", false, null));
                d.add("extra_info", item("", "", false, null));
                d.add("extra_info1", item("", "", false, null));
                JsonObject file = item("Supporting document", "", true, "Please attach a document about the politically exposed person.");
                file.add("media", media(req, k, PEP_FILE));
                d.add(PEP_FILE, file);
                d.add("kycreq_is_pol_exposed_array", yesNo());
                break;
            }
            case 7:
                d.add("kycreq_aml_procedures_array", yesNo());
                d.add("kycreq_aml_procedures", item("Does your company have anti-money-laundering procedures in place?",
                        answer(k, "kycreq_aml_procedures", ""), true, "Please answer the question on AML procedures."));
                break;
            case 8:
                d.add("doc_labels", item("Supporting documents", "Attach a copy of each document (" + String.join(", ", EXTENSIONS) + ").", false, null));
                for (String key : DOC_KEYS) {
                    JsonObject doc = item(docCaption(key), "", docRequired(key, type), "Please attach the " + docCaption(key).toLowerCase(Locale.ROOT) + ".");
                    doc.add("media", media(req, k, key));
                    if (key.equals("passport_copies")) {
                        JsonObject expiry = item("Passport expiry date", answer(k, "passport_expiry_date", ""), true, "Please enter the expiry date of the passport.");
                        expiry.addProperty("key", "passport_expiry_date");
                        doc.add("expiry", expiry);
                    }
                    if (key.equals("resale_certificate")) {
                        JsonObject guide = item("Download form", "Fill in and sign the resale certificate form", false, null);
                        guide.addProperty("url", resaleForm(req));
                        guide.addProperty("file_name", "resale_certificate_form.pdf");
                        doc.add("guide", guide);
                    }
                    d.add(key, doc);
                }
                break;
            case 9: {
                d.add("decleration", item("Declaration", "I declare that the information given in this request is true and complete, "
                        + "and I will tell Uni Diamonds of any change.", false, null));
                d.add("kycreq_is_declare", item("I accept the declaration", answer(k, "kycreq_is_declare", ""), true, "Please accept the declaration."));
                String sign = value(k, "signature_media");
                d.add(SIGNATURE, item("Signature", sign.isEmpty() ? "" : req.mediaUrl(sign), true, "Please sign the declaration."));
                d.add("kycreq_printed_name", item("Printed name", answer(k, "kycreq_printed_name", u.name), true, "Please enter your printed name."));
                d.add("kycreq_title", item("Title", answer(k, "kycreq_title", ""), true, "Please enter your title."));
                break;
            }
            case REVIEW:
                d.add("preview", preview(req, k));
                break;
            default:
                d.addProperty("media", req.mediaUrl(confirmationImage(req)));
                d.addProperty("title", submitted(k) ? "Thank you" : "Almost done");
                d.addProperty("message", submitted(k)
                        ? "Your KYC request " + Store.str(k, "kycreq_id") + " was submitted on " + Store.str(k, "submitted_on")
                        + ". We will review it and let you know by e-mail."
                        : "Review your answers and submit your KYC request.");
                break;
        }
        return d;
    }

    /** The review: one section per step with the stored answers, then the final confirmation. */
    static JsonArray preview(Request req, JsonObject k) {
        JsonArray out = new JsonArray();
        String type = value(k, "kycreq_company_type");
        out.add(section("Customer type", row("Customer type", listValue(req, "company_type_list", type))));
        out.add(section("Customer info",
                row("Entity type", listValue(req, "business_type_list", value(k, "kycreq_entity_type"))),
                row("Company e-mail", value(k, "kycreq_company_email")), row("Company name", value(k, "kycreq_company_name")),
                row("Company address", value(k, "kycreq_company_address")), row("Company phone", value(k, "kycreq_company_phone")),
                row("Tax / trading id", value(k, "kycreq_company_identification_id"))));
        JsonObject contacts = section("Key contacts", row("Contact person", value(k, "kycreq_contact_person")));
        for (int i = 1; i <= 4; i++) {
            if (!value(k, "kycreq_shareholder_" + i).isEmpty()) contacts.getAsJsonArray("list").add(row("Partner / shareholder " + i, value(k, "kycreq_shareholder_" + i)));
        }
        if (!value(k, "kycreq_Officer_name").isEmpty()) contacts.getAsJsonArray("list").add(row("Officer", value(k, "kycreq_Officer_name")));
        for (int i = 1; i <= 4; i++) {
            if (!value(k, "kycreq_director_" + i).isEmpty()) contacts.getAsJsonArray("list").add(row("Director " + i, value(k, "kycreq_director_" + i)));
        }
        out.add(contacts);
        out.add(section("Bank details", row("Bank name", value(k, "kycreq_bank_name")), row("Branch name", value(k, "kycreq_branch_name")),
                row("Branch number", value(k, "kycreq_branch_no")), row("Branch address", value(k, "kycreq_branch_address")),
                row("Branch city", value(k, "kycreq_branch_city")),
                row("Branch country", listValue(req, "countries_list", value(k, "kycreq_branch_country")))));
        JsonObject pepFiles = row("Supporting document", "");
        pepFiles.add("media", media(req, k, PEP_FILE));
        out.add(section("PEP", row("Politically exposed person", value(k, "kycreq_is_pol_exposed").equals("1") ? "Yes" : "No"), pepFiles));
        out.add(section("AML procedures", row("AML procedures in place", value(k, "kycreq_aml_procedures").equals("1") ? "Yes" : "No")));
        JsonObject docs = section("Supporting documents");
        for (String key : DOC_KEYS) {
            JsonObject r = row(docCaption(key), files(k, key).size() == 0 ? "None" : "");
            r.add("media", media(req, k, key));
            docs.getAsJsonArray("list").add(r);
        }
        docs.getAsJsonArray("list").add(row("Passport expiry date", value(k, "passport_expiry_date")));
        out.add(docs);
        JsonObject signature = row("Signature", "");
        String sign = value(k, "signature_media");
        if (!sign.isEmpty()) signature.addProperty("sign_img", req.mediaUrl(sign));
        JsonObject declaration = section("Declaration", row("Printed name", value(k, "kycreq_printed_name")),
                row("Title", value(k, "kycreq_title")), signature);
        declaration.getAsJsonArray("list").add(item("I confirm that the information in this request is true and complete.", "", true,
                "Please confirm that the information is true and complete."));
        out.add(declaration);
        return out;
    }

    static JsonObject row(String caption, String value) {
        return item(caption, value, false, null);
    }

    static JsonObject section(String label, JsonObject... rows) {
        JsonObject s = new JsonObject();
        s.addProperty("label", label);
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        s.add("list", list);
        return s;
    }

    /** A one-page PDF form for the resale certificate, served from the store. */
    static String resaleForm(Request req) {
        if (req.store().media("kyc-resale-form") == null) {
            req.store().putMedia("kyc-resale-form", new Store.Media(MediaRoutes.pdf(Arrays.asList(
                    "Resale certificate", "Company name: ______________________", "Tax / trading id: ___________________",
                    "We buy the goods for resale in the regular course of business.", "Signature: _____________  Date: ________")),
                    "application/pdf"));
        }
        return req.mediaUrl("kyc-resale-form");
    }

    static String confirmationImage(Request req) {
        StoneViews.placeholder(req, "kyc-confirmation", "#2E7D32");
        return "kyc-confirmation";
    }
}
