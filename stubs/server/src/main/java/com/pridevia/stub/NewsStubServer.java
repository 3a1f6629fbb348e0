/*
 * Stand-in for the news API server that the app (com.pridevia.news, MVP generation) talks to
 * through data.ApiClient. The real server is out of reach, so this small local server answers the
 * same relative paths from its own data set (NewsData): news lists by service/category sorted by
 * date, visits or comments and paged 10 at a time, title search, article bodies, related news,
 * comments (posted ones are kept in memory), the newsstand list, the slider, the bottom banner,
 * the app config, the tab/category lists, the ad config, the special news, and the business
 * directory's ads (by category, keyword, location, discount, near a point) and locations; the old
 * ads screens' XML (ad detail, gallery, ads lists by group/region/search, groups, regions); the old
 * version's league tables and tool pages (ToolsData). Images are small
 * solid-colour PNGs generated here. Binds 127.0.0.1 only.
 *
 * Run alone: mvn -q -f stubs/server/pom.xml compile exec:java [-Dexec.args=PORT]
 */
package com.pridevia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each instance owns its own HttpServer, NewsData and ToolsData, so two servers started in one JVM
 * never share comments, bookmarks, forms or view counts, and everything posted lasts only as long
 * as the instance. Every request enters through handle, which splits and decodes the path, sends
 * the signed-in paths to my and POSTs to their handlers, and leaves the rest to route.
 */
