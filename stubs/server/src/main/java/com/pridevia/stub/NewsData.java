/*
 * Data set of the stand-in news API server (see NewsStubServer): ~40 news items over four
 * categories, their comments, the category/tab lists, the newsstand entries and the ad config;
 * the business directory: its categories, 24 business ads and the locations they are in.
 * Built in code at start; comments posted to the server are kept here in memory. Every answer is
 * computed from this data (filter, sort, page, search); nothing is canned.
 */
package com.pridevia.stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class NewsData {
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter PDATE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** News categories: id, name, colour; each is one tab after the business tab. */
    static final String[][] CATS = {
            {"1", "سیاسی", "#D32F2F"}, {"2", "اقتصادی", "#388E3C"},
            {"3", "ورزشی", "#1976D2"}, {"4", "فناوری", "#7B1FA2"}};
    static final String HOME_ID = "20", SECOND_SERVICE_ID = "23", FOOTBALL_ID = "30", PISHKHAN_ID = "31";

    private static final String[][] TITLES = {
            {"نشست مجلس درباره بودجه سال آینده برگزار شد", "گفت‌وگوی وزیران خارجه در ژنو",
                    "تصویب طرح شفافیت آرای نمایندگان", "Parliament debates new election law",
                    "سفر رئیس‌جمهور به استان‌های شرقی", "بیانیه مشترک درباره همکاری‌های منطقه‌ای",
                    "انتخابات شوراها در موعد مقرر برگزار می‌شود", "UN envoy meets regional leaders",
                    "لایحه اصلاح قانون مالیات به مجلس رفت", "دیدار سفیران کشورهای همسایه"},
            {"قیمت طلا و سکه امروز", "رشد صادرات غیرنفتی در شش ماه نخست", "نرخ تورم ماهانه اعلام شد",
                    "Stock market closes higher for third day", "افزایش تولید خودرو در کارخانه‌های داخلی",
                    "بازار مسکن در انتظار وام‌های جدید", "قیمت دلار در بازار آزاد",
                    "Central bank keeps interest rate unchanged", "طرح حمایت از کسب‌وکارهای کوچک اجرا می‌شود",
                    "کاهش قیمت نهاده‌های دامی"},
            {"پیروزی پرسپولیس در دربی تهران", "اعلام فهرست تیم ملی فوتبال", "والیبال ایران به نیمه‌نهایی رسید",
                    "Wrestling team wins gold at world championship", "برنامه هفته آینده لیگ برتر فوتبال",
                    "استقلال با سرمربی جدید قرارداد بست", "رکورد تازه دوومیدانی در بازی‌های آسیایی",
                    "Football league resumes after international break", "قهرمانی تیم بسکتبال جوانان",
                    "صعود تکواندوکاران به فینال"},
            {"عرضه نسل تازه گوشی‌های هوشمند", "سرعت اینترنت همراه افزایش یافت", "New satellite launched into orbit",
                    "راه‌اندازی مرکز نوآوری در دانشگاه", "هوش مصنوعی در خدمت تشخیص بیماری‌ها",
                    "Startup raises funds for electric scooters", "به‌روزرسانی امنیتی مرورگرها منتشر شد",
                    "رونمایی از ربات امدادگر ایرانی", "فروش آنلاین در سال جاری دو برابر شد",
                    "Quantum computing lab opens in Tehran"}};
    private static final String[] NAMES = {"علی", "مریم", "رضا", "Sara", "حسین", "زهرا", ""};
    private static final String[] MESSAGES = {"خبر خوبی بود، ممنون.", "کاش جزئیات بیشتری منتشر شود.",
            "Thanks for the report.", "با این تحلیل موافق نیستم.", "امیدوارم ادامه داشته باشد.",
            "منبع این خبر کجاست؟", "عالی"};

    static final class Comment {
        final String id, name, message, date;
        final List<Comment> childs = new ArrayList<>();

        Comment(String id, String name, String message, String date) {
            this.id = id; this.name = name; this.message = message; this.date = date;
        }
    }

    static final class Item {
        final String id, title, subtitle, catId, pdate;
        final int service, special;
        final boolean hasImage;
        int hits;
        final List<Comment> comments = new ArrayList<>(); // oldest first

        Item(String id, String title, String subtitle, String catId, String pdate, int service,
             int special, boolean hasImage, int hits) {
            this.id = id; this.title = title; this.subtitle = subtitle; this.catId = catId; this.pdate = pdate;
            this.service = service; this.special = special; this.hasImage = hasImage; this.hits = hits;
        }

        int commentCount() {
            return comments.stream().mapToInt(c -> 1 + c.childs.size()).sum();
        }
    }

    /** Business categories: {id, name, colour} then the children {id, name}. */
    static final String[][][] COM_CATS = {
            {{"101", "رستوران و کافه", "#E64A19"}, {"1011", "رستوران"}, {"1012", "کافه"}, {"1013", "فست‌فود"}},
            {{"102", "پزشکی و سلامت", "#00897B"}, {"1021", "پزشک"}, {"1022", "داروخانه"}},
            {{"103", "آموزش", "#3949AB"}, {"1031", "آموزشگاه زبان"}, {"1032", "کلاس کنکور"}},
            {{"104", "خودرو", "#5D4037"}, {"1041", "تعمیرگاه"}, {"1042", "لوازم یدکی"}},
            {{"105", "خرید", "#C2185B"}, {"1051", "پوشاک"}, {"1052", "لوازم خانگی"}, {"1053", "سوپرمارکت"}}};

    /** The operator's contact ways, as the contact-us screen shows them. */
    static final String[][] CONTACT = {
            {"address", "تهران، خیابان نمونه، پلاک ۱"}, {"tell_ads", "(021) 8800 0001"},
            {"tell_dev", "(021) 8800 0002"}, {"email", "app@news-site.example"}};

    /** The ads directory's about page (HTML). */
    static final String ABOUT = "<p>راهنمای مشاغل: نشانی و تلفن کسب‌وکارهای شهر شما.</p><p>Business directory of the news app.</p>";

    /** Locations of the business ads: id, name, area code, centre latitude, centre longitude. */
    static final Object[][] LOCATIONS = {
            {"1", "تهران", "021", 35.6892, 51.3890}, {"2", "اصفهان", "031", 32.6546, 51.6680},
            {"3", "شیراز", "071", 29.5918, 52.5837}, {"4", "مشهد", "051", 36.2605, 59.6168},
            {"5", "تبریز", "041", 38.0800, 46.2919}};

    /** Two business names for each child category, in COM_CATS order. */
    private static final String[] AD_TITLES = {
            "رستوران سنتی باغ", "رستوران دریایی مروارید", "کافه کتاب", "کافه گلستان",
            "ساندویچ‌سرای آفتاب", "پیتزا نارنج", "مطب دکتر احمدی، متخصص کودکان", "کلینیک دندانپزشکی لبخند",
            "داروخانه شبانه‌روزی شفا", "داروخانه دکتر رضایی", "آموزشگاه زبان پارسیان", "Future English Institute",
            "مؤسسه کنکور اندیشه", "کلاس کنکور ستاره", "تعمیرگاه تخصصی موتور", "صافکاری و نقاشی امید",
            "لوازم یدکی صدف", "فروشگاه قطعات خودرو پارس", "پوشاک بهار", "Urban Style Clothing",
            "لوازم خانگی نور", "فروشگاه برق و صوت مهر", "سوپرمارکت محله", "هایپرمارکت سبز"};
    private static final String[] AD_PHRASES = {"کیفیت بالا و قیمت مناسب", "پذیرای شما در تمام روزهای هفته",
            "با سابقه بیش از ده سال", "مشاوره رایگان", "ارسال رایگان در محدوده شهر", "فضای آرام و پارکینگ اختصاصی"};
    private static final String[] STREETS = {"ولیعصر", "آزادی", "انقلاب", "امام", "بهار", "فردوسی", "حافظ"};

    static final class Ad {
        final int id, discount;
        final String title, description, catId, parentId, phone, address;
        final Object[] location;
        final double lat, lng;

        Ad(int id, String title, String description, String catId, String parentId, Object[] location,
           String phone, String address, int discount, double lat, double lng) {
            this.id = id; this.title = title; this.description = description; this.catId = catId;
            this.parentId = parentId; this.location = location; this.phone = phone; this.address = address;
            this.discount = discount; this.lat = lat; this.lng = lng;
        }
    }

    /** An ad as listed: near-me answers carry the distance in km, others null. */
    static final class AdHit {
        final Ad ad;
        final Double distance;

        AdHit(Ad ad, Double distance) {
            this.ad = ad; this.distance = distance;
        }
    }

    final List<Ad> ads = new ArrayList<>();

    final List<Item> items = new ArrayList<>(); // newest first
    private int nextCommentId = 700001;

    NewsData() {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        int count = CATS.length * TITLES[0].length;
        for (int p = 0; p < count; p++) {
            int cat = p % CATS.length;
            String title = TITLES[cat][p / CATS.length];
            LocalDateTime date = now.minusMinutes(47L * p + 30);
            Item item = new Item(String.valueOf(50001 + p), title,
                    "گزارش خبرنگار ما از " + CATS[cat][1] + ": " + title,
                    CATS[cat][0], PDATE.format(date), p % 5 == 3 ? 23 : 20,
                    p == 2 || p == 17 ? 1 : 0, p % 6 != 5, (p * 7919 + 311) % 4900 + 100);
            int seeded = (p * 5) % 7;
            for (int c = 0; c < seeded; c++) {
                String cdate = PDATE.format(date.plusMinutes(3L * (c + 1)));
                Comment comment = newComment(NAMES[(p + c) % NAMES.length], MESSAGES[(p * 3 + c) % MESSAGES.length], cdate);
                if (c == 0 && seeded >= 3)
                    comment.childs.add(newComment(NAMES[(p + 3) % NAMES.length], "پاسخ: " + MESSAGES[(c + 2) % MESSAGES.length],
                            PDATE.format(date.plusMinutes(3L * (c + 1) + 1))));
                item.comments.add(comment);
            }
            items.add(item);
        }
        // The old dashboard's tiles open these by id: the newspapers, gold and currency rates, sport on TV.
        items.add(new Item("251", "صفحه اول روزنامه‌های امروز", "روزنامه‌های صبح امروز", CATS[0][0],
                PDATE.format(now.minusDays(2)), 20, 0, true, 640));
        items.add(new Item("1120", "نرخ طلا و ارز", "قیمت امروز طلا، سکه و ارز", CATS[1][0],
                PDATE.format(now.minusDays(2).minusMinutes(47)), 20, 0, true, 720));
        items.add(new Item("200", "پخش ورزش از تلویزیون", "برنامه پخش مسابقات ورزشی از شبکه‌های تلویزیون", CATS[2][0],
                PDATE.format(now.minusDays(2).minusMinutes(94)), 20, 0, false, 510));

        int p = 0;
        for (String[][] cat : COM_CATS)
            for (int c = 1; c < cat.length; c++)
                for (int k = 0; k < 2; k++, p++) {
                    Object[] loc = LOCATIONS[p % LOCATIONS.length];
                    ads.add(new Ad(9001 + p, AD_TITLES[p], cat[c][1] + " در " + loc[1] + "، " + AD_PHRASES[p % AD_PHRASES.length],
                            cat[c][0], cat[0][0], loc, loc[2] + "-5550" + (1000 + p * 37),
                            loc[1] + "، خیابان " + STREETS[p % STREETS.length] + "، پلاک " + (p * 13 % 90 + 1),
                            p % 3 == 0 ? 10 + p % 4 * 5 : 0,
                            (double) loc[3] + (p * 37 % 11 - 5) * 0.01, (double) loc[4] + (p * 53 % 11 - 5) * 0.01));
                }
    }

    private Comment newComment(String name, String msg, String date) {
        return new Comment(String.valueOf(nextCommentId++), name, msg, date);
    }

    Item find(String id) {
        for (Item item : items) if (item.id.equals(id)) return item;
        return null;
    }

    /**
     * service "20" or empty = all news, "23" = the second service; any other service id is taken
     * as a category (the app's search puts a category id there). catId "0"/empty = all categories.
     */
    static Predicate<Item> filter(String service, String catId) {
        Predicate<Item> p = i -> true;
        if (SECOND_SERVICE_ID.equals(service)) p = i -> i.service == 23;
        else if (service != null && !service.isEmpty() && !HOME_ID.equals(service)) p = i -> inCat(i, service);
        if (catId != null && !catId.isEmpty() && !"0".equals(catId)) p = p.and(i -> inCat(i, catId));
        return p;
    }

    /** Football (FOOTBALL_ID) has no items of its own: it is the sports items about football. */
    private static boolean inCat(Item i, String catId) {
        if (FOOTBALL_ID.equals(catId))
            return i.catId.equals(CATS[2][0]) && FOOTBALL_WORDS.matcher(i.title).find();
        return i.catId.equals(catId);
    }

    private static final java.util.regex.Pattern FOOTBALL_WORDS =
            java.util.regex.Pattern.compile("فوتبال|Football|پرسپولیس|استقلال");

    static final Comparator<Item> NEWEST = Comparator.comparing((Item i) -> i.pdate).reversed();
    static final Comparator<Item> MOST_VISITED = Comparator.comparingInt((Item i) -> i.hits).reversed().thenComparing(NEWEST);
    static final Comparator<Item> MOST_COMMENTED = Comparator.comparingInt(Item::commentCount).reversed().thenComparing(NEWEST);

    synchronized List<Item> list(Predicate<Item> filter, Comparator<Item> order, int page) {
        List<Item> all = items.stream().filter(filter).sorted(order).collect(Collectors.toList());
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /** The personal feed: up to take items, newest first, older than the cursor lastDate (a pdate) when given. */
    synchronized List<Item> myList(String lastDate, int take) {
        return items.stream().filter(i -> lastDate == null || lastDate.isEmpty() || i.pdate.compareTo(lastDate) < 0)
                .sorted(NEWEST).limit(Math.max(take, 0)).collect(Collectors.toList());
    }

    synchronized List<Item> search(String q, Predicate<Item> filter, int page) {
        String needle = q.toLowerCase(Locale.ROOT);
        return list(filter.and(i -> i.title.toLowerCase(Locale.ROOT).contains(needle)), NEWEST, page);
    }

    synchronized List<Item> related(Item item) {
        return items.stream().filter(i -> i.catId.equals(item.catId) && !i.id.equals(item.id))
                .sorted(NEWEST).limit(PAGE_SIZE).collect(Collectors.toList());
    }

    /** Top-level comments newest first, 10 a page, each with its replies. */
    synchronized List<Comment> comments(Item item, int page) {
        List<Comment> all = new ArrayList<>(item.comments);
        all.sort(Comparator.comparing((Comment c) -> c.date).thenComparing(c -> Integer.parseInt(c.id)).reversed());
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /**
     * Stores a comment (parentId empty/"0" = top level, else a reply) and returns {success, message}.
     * An empty message is refused; an empty name is kept, as the app sends one and shows it as "no name".
     */
    synchronized Map<String, Object> addComment(Item item, String name, String msg, String parentId) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (msg == null || msg.trim().isEmpty()) {
            out.put("success", false);
            out.put("message", "متن نظر خالی است");
            return out;
        }
        boolean topLevel = parentId == null || parentId.isEmpty() || "0".equals(parentId);
        Comment parent = topLevel ? null : item.comments.stream().filter(c -> c.id.equals(parentId)).findFirst().orElse(null);
        if (!topLevel && parent == null) {
            out.put("success", false);
            out.put("message", "دیدگاه مورد نظر یافت نشد");
            return out;
        }
        Comment comment = newComment(name == null ? "" : name.trim(), msg.trim(), PDATE.format(LocalDateTime.now()));
        (topLevel ? item.comments : parent.childs).add(comment);
        out.put("success", true);
        out.put("message", "نظر شما ثبت شد");
        return out;
    }

    /**
     * Business ads, 10 a page. catId "0"/empty = all, a parent category also takes its children's
     * ads; keyword matches title or description; discount = only ads with a discount; lat/lng
     * (both given) sorts by distance from that point, nearest first, else by id.
     */
    synchronized List<AdHit> comAds(String catId, String keyword, String locationId, boolean discount,
                                    Double lat, Double lng, int page) {
        String needle = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        boolean allCats = catId == null || catId.isEmpty() || "0".equals(catId);
        boolean near = lat != null && lng != null;
        List<AdHit> all = ads.stream()
                .filter(a -> allCats || a.catId.equals(catId) || a.parentId.equals(catId))
                .filter(a -> needle.isEmpty() || a.title.toLowerCase(Locale.ROOT).contains(needle)
                        || a.description.toLowerCase(Locale.ROOT).contains(needle))
                .filter(a -> locationId == null || locationId.isEmpty() || a.location[0].equals(locationId))
                .filter(a -> !discount || a.discount > 0)
                .map(a -> new AdHit(a, near ? distanceKm(lat, lng, a.lat, a.lng) : null))
                .sorted(near ? Comparator.comparingDouble((AdHit h) -> h.distance) : Comparator.comparingInt((AdHit h) -> h.ad.id))
                .collect(Collectors.toList());
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /**
     * The old ads lists, 10 a page: a group (a parent takes its children's ads; null = all), a
     * location (null or "-1" = all), a title search; newest (highest id) first, or only the ads
     * with a discount, biggest first.
     */
    synchronized List<Ad> adList(String group, String region, String query, boolean discounts, int page) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Ad> all = ads.stream()
                .filter(a -> group == null || group.isEmpty() || "0".equals(group) || a.catId.equals(group) || a.parentId.equals(group))
                .filter(a -> region == null || region.isEmpty() || "-1".equals(region) || a.location[0].equals(region))
                .filter(a -> needle.isEmpty() || a.title.toLowerCase(Locale.ROOT).contains(needle))
                .filter(a -> !discounts || a.discount > 0)
                .sorted(discounts ? Comparator.comparingInt((Ad a) -> a.discount).reversed().thenComparing(a -> -a.id)
                        : Comparator.comparingInt((Ad a) -> -a.id))
                .collect(Collectors.toList());
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /** Great-circle distance (haversine), rounded to 0.1 km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    Ad findAd(String id) {
        for (Ad a : ads) if (String.valueOf(a.id).equals(id.trim())) return a;
        return null;
    }

    /** The ads screen's own view counts, by ad id. */
    private final Map<Integer, Integer> adViews = new HashMap<>();

    synchronized int viewAd(Ad ad) {
        return adViews.merge(ad.id, 1, Integer::sum);
    }

    /** Every fourth ad is featured (website, social link and form); every other one has a gallery. */
    static boolean isFeatured(Ad a) {
        return (a.id - 9001) % 4 == 0;
    }

    static boolean hasGallery(Ad a) {
        return a.id % 2 == 0;
    }

    /** The ads of one child category, by id. */
    List<Ad> relatedAds(String catId) {
        return ads.stream().filter(a -> a.catId.equals(catId)).collect(Collectors.toList());
    }

    synchronized Item viewBody(String id) {
        Item item = find(id);
        if (item != null) item.hits++;
        return item;
    }

    synchronized Item special() {
        return items.stream().filter(i -> i.special == 1).sorted(NEWEST).findFirst().orElse(null);
    }

    synchronized Item mostVisited() {
        return items.stream().sorted(MOST_VISITED).findFirst().orElse(null);
    }
}
