// Stand-in for the app's REST server (test code): the route table. Maps "METHOD path-template"
// (paths as written in NetworkCalls, e.g. "GET stones/detail/{tscat_id}/{ownership_id}/{action}/{sp}")
// to handlers. Every class of this package whose name ends in "Routes" and that implements Area
// registers its routes here when the server is built, so a new area is one new file.
package stubserver;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class RouteTable {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** One area of the API (e.g. AuthRoutes); needs a public no-argument constructor. */
    public interface Area {
        void register(RouteTable routes);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final String template;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = template;
            this.segments = template.split("/", -1);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Registers a route open to guests. Registering the same method and template twice throws. */
    public RouteTable add(String method, String template, Handler handler) {
        for (Route r : routes) {
            if (r.method.equals(method) && r.template.equals(template)) {
                throw new IllegalStateException("Route registered twice: " + method + " " + template);
            }
        }
        routes.add(new Route(method, template, handler));
        return this;
    }

    public RouteTable get(String template, Handler handler) {
        return add("GET", template, handler);
    }

    public RouteTable post(String template, Handler handler) {
        return add("POST", template, handler);
    }

    /** Registers a route that needs a logged-in user: without a valid token it answers status "2". */
    public RouteTable auth(String method, String template, Handler handler) {
        return add(method, template, req -> req.user() == null ? Reply.expired() : handler.handle(req));
    }

    public RouteTable authGet(String template, Handler handler) {
        return auth("GET", template, handler);
    }

    public RouteTable authPost(String template, Handler handler) {
        return auth("POST", template, handler);
    }

    /** "METHOD template" of every registered route. */
    public List<String> list() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) out.add(r.method + " " + r.template);
        return out;
    }

    /** Finds the route for the request (literal segments win over {params}) and runs it. */
    Reply dispatch(Request req) throws Exception {
        String[] segs = req.path().split("/", -1);
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(req.method()) || r.segments.length != segs.length) continue;
            int score = 0;
            boolean match = true;
            for (int i = 0; i < segs.length; i++) {
                String t = r.segments[i];
                if (t.startsWith("{") && t.endsWith("}")) continue;
                if (!t.equals(Request.decode(segs[i]))) {
                    match = false;
                    break;
                }
                score++;
            }
            if (match && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) {
            return Reply.notFound("The stand-in server has no route for " + req.method() + " " + req.path());
        }
        java.util.Map<String, String> params = new java.util.HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            String t = best.segments[i];
            if (t.startsWith("{") && t.endsWith("}")) params.put(t.substring(1, t.length() - 1), Request.decode(segs[i]));
        }
        req.pathParams = params;
        return best.handler.handle(req);
    }

    /** A table with the routes of every Area class of this package. */
    static RouteTable withAllAreas() {
        RouteTable table = new RouteTable();
        for (String name : areaClassNames()) {
            try {
                Class<?> c = Class.forName("stubserver." + name, true, RouteTable.class.getClassLoader());
                if (Area.class.isAssignableFrom(c)) {
                    ((Area) c.getDeclaredConstructor().newInstance()).register(table);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot register " + name, e);
            }
        }
        return table;
    }

    /** Simple names of the top-level classes "*Routes" next to this class (directory or jar). */
    private static TreeSet<String> areaClassNames() {
        TreeSet<String> names = new TreeSet<>();
        URL here = RouteTable.class.getResource("RouteTable.class");
        try {
            if (here != null && "file".equals(here.getProtocol())) {
                File[] files = new File(here.toURI()).getParentFile().listFiles();
                if (files != null) for (File f : files) addIfArea(names, f.getName());
            } else if (here != null && "jar".equals(here.getProtocol())) {
                JarFile jar = ((JarURLConnection) here.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("stubserver/") && n.indexOf('/', 11) < 0) addIfArea(names, n.substring(11));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list the route classes", e);
        }
        return names;
    }

    private static void addIfArea(TreeSet<String> names, String file) {
        if (file.endsWith("Routes.class") && file.indexOf('$') < 0) {
            names.add(file.substring(0, file.length() - ".class".length()));
        }
    }
}