public final class NewsStubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final NewsData data = new NewsData();
    private final ToolsData tools = new ToolsData();
    /**
     * Keyed by the decoded request path, so computeIfAbsent draws and encodes each path's image
     * once; the concurrent map is needed because handlers run on several executor threads at once.
     */
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    private final String baseUrl;
    /**
     * Handler threads append while a caller of adForms may be iterating the same list, which
     * copy-on-write allows without locking.
     */
    private final List<String> adForms = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Volatile so a setAppConfig call made on the caller's thread is seen by the handler threads
     * that answer config/app.
     */
    private volatile int appVersion = 415;
    private volatile boolean forceUpdate, maintenance;
    /**
     * Counts old/banner requests; getAndIncrement gives concurrent requests distinct turns, so the
     * banner types rotate 1, 2, 3, 4 and start again.
     */
    private final java.util.concurrent.atomic.AtomicInteger bannerTurn = new java.util.concurrent.atomic.AtomicInteger();
    private final List<String> bugReports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Bookmarked news ids of each signed-in user (by token), for the personal feed. */
    private final Map<String, java.util.Set<String>> bookmarks = new ConcurrentHashMap<>();

    private NewsStubServer(int port) throws IOException {
        // Bound to the loopback address only; a backlog of 0 lets the system choose its default
        // queue length.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Daemon threads so open handlers do not keep the JVM alive; main keeps the process
        // running by waiting on a latch instead.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "news-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // A single context for "/" receives every path, and handle does all routing itself.
        server.createContext("/", this::handle);
        // The port is read back after binding, so with port 0 the URL carries the port the system
        // actually chose.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static NewsStubServer start(int port) {
        // A bind failure, such as a port already in use, surfaces as an IllegalStateException, so
        // callers need not handle IOException.
        try {
            NewsStubServer s = new NewsStubServer(port);
            // The constructor only binds; requests are handled from this call on.
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the news stub server on port " + port, e);
        }
    }

    /** Base URL ending with "/", e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        // Stops at once without waiting for open exchanges, then interrupts the handler threads.
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        // An optional first argument is the port; without it a free port is chosen, and a
        // non-numeric argument throws before anything binds.
        NewsStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        // The latch below is never counted down, so the process waits until the JVM shuts down,
        // and this hook then closes the server.
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The still percent-encoded path is split, so an encoded slash (%2F) stays inside its
            // segment; leading slashes are dropped first.
            String raw = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            List<String> seg = new ArrayList<>();
            // The -1 limit keeps empty segments, and each segment is decoded on its own, with
            // URLDecoder also turning + into a space. Example: /search/a%2Fb/ splits into search,
            // a%2Fb and an empty string, decoded to search, a/b and the empty one.
            for (String s : raw.split("/", -1)) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            // Only one trailing empty segment is dropped, and never the last remaining one, so the
            // root path leaves a single empty segment and route can always read seg.get(0).
            if (!seg.isEmpty() && seg.get(seg.size() - 1).isEmpty() && seg.size() > 1) seg.remove(seg.size() - 1);
            // The raw query is split on & before decoding, so an encoded %26 stays inside its
            // value.
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
            // Checked before the method test because my paths use GET, POST and DELETE; a bare my
            // with no second segment falls through to route and gets 404.
            if (seg.size() >= 2 && seg.get(0).equals("my")) {
                my(ex, seg, q);
                return;
            }
            // Only these three POST paths exist and any other POST gets 404; every other method
            // reaches route, which does not look at the method.
            if ("POST".equals(ex.getRequestMethod())) {
                if (seg.size() == 2 && seg.get(0).equals("comments")) {
                    postComment(ex, seg.get(1));
                } else if (seg.size() == 3 && seg.get(0).equals("coads") && seg.get(1).equals("form")) {
                    postAdForm(ex, seg.get(2));
                } else if (seg.size() == 1 && seg.get(0).equals("bug")) {
                    postBugReport(ex);
                } else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            route(ex, seg, q);
        } catch (NumberFormatException e) {
            send(ex, 400, "text/plain", ("bad number: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Any other runtime failure, such as a PNG encoding error, answers 500 with the
            // exception's text.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closing in finally ends the exchange on every path, including after an error answer.
            ex.close();
        }
    }

    private void route(HttpExchange ex, List<String> seg, Map<String, String> q) throws IOException {
        // Rebuilt from the decoded segments, so the startsWith and equals tests below compare
        // decoded text.
        String path = String.join("/", seg);
        int n = seg.size();
        String s0 = seg.get(0);
        // news/service/special/{service}/{page}, where category "0" adds no category filter.
        // Example: news/service/special/23/1 gives the second-service items newest first; the
        // seeded data has eight of them, so page 2 is empty.
        if (n == 5 && path.startsWith("news/service/special/")) {
            json(ex, items(data.list(NewsData.filter(seg.get(3), "0"), NewsData.NEWEST, Integer.parseInt(seg.get(4)))));
        } else if (n == 5 && path.startsWith("news/cat/special/")) {
            json(ex, items(data.list(NewsData.filter(NewsData.HOME_ID, seg.get(3)), NewsData.NEWEST, Integer.parseInt(seg.get(4)))));
        } else if (path.equals("most/special/visited") || path.equals("most/special/comments")) {
            json(ex, items(data.list(NewsData.filter(q.get("service_id"), q.get("cat_id")),
                    path.endsWith("visited") ? NewsData.MOST_VISITED : NewsData.MOST_COMMENTED, page(q))));
        } else if (n == 2 && s0.equals("search")) {
            json(ex, items(data.search(seg.get(1), NewsData.filter(q.get("service_id"), q.get("cat_id")), page(q))));
        } else if (n == 3 && path.startsWith("body/full/")) {
            // viewBody raises the hit count before the body is built, so the hits shown already
            // include this request.
            NewsData.Item item = data.viewBody(seg.get(2));
            if (item == null) notFound(ex);
            else json(ex, body(item));
        } else if (n == 3 && path.startsWith("news/related/")) {
            NewsData.Item item = data.find(seg.get(2));
            if (item == null) notFound(ex);
            else json(ex, items(data.related(item)));
        } else if (n == 3 && s0.equals("comments")) {
            // comments/{id}/{page} read as a GET; the two-segment POST form was taken in handle.
            NewsData.Item item = data.find(seg.get(1));
            if (item == null) notFound(ex);
            else json(ex, comments(data.comments(item, Integer.parseInt(seg.get(2)))));
        } else if (path.equals("pishkhan/list")) {
            json(ex, pishkhan());
        } else if (n == 7 && path.startsWith("Service/SlideShow/Get/")) { // .../v-1/{service}/{cat}/{count}
            // Segments 4, 5 and 6 are service, category and count; the prefix test is
            // case-sensitive.
            json(ex, slider(seg.get(4), seg.get(5), Integer.parseInt(seg.get(6))));
        } else if (path.equals("banner/bottom")) {
            json(ex, banner());
        } else if (path.equals("config/app")) {
            // Version and flags are whatever setAppConfig last set (415, false, false until then);
            // bottom_banner is fixed at true.
            json(ex, map("app_version", appVersion, "is_force_update", forceUpdate, "is_maintenance", maintenance, "bottom_banner", true));
        } else if (path.equals("cats/all")) {
            json(ex, map("hot", tabs(), "com", businessCats()));
        } else if (path.equals("ads/version")) {
            json(ex, map("version", 1));
        } else if (path.equals("ads/config")) {
            List<Object> configs = new ArrayList<>();
            // Each of these positions is sent inactive.
            for (int id : new int[]{1, 8, 10, 11, 12})
                configs.add(map("adPositionId", id, "active", false, "advertiser", "tapsell"));
            json(ex, map("configs", configs, "version", 1));
        } else if (path.equals("news/special")) {
            NewsData.Item special = data.special();
            // 204 with no body when no item is marked special; the seeded data marks two, so the
            // newer of them is sent.
            if (special == null) send(ex, 204, null, new byte[0]);
            else json(ex, item(special));
        } else if (n == 4 && path.startsWith("com/ads/")) { // com/ads/{catId}/{page}?keyword&location_id&discount&lat&lng
            // Only discount=1 turns the discount filter on; lat and lng must both be present for
            // the distance sort, and a non-numeric one gives 400 through number().
            json(ex, ads(data.comAds(seg.get(2), q.get("keyword"), q.get("location_id"), "1".equals(q.get("discount")),
                    number(q.get("lat")), number(q.get("lng")), Integer.parseInt(seg.get(3)))));
        } else if (path.equals("com/locations")) {
            List<Object> out = new ArrayList<>();
            for (Object[] loc : NewsData.LOCATIONS) out.add(map("id", loc[0], "name", loc[1]));
            json(ex, out);
        } else if (n == 3 && path.startsWith("pishkhan/newspaper/")) { // the page images of one newspaper
            List<Object> pages = new ArrayList<>();
            // Five page URLs whatever the newspaper id, each drawn by the img branch below.
            for (int i = 1; i <= 5; i++) pages.add(baseUrl + "img/newspaper/" + seg.get(2) + "/" + i);
            json(ex, pages);
        } else if (path.equals("contact")) {
            // The ads screens read XML: <contact><address>..</address>..</contact>
            StringBuilder xml = new StringBuilder("<contact>");
            // Each CONTACT pair becomes an element named by its key, with the text escaped.
            for (String[] field : NewsData.CONTACT)
                xml.append('<').append(field[0]).append('>').append(escapeXml(field[1])).append("</").append(field[0]).append('>');
            send(ex, 200, "text/xml; charset=utf-8", xml.append("</contact>").toString().getBytes(StandardCharsets.UTF_8));
        } else if (s0.equals("img") && n >= 2 || path.endsWith(".png")) { // also the app's own icon paths
            send(ex, 200, "image/png", png(path));
        } else if (n == 3 && s0.equals("coads") && seg.get(1).equals("ad")) { // the old ads screen: XML
            // findAd trims the id before comparing; an unknown id gives 404.
            NewsData.Ad ad = data.findAd(seg.get(2));
            if (ad == null) notFound(ex);
            else xml(ex, "<data>" + adXml(ad, true) + "</data>");
        } else if (n == 3 && s0.equals("coads") && seg.get(1).equals("gallery")) {
            NewsData.Ad ad = data.findAd(seg.get(2));
            if (ad == null) notFound(ex);
            else {
                StringBuilder out = new StringBuilder("<data>");
                // Only even ids have a gallery, of three items whose paths are relative and start
                // with a slash, unlike the absolute image URLs in adXml; without one the answer is
                // an empty data element.
                if (NewsData.hasGallery(ad))
                    for (int i = 1; i <= 3; i++) out.append("<item>/img/coads/").append(ad.id).append("/g").append(i).append(".jpg</item>");
                xml(ex, out.append("</data>").toString());
            }
        } else if (n == 3 && s0.equals("coads") && seg.get(1).equals("related")) {
            StringBuilder out = new StringBuilder("<data>");
            // Only catId is compared, so a parent or unknown id gives an empty data element.
            for (NewsData.Ad ad : data.relatedAds(seg.get(2))) out.append(adXml(ad, false));
            xml(ex, out.append("</data>").toString());
        } else if (n == 3 && s0.equals("coads") && seg.get(1).equals("view")) {
            NewsData.Ad ad = data.findAd(seg.get(2));
            if (ad == null) notFound(ex);
            else xml(ex, "<views>" + data.viewAd(ad) + "</views>");
        } else if (path.equals("coads/ads")) { // the ads with these ids, for the recent and favourite lists
            StringBuilder out = new StringBuilder("<data>");
            // Ids come as one comma list; empty entries and unknown ids are skipped and the given
            // order is kept. Example: ids=9003,,9001 gives 9003 then 9001.
            for (String id : q.getOrDefault("ids", "").split(",")) {
                NewsData.Ad ad = id.trim().isEmpty() ? null : data.findAd(id);
                if (ad != null) out.append(adXml(ad, false));
            }
            xml(ex, out.append("</data>").toString());
        } else if (n == 3 && s0.equals("coads") && seg.get(1).equals("list")) { // coads/list/{page}?sort&groupId&region&q
            StringBuilder out = new StringBuilder("<data>");
            // Only sort=2 gives the discount list, biggest discount first; any other value lists
            // the highest id first.
            for (NewsData.Ad ad : data.adList(q.get("groupId"), q.get("region"), q.get("q"), "2".equals(q.get("sort")),
                    Integer.parseInt(seg.get(2))))
                out.append(adXml(ad, false));
            xml(ex, out.append("</data>").toString());
        } else if (path.equals("coads/categories")) { // the business groups and their categories
            StringBuilder out = new StringBuilder("<categories>");
            for (int i = 0; i < NewsData.COM_CATS.length; i++) {
                String[][] cat = NewsData.COM_CATS[i];
                // The icon value is the hex of 0xe550 plus the group's index, so the first group
                // sends e550 and the fifth e554.
                out.append("<item id=\"").append(cat[0][0]).append("\" name=\"").append(escapeXml(cat[0][1]))
                        .append("\" typeface=\"default\" icon=\"").append(Integer.toHexString(0xe550 + i))
                        .append("\" color=\"").append(cat[0][2]).append("\">");
                for (String[] child : Arrays.copyOfRange(cat, 1, cat.length))
                    out.append("<group id=\"").append(child[0]).append("\" name=\"").append(escapeXml(child[1])).append("\"/>");
                out.append("</item>");
            }
            xml(ex, out.append("</categories>").toString());
        } else if (path.equals("coads/regions")) {
            StringBuilder out = new StringBuilder("<regions>");
            for (Object[] loc : NewsData.LOCATIONS) {
                out.append("<item>");
                tag(out, "id", (String) loc[0]);
                tag(out, "name", (String) loc[1]);
                // Latitude and longitude joined by a comma through Double's toString, e.g.
                // 35.6892,51.389 for the first location.
                tag(out, "geopos", loc[3] + "," + loc[4]);
                out.append("</item>");
            }
            xml(ex, out.append("</regions>").toString());
        } else if (path.equals("coads/page/about")) {
            StringBuilder out = new StringBuilder("<page>");
            // ABOUT is HTML, so tag escapes it into element text and an XML reader hands the
            // markup back as a string.
            tag(out, "body", NewsData.ABOUT);
            xml(ex, out.append("</page>").toString());
        } else if (path.equals("atrk.gif")) { // the ad screen's tracking pixel
            // Answered with PNG bytes and an image/png type although the path ends in .gif.
            send(ex, 200, "image/png", png(path));
        } else if (n == 3 && path.startsWith("old/news/")) { // the old Java version: one article, XML
            // view=0 reads the article without counting a view; any other value, or none, counts
            // one as body/full does.
            NewsData.Item item = "0".equals(q.get("view")) ? data.find(seg.get(2)) : data.viewBody(seg.get(2));
            if (item == null) notFound(ex);
            else xml(ex, oldNews(item));
        } else if (n == 6 && s0.equals("old") && seg.get(1).equals("list")) { // old/list/{service}/{cat}/{type}/{page}
            // Type 2 sorts by comments, 1 by visits and any other number by date.
            int type = Integer.parseInt(seg.get(4));
            List<Object> out = new ArrayList<>();
            for (NewsData.Item i : data.list(NewsData.filter(seg.get(2), seg.get(3)),
                    type == 2 ? NewsData.MOST_COMMENTED : type == 1 ? NewsData.MOST_VISITED : NewsData.NEWEST,
                    Integer.parseInt(seg.get(5))))
                out.add(map("record_id", i.id, "title", i.title, "subtitle", i.subtitle, "pdate", i.pdate,
                        "service_id", String.valueOf(i.service), "cat_id", i.catId));
            json(ex, out);
        } else if (path.equals("old/banner")) { // the old Java version's in-house banners, each request the next
            xml(ex, oldBanner(bannerTurn.getAndIncrement() % 4 + 1));
        } else if (n == 2 && s0.equals("video") && seg.get(1).endsWith(".mp4")) { // an article's video link
            // Any name ending .mp4 gets the same 90-second file.
            send(ex, 200, "video/mp4", mp4(90));
        } else if (n == 3 && s0.equals("old") && seg.get(1).equals("table")) { // old/table/{league}: the leagues, that league's groups
            // The league number is parsed here, so a non-number gives 400 before ToolsData is
            // reached.
            json(ex, tools.table(Integer.parseInt(seg.get(2))));
        } else if (path.equals("tools/carprice") || path.equals("tools/livescore")) {
            send(ex, 200, "text/html; charset=utf-8",
                    (path.endsWith("carprice") ? tools.carPrices() : tools.liveScores()).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("page/latest")) {
            send(ex, 200, "text/html; charset=utf-8", latestPage().getBytes(StandardCharsets.UTF_8));
        } else notFound(ex);
    }

    /**
     * The signed-in user's paths; each needs a non-empty "token" header (else 401):
     * GET my/list?take&lastDate (the personal feed, newest first, before the regDate cursor lastDate),
     * POST / DELETE my/bookmarks/{id} (add / remove a bookmark). Answers are {message, obj}.
     */
    private void my(HttpExchange ex, List<String> seg, Map<String, String> q) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        // Any non-empty token is accepted without further checks, and each distinct token counts
        // as its own user.
        if (token == null || token.isEmpty()) {
            // With nulls not serialized, this body is just the message field.
            send(ex, 401, "application/json; charset=utf-8",
                    GSON.toJson(map("message", "login required", "obj", null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A token's bookmark set is created on its first request of any kind and kept until the
        // server stops.
        java.util.Set<String> marks = bookmarks.computeIfAbsent(token, k -> ConcurrentHashMap.newKeySet());
        String method = ex.getRequestMethod();
        if (seg.size() == 2 && seg.get(1).equals("list") && "GET".equals(method)) {
            String take = q.get("take");
            List<Object> out = new ArrayList<>();
            // take defaults to PAGE_SIZE (10), and zero or a negative take gives an empty list.
            // lastDate is compared as text with pdate, which orders like time because
            // yyyyMMddHHmmss is fixed width; the cursor has the same form as the regDate sent
            // back.
            for (NewsData.Item i : data.myList(q.get("lastDate"), take == null ? NewsData.PAGE_SIZE : Integer.parseInt(take)))
                out.add(map("id", Integer.parseInt(i.id), "title", i.title, "regDate", i.pdate,
                        "largeThumbnail", i.hasImage, "image", i.hasImage ? image(i) : null, "bookmarked", marks.contains(i.id)));
            json(ex, map("message", null, "obj", out));
        } else if (seg.size() == 3 && seg.get(1).equals("bookmarks") && data.find(seg.get(2)) == null) {
            notFound(ex);
        } else if (seg.size() == 3 && seg.get(1).equals("bookmarks") && "POST".equals(method)) {
            // Adding an id already bookmarked changes nothing and still answers bookmarked;
            // removing an absent one likewise answers removed.
            marks.add(seg.get(2));
            json(ex, map("message", "bookmarked", "obj", null));
        } else if (seg.size() == 3 && seg.get(1).equals("bookmarks") && "DELETE".equals(method)) {
            marks.remove(seg.get(2));
            json(ex, map("message", "bookmark removed", "obj", null));
        } else notFound(ex);
    }

    /** The request form of an ad: kept in memory; an unknown ad or an empty message is refused. */
    private void postAdForm(HttpExchange ex, String id) throws IOException {
        Map<String, String> form;
        try (InputStream in = ex.getRequestBody()) {
            // The body is read whole and parsed as URL-encoded form fields.
            form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        String msg = form.get("message");
        if (data.findAd(id) == null || msg == null || msg.trim().isEmpty()) {
            // A refusal is plain text with 400, while success is XML.
            send(ex, 400, "text/plain", "refused".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A missing name or phone appears as the word null.
        adForms.add(id + ": " + form.get("name") + " " + form.get("phone") + " " + msg);
        xml(ex, "<result>ok</result>");
    }

    /** Forms sent from the ad screen, "id: name phone message". */
    public List<String> adForms() {
        // The live list, not a copy, so it keeps growing as forms arrive.
        return adForms;
    }

    /** An ad as the old ads screen reads it (Simple XML); the detail adds the long fields. */
    private String adXml(NewsData.Ad a, boolean detail) {
        boolean featured = NewsData.isFeatured(a);
        StringBuilder out = new StringBuilder("<item>");
        tag(out, "id", String.valueOf(a.id));
        tag(out, "title", a.title);
        tag(out, "phone", a.phone);
        // 0912 then seven digits, id times 7919 modulo 10^7, zero-padded. Example: 9001 × 7919 =
        // 71278919, modulo 10000000 gives 1278919, so 09121278919.
        tag(out, "mobile", String.format("0912%07d", a.id * 7919 % 10000000));
        tag(out, "address", a.address);
        tag(out, "image", baseUrl + "img/coads/" + a.id + "/1.jpg");
        // Featured ids are 9001, 9005, 9009 and so on.
        tag(out, "featuredincategory", String.valueOf(featured));
        tag(out, "hasgallery", String.valueOf(NewsData.hasGallery(a)));
        tag(out, "discount", String.valueOf(a.discount));
        if (detail) {
            tag(out, "description", a.description);
            // Website and instagram stay empty for ads that are not featured, and cover has a
            // value only when the ad has a discount.
            tag(out, "website", featured ? "http://shop" + a.id + ".example/" : "");
            tag(out, "instagram", featured ? "http://instagram.example/shop" + a.id : "");
            tag(out, "cover", a.discount > 0 ? "http://shop" + a.id + ".example/offer" : "");
        } else {
            tag(out, "group", a.catId);
            // only the bigger discounts have a colour of their own
            tag(out, "discountcolor", a.discount >= 15 ? "#E53935" : "");
        }
        return out.append("</item>").toString();
    }

    private static void tag(StringBuilder out, String name, String value) {
        // & is replaced first so the & of the entities added next is not escaped twice.
        out.append('<').append(name).append('>')
                .append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(name).append('>');
    }

    private void xml(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "text/xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Bug reports are kept in memory; an empty message is refused. */
    private void postBugReport(HttpExchange ex) throws IOException {
        Map<String, String> form;
        try (InputStream in = ex.getRequestBody()) {
            form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Unlike the ad form, a refused report still gets HTTP 200, with success false and status
        // 400 inside the JSON body.
        String msg = form.get("msg");
        boolean ok = msg != null && !msg.trim().isEmpty();
        // A missing version field is stored as (null).
        if (ok) bugReports.add(msg + " (" + form.get("version") + ")");
        json(ex, map("success", ok, "status", ok ? 200 : 400));
    }

    /** What config/app announces: the newest app version, and the force-update and maintenance flags. */
    public void setAppConfig(int appVersion, boolean forceUpdate, boolean maintenance) {
        this.appVersion = appVersion;
        this.forceUpdate = forceUpdate;
        this.maintenance = maintenance;
    }

    /** The bug reports received so far. */
    public List<String> bugReports() {
        return bugReports;
    }

    private void postComment(HttpExchange ex, String id) throws IOException {
        // An unknown item gives 404 before the body is read.
        NewsData.Item item = data.find(id);
        if (item == null) {
            notFound(ex);
            return;
        }
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = parseForm(body);
        // comment_id names the parent; addComment looks for it only among top-level comments, so a
        // reply to a reply is refused.
        json(ex, data.addComment(item, form.get("name"), form.get("msg"), form.get("comment_id")));
    }

    // ------------------------------------------------------------------ JSON shapes (field names as the app's models)

    private Map<String, Object> item(NewsData.Item i) {
        // title2 is always empty and special is the number 0 or 1; nvimg is dropped from the JSON
        // for items without an image.
        return map("record_id", i.id, "title", i.title, "pdate", i.pdate, "title2", "", "subtitle", i.subtitle,
                "cat_id", i.catId, "nvimg", i.hasImage ? image(i) : null, "special", i.special,
                "hits", i.hits, "comments", i.commentCount());
    }

    private List<Object> items(List<NewsData.Item> list) {
        List<Object> out = new ArrayList<>();
        for (NewsData.Item i : list) out.add(item(i));
        return out;
    }

    private Map<String, Object> body(NewsData.Item i) {
        // Subtitle and title go into the HTML unescaped; the image tag appears only for items with
        // an image.
        String html = "<p>" + i.subtitle + "</p>"
                + (i.hasImage ? "<img src=\"" + image(i) + "\">" : "")
                + "<p>" + i.title + ". این متن کامل خبر شماره " + i.id + " است که تاکنون "
                + i.hits + " بار دیده شده است.</p>";
        // hits is a string here, while item() sends it as a number.
        return map("record_id", i.id, "title", i.title, "pdate", i.pdate, "body", html, "cat_id", i.catId,
                "hits", String.valueOf(i.hits));
    }

    /** The old Java version's article: its fields and the related items, as XML elements. */
    private String oldNews(NewsData.Item i) {
        StringBuilder sb = new StringBuilder("<news>");
        // The article HTML is escaped into the body element so the reader gets it back as text;
        // related holds up to 10 other items of the same category, newest first.
        sb.append(oldFields(i)).append("<subtitle>").append(escapeXml(i.subtitle)).append("</subtitle><body>")
                .append(escapeXml((String) body(i).get("body"))).append("</body><hits>").append(i.hits).append("</hits><related>");
        for (NewsData.Item r : data.related(i)) sb.append("<item>").append(oldFields(r)).append("</item>");
        return sb.append("</related></news>").toString();
    }

    private static String oldFields(NewsData.Item i) {
        // sec_id is always 0, and service_id is 20 or 23 for the seeded items.
        return "<id>" + i.id + "</id><title>" + escapeXml(i.title) + "</title><pdate>" + i.pdate + "</pdate><service_id>"
                + i.service + "</service_id><cat_id>" + i.catId + "</cat_id><sec_id>0</sec_id>";
    }

    private List<Object> comments(List<NewsData.Comment> list) {
        List<Object> out = new ArrayList<>();
        for (NewsData.Comment c : list) {
            // Replies keep their stored order, oldest first, and go no deeper; only the top-level
            // comments were sorted newest first.
            List<Object> childs = new ArrayList<>();
            for (NewsData.Comment r : c.childs) childs.add(comment(r));
            Map<String, Object> m = comment(c);
            m.put("childs", childs);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> comment(NewsData.Comment c) {
        return map("comment_id", c.id, "comment_name", c.name, "comment_message", c.message, "comment_date", c.date);
    }

    private List<Object> ads(List<NewsData.AdHit> list) {
        List<Object> out = new ArrayList<>();
        for (NewsData.AdHit h : list) {
            NewsData.Ad a = h.ad;
            // location carries the location's name, not its id; distance is dropped from the JSON
            // unless the request gave lat and lng.
            out.add(map("id", a.id, "title", a.title, "description", a.description,
                    "image", baseUrl + "img/com/ad/" + a.id + ".png", "phone", a.phone, "address", a.address,
                    "location", a.location[1], "discount", a.discount, "distance", h.distance));
        }
        return out;
    }

    private String image(NewsData.Item i) {
        // Every item image URL lands on the img branch of route.
        return baseUrl + "img/" + i.id + ".png";
    }

    /** The newest items with images, as SliderModel (record_id and category_id are numbers). */
    private List<Object> slider(String service, String catId, int count) {
        List<Object> out = new ArrayList<>();
        // Only the first page of matches is scanned, so at most 10 items are considered, and those
        // without an image are skipped before the count check. Example: count 5 sends the first
        // five imaged items of the ten newest, or fewer if that page has fewer.
        for (NewsData.Item i : data.list(NewsData.filter(service, catId), NewsData.NEWEST, 1)) {
            if (!i.hasImage) continue;
            // Checked only when an imaged item arrives, so count 0 returns an empty list and a
            // negative count never stops early.
            if (out.size() == count) break;
            out.add(map("record_id", Integer.parseInt(i.id), "img", image(i), "title", i.title,
                    "category_id", Integer.parseInt(i.catId)));
        }
        return out;
    }

    /**
     * The old version's in-house banner of a type: 1 a featured ad, 2 the most visited news, 3 a web
     * page, 4 the request form of a featured ad. Data holds the ad or news id.
     */
    private String oldBanner(int type) {
        NewsData.Item top = data.mostVisited();
        // Types 1 and 4 both carry the first ad's id (9001, a featured one), type 2 the most
        // visited news id, and type 3 nothing.
        String id = type == 2 ? (top == null ? "" : top.id) : type == 3 ? "" : String.valueOf(data.ads.get(0).id);
        return "<Banner><Type>" + type + "</Type><Data>" + id + "</Data><Image>" + escapeXml(baseUrl + "img/banner" + type + ".png")
                + "</Image><Website>" + (type == 3 ? escapeXml(baseUrl + "page/latest") : "") + "</Website><Name></Name></Banner>";
    }

    /** Bottom banner; Type 1 opens the news page of Website (a record id): the most visited item. */
    private Map<String, Object> banner() {
        NewsData.Item top = data.mostVisited();
        // Website holds a record id, not a URL, and is empty when there are no items.
        return map("Type", 1, "Image", baseUrl + "img/banner.png", "Website", top == null ? "" : top.id);
    }

    /** Tabs in MainActivity's order: business, news categories, home, football, newsstand. */
    private List<Object> tabs() {
        List<Object> out = new ArrayList<>();
        // Eight tabs in all; besides home, only the first news category has a slider.
        out.add(tab("0", "کسب و کار", false, "#607D8B", false, true, false));
        for (int c = 0; c < NewsData.CATS.length; c++)
            out.add(tab(NewsData.CATS[c][0], NewsData.CATS[c][1], c == 0, NewsData.CATS[c][2], false, false, false));
        out.add(tab(NewsData.HOME_ID, "خانه", true, "#F57C00", false, false, false));
        out.add(tab(NewsData.FOOTBALL_ID, "فوتبال", false, "#15AF00", false, false, true));
        out.add(tab(NewsData.PISHKHAN_ID, "پیشخوان", false, "#455A64", true, false, false));
        return out;
    }

    private static Map<String, Object> tab(String id, String name, boolean slider, String color,
                                           boolean pishkhan, boolean kasbokar, boolean football) {
        // show is always true and hasCentralBanner always false.
        return map("id", id, "name", name, "show", true, "hasSlider", slider, "hasCentralBanner", false,
                "color", color, "isPishkhan", pishkhan, "isKasbokar", kasbokar, "isFootball", football);
    }

    private List<Object> businessCats() {
        String[][][] cats = NewsData.COM_CATS;
        List<Object> out = new ArrayList<>();
        for (String[][] cat : cats) {
            List<Object> group = new ArrayList<>();
            for (String[] child : Arrays.copyOfRange(cat, 1, cat.length))
                group.add(map("id", child[0], "name", child[1], "icon", baseUrl + "img/com/" + child[0] + ".png", "color", cat[0][2]));
            out.add(map("id", cat[0][0], "name", cat[0][1], "icon", baseUrl + "img/com/" + cat[0][0] + ".png",
                    "color", cat[0][2], "group", group));
        }
        return out;
    }

    /**
     * Newsstand entries, one per type the app routes: 0 newspapers, 1 photo viewer (link + a number
     * 1..50 is an image), 2 web page in the app's iframe screen, 3 an article by id.
     */
    private List<Object> pishkhan() {
        NewsData.Item top = data.mostVisited();
        List<Object> out = new ArrayList<>();
        out.add(entry("روزنامه‌ها", "صفحه اول روزنامه‌های امروز", "0", "#1565C0", "1", "", "newspapers"));
        // The link ends with a slash so a number can be appended to it.
        out.add(entry("کاریکاتور", "کاریکاتور روز", "1", "#EF6C00", "", baseUrl + "img/caricature/", "caricature"));
        out.add(entry("تازه‌ترین‌ها", "تازه‌ترین خبرها", "2", "#2E7D32", "", baseUrl + "page/latest", "latest"));
        // Type 3 carries the most visited item's id and title, both empty when there are none.
        out.add(entry("پربازدیدترین", top == null ? "" : top.title, "3", "#6A1B9A", top == null ? "" : top.id, "", "most_visited"));
        return out;
    }

    private Map<String, Object> entry(String title, String subtitle, String type, String color, String id, String link, String name) {
        return map("title", title, "subtitle", subtitle, "image", baseUrl + "img/pishkhan/" + name + ".png",
                "type", type, "color", color, "id", id, "link", link, "name", name);
    }

    /** The web page behind the newsstand's type "2" entry: today's newest headlines. */
    private String latestPage() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + "<title>تازه‌ترین خبرها</title></head><body><h1>تازه‌ترین خبرها</h1><ul>");
        // The first page of all news, newest first, so at most ten headlines, with only < escaped
        // in titles; append(pdate, 8, 12) takes characters 8 to 11 of the yyyyMMddHHmmss date, the
        // hour and minute as HHmm.
        for (NewsData.Item i : data.list(NewsData.filter(NewsData.HOME_ID, "0"), NewsData.NEWEST, 1))
            sb.append("<li>").append(i.title.replace("<", "&lt;")).append(" (").append(i.pdate, 8, 12).append(")</li>");
        return sb.append("</ul></body></html>").toString();
    }

    // ------------------------------------------------------------------ helpers

    /**
     * An MP4 file of the given length that holds only its headers (ftyp, and moov with mvhd): no
     * track, so a player reads the length and shows nothing.
     */
    private static byte[] mp4(int seconds) {
        // ftyp is 24 bytes and moov 116 (an 8-byte header plus the 108-byte mvhd), so the writes
        // fill the buffer exactly.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 116);
        // ftyp: size, type, major brand, a minor version of 512, then two compatible brands in
        // eight bytes.
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        // mvhd version 0: version and flags, then creation and modification times, all 0; a
        // timescale of 1000 units a second, so seconds*1000 reads as that many seconds; a rate of
        // 1.0 in 16.16, a volume of 1.0 in 8.8 and ten reserved bytes.
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII))
                .putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100)
                .put(new byte[10]);
        // The identity matrix; its last entry is 1.0 in 2.30 fixed point.
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) b.putInt(m);
        // Twenty-four pre-defined zero bytes, then the next track id, 1.
        b.put(new byte[24]).putInt(1);
        return b.array();
    }

    /** A solid-colour PNG whose colour and size follow from the path (banner is wide). */
    private byte[] png(String path) {
        return pngCache.computeIfAbsent(path, p -> {
            // Any path containing banner anywhere is drawn 640×100, others 320×200.
            boolean banner = p.contains("banner");
            BufferedImage img = new BufferedImage(banner ? 640 : 320, banner ? 100 : 200, BufferedImage.TYPE_INT_RGB);
            // The hue comes from the low 16 bits of the path's hashCode, so a path always gets the
            // same colour.
            Color color = Color.getHSBColor((p.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++)
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                // Leaves computeIfAbsent as an unchecked exception, which handle answers with 500.
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    private static int page(Map<String, String> q) {
        String p = q.get("page");
        // A missing or empty page means 1; page 0 or a negative page also reads as the first,
        // since NewsData clamps it.
        return p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
    }

    private static Double number(String s) {
        // A missing or empty value gives null, which turns the distance sort off.
        return s == null || s.isEmpty() ? null : Double.valueOf(s);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without = gets an empty value, only the first = splits, and a repeated key
            // keeps its last value.
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys sit at even positions with their values after them; the LinkedHashMap keeps that
        // order in the output fields.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        // A null type, as the 204 answer uses, sets no Content-Type.
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        // HttpExchange reads -1 as no body and 0 as chunked, so 204 passes -1 and every other
        // status its exact length.
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        if (status != 204) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
