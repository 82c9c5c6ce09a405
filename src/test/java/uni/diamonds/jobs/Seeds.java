/*
 * Builds offer and order records as JSON objects and appends them straight to the buyer's lists in
 * the store, so vendor-side tests start with trade data already in place. Both builders lock the
 * store, take a fresh id from store.nextId, look up each stone by its ownership id and copy fields
 * from it. They write prices as two-decimal strings in the US locale, add the record to the
 * buyer's list and return that same object. time supplies the timestamps, measured from the
 * current clock.
 */
package uni.diamonds.jobs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.Store;

/**
 * Offers and orders put straight into the stand-in's store, in the shape the trading routes keep
 * them (/tmp/team/OFFERS-SHAPE.md): what a buyer's bid or memo request, or an accepted offer,
 * leaves behind. The vendor-side tests start from them.
 */
final class Seeds {
    private Seeds() {
    }

    /**
     * Formats the current clock plus offsetMillis in the JVM's default time zone; for example, 48
     * * 3600_000L gives the moment two days from now.
     */
    static String time(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /** A waiting offer ("1" bid, "2" memo) of the buyer at those carat prices, one per stone of ownershipIds. */
    static JsonObject offer(Store store, String buyerId, String type, double[] caratPrices, String... ownershipIds) {
        // Holding the store's lock makes id allocation and the append one step for any other code
        // that locks the same store, as the tests do when they read it.
        synchronized (store) {
            // The first stone supplies the vendor, tradeshow and pair ids, so ownershipIds must
            // hold at least one id, and caratPrices needs an entry for every id.
            JsonObject first = store.stone(ownershipIds[0]);
            String id = store.nextId("offer");
            JsonObject o = new JsonObject();
            o.addProperty("offer_id", id);
            o.addProperty("offer_group", id);
            o.addProperty("offer_type", type);
            // Any type other than "1" gets the Memo label.
            o.addProperty("offer_type_label", type.equals("1") ? "Bid" : "Memo");
            o.addProperty("buyer_id", buyerId);
            o.addProperty("vendor_id", Store.str(first, "vendor_id"));
            o.addProperty("tscat_id", Store.str(first, "tscat_id"));
            // Pair fields are set only when more than one stone is offered; a single stone gets an
            // empty pair id and pair type "0".
            o.addProperty("pair_id", ownershipIds.length > 1 ? Store.str(first, "pair_id") : "");
            o.addProperty("offer_pair_type", ownershipIds.length > 1 ? "1" : "0");
            JsonArray ids = new JsonArray();
            JsonArray prices = new JsonArray();
            for (int i = 0; i < ownershipIds.length; i++) {
                JsonObject s = store.stone(ownershipIds[i]);
                ids.add(ownershipIds[i]);
                // The total is the carat price times the stone's carat: 4500 per carat on a 2.05
                // ct stone gives "9225.00".
                double carat = Double.parseDouble(Store.str(s, "carat"));
                JsonObject p = new JsonObject();
                p.addProperty("offer_carat_price", String.format(Locale.US, "%.2f", caratPrices[i]));
                p.addProperty("offer_rapnet", Store.str(s, "rapnet_percentage"));
                p.addProperty("offer_total_price", String.format(Locale.US, "%.2f", caratPrices[i] * carat));
                prices.add(p);
            }
            o.add("ownership_ids", ids);
            o.add("offerPrices", prices);
            o.addProperty("state", "waiting");
            o.addProperty("offer_status", "Waiting");
            o.addProperty("offer_status_updated_by", "");
            o.addProperty("offer_added_on", time(0));
            // The offer expires 48 hours after it was added.
            o.addProperty("offer_expires_on", time(48 * 3600_000L));
            o.addProperty("offer_under_negotiation", "0");
            o.add("negotiation", new JsonArray());
            // Goes to the buyer's offer list, which is where the vendor-side tests look for it.
            store.offers(buyerId).add(o);
            return o;
        }
    }

    /** An order of the buyer holding the stones at their asking prices (a buy that went through). */
    static JsonObject order(Store store, String buyerId, String saleType, String... ownershipIds) {
        synchronized (store) {
            // Each call takes a new order id and one more id per product line, and the display id
            // is "ORD-" followed by the order id.
            String id = store.nextId("order");
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            o.addProperty("order_display_id", "ORD-" + id);
            o.addProperty("order_sale_type", saleType);
            o.addProperty("order_added_on", time(0));
            o.addProperty("buyer_id", buyerId);
            JsonArray products = new JsonArray();
            double amount = 0;
            for (String own : ownershipIds) {
                JsonObject s = store.stone(own);
                // Each line is priced at the stone's asking total, read as a decimal string, so no
                // offer price is involved.
                double total = Double.parseDouble(Store.str(s, "prodprice_ask_total_price"));
                JsonObject p = new JsonObject();
                p.addProperty("oprod_id", store.nextId("oprod"));
                p.addProperty("oprod_order_id", id);
                p.addProperty("ownership_id", own);
                p.addProperty("vendor_id", Store.str(s, "vendor_id"));
                p.addProperty("oprod_product_carat_price", Store.str(s, "prodprice_ask_carat_price"));
                p.addProperty("oprod_product_rapnet_percentage", Store.str(s, "rapnet_percentage"));
                p.addProperty("oprod_product_total_price", String.format(Locale.US, "%.2f", total));
                // No extra charge is added, so the net amount equals the total.
                p.addProperty("oprod_product_additional_charged", "0.00");
                p.addProperty("oprod_product_net_amount", String.format(Locale.US, "%.2f", total));
                p.addProperty("oprod_status", "Sold");
                products.add(p);
                // order_amount is the sum of the line totals: lines of 1200.50 and 800 give
                // "2000.50".
                amount += total;
            }
            o.add("products", products);
            o.addProperty("order_amount", String.format(Locale.US, "%.2f", amount));
            store.orders(buyerId).add(o);
            return o;
        }
    }
}
