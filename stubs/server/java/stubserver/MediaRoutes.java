// Stand-in for the app's REST server (test code): files the other answers link to — stored
// pictures (profile pictures, placeholder tradeshow and stone pictures) and the weekly price lists
// the price-list popup downloads, written as PDF from the stones in the store.
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MediaRoutes implements RouteTable.Area {

    @Override
    public void register(RouteTable routes) {
        routes.get("media/{id}", MediaRoutes::media);
        routes.get("media/price-list/{kind}", MediaRoutes::priceList);
    }

    static Reply media(Request req) {
        Store.Media m = req.store().media(req.pathParam("id"));
        if (m == null) return Reply.notFound("No such file.");
        return Reply.bytes(m.bytes, m.contentType);
    }

    /** "round": the round stones; "fancy": every other shape; one line per stone with its asking price. */
    static Reply priceList(Request req) {
        String kind = req.pathParam("kind");
        if (!kind.equals("round") && !kind.equals("fancy")) return Reply.notFound("No such price list.");
        List<String> lines = new ArrayList<>();
        lines.add((kind.equals("round") ? "Round" : "Fancy") + " stones - price list of " + Store.now().substring(0, 10));
        lines.add("Stone      Shape     Carat  Colour Clarity Lab  Price/ct   Total");
        for (JsonObject s : req.store().stones().values()) {
            boolean round = Store.str(s, "shape").equalsIgnoreCase("Round");
            if (round != kind.equals("round")) continue;
            lines.add(String.format("%-10s %-9s %5s  %-6s %-7s %-4s %8s %8s", Store.str(s, "stone_id"), Store.str(s, "shape"),
                    Store.str(s, "carat"), Store.str(s, "colors"), Store.str(s, "clarity"), Store.str(s, "lab"),
                    Store.str(s, "prodprice_ask_carat_price"), Store.str(s, "prodprice_ask_total_price")));
        }
        lines.add("Prices in US dollars per carat and in total, subject to availability.");
        JsonObject office = req.store().seedObject("office");
        lines.add("To reserve a stone contact " + Store.str(office, "dfloffice_name") + ", " + Store.str(office, "dfloffice_email")
                + ", " + Store.str(office, "dfloffice_phone") + ".");
        lines.add("Written " + Store.now() + ".");
        return Reply.bytes(pdf(lines), "application/pdf");
    }

    /** A one-page PDF with the lines in a fixed-width font. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }
}
