/*
 * The old Java version's tools on the stand-in server (see NewsStubServer): league tables worked
 * out from a small set of match results (3 points a win, 1 a draw; ordered by points, goal
 * difference, goals, name), the live-score page of those matches, and a car price page.
 */
package com.pridevia.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ToolsData {
    /** Leagues: id, name, then each group's name. */
    private static final String[][] LEAGUES = {
            {"1", "لیگ برتر ایران", "جدول لیگ برتر"},
            {"2", "لیگ قهرمانان آسیا", "گروه A", "گروه B"},
            {"3", "Premier League", "Premier League"}};

    /** Results: league id, group name, home, away, home goals, away goals. */
    private static final Object[][] MATCHES = {
            {"1", "جدول لیگ برتر", "پرسپولیس", "استقلال", 2, 1}, {"1", "جدول لیگ برتر", "سپاهان", "تراکتور", 1, 1},
            {"1", "جدول لیگ برتر", "فولاد", "گل‌گهر", 0, 2}, {"1", "جدول لیگ برتر", "استقلال", "سپاهان", 3, 0},
            {"1", "جدول لیگ برتر", "تراکتور", "فولاد", 2, 2}, {"1", "جدول لیگ برتر", "گل‌گهر", "پرسپولیس", 1, 1},
            {"2", "گروه A", "الهلال", "پرسپولیس", 1, 0}, {"2", "گروه A", "الدحیل", "الشارجه", 2, 3},
            {"2", "گروه B", "استقلال", "النصر", 1, 1}, {"2", "گروه B", "الاهلی", "الغرافه", 4, 1},
            {"3", "Premier League", "Arsenal", "Chelsea", 2, 0}, {"3", "Premier League", "Liverpool", "Everton", 1, 1},
            {"3", "Premier League", "Chelsea", "Liverpool", 0, 3}};

    /** Cars: maker, model, price in tomans. */
    private static final Object[][] CARS = {
            {"ایران‌خودرو", "دنا پلاس", 1_120_000_000L}, {"ایران‌خودرو", "پژو ۲۰۷", 980_000_000L},
            {"سایپا", "شاهین", 890_000_000L}, {"سایپا", "کوییک", 610_000_000L},
            {"ایران‌خودرو", "رانا پلاس", 820_000_000L}, {"سایپا", "ساینا", 560_000_000L}};

    private static final class Row {
        final String name;
        int games, points, goalsFor, goalsAgainst;

        Row(String name) {
            this.name = name;
        }
    }

    /** All the leagues, and the groups of league id with their teams in table order. */
    Map<String, Object> table(int id) {
        List<Object> leagues = new ArrayList<>(), groups = new ArrayList<>();
        for (String[] league : LEAGUES) {
            leagues.add(map("id", Integer.parseInt(league[0]), "name", league[1]));
            if (Integer.parseInt(league[0]) != id) continue;
            for (int g = 2; g < league.length; g++)
                groups.add(map("name", league[g], "teams", standings(league[0], league[g])));
        }
        return map("leagues", leagues, "groups", groups);
    }

    private static List<Object> standings(String league, String group) {
        Map<String, Row> rows = new LinkedHashMap<>();
        for (Object[] m : MATCHES) {
            if (!m[0].equals(league) || !m[1].equals(group)) continue;
            int hg = (int) m[4], ag = (int) m[5];
            add(rows.computeIfAbsent((String) m[2], Row::new), hg, ag);
            add(rows.computeIfAbsent((String) m[3], Row::new), ag, hg);
        }
        List<Row> order = new ArrayList<>(rows.values());
        order.sort(Comparator.comparingInt((Row r) -> r.points).thenComparingInt(r -> r.goalsFor - r.goalsAgainst)
                .thenComparingInt(r -> r.goalsFor).reversed().thenComparing(r -> r.name));
        List<Object> teams = new ArrayList<>();
        for (Row r : order)
            teams.add(map("name", r.name, "points", r.points, "games", r.games, "position", teams.size() + 1));
        return teams;
    }

    private static void add(Row row, int scored, int conceded) {
        row.games++;
        row.goalsFor += scored;
        row.goalsAgainst += conceded;
        row.points += scored > conceded ? 3 : scored == conceded ? 1 : 0;
    }

    /** The results of every league, league by league. */
    String liveScores() {
        StringBuilder sb = page("نتایج زنده فوتبال");
        for (String[] league : LEAGUES) {
            sb.append("<h2>").append(league[1]).append("</h2><ul>");
            for (Object[] m : MATCHES)
                if (m[0].equals(league[0]))
                    sb.append("<li>").append(m[2]).append(' ').append(m[4]).append(" - ").append(m[5]).append(' ').append(m[3]).append("</li>");
            sb.append("</ul>");
        }
        return sb.append("</body></html>").toString();
    }

    /** The car prices, by maker, cheapest first. */
    String carPrices() {
        List<Object[]> cars = new ArrayList<>(List.of(CARS));
        cars.sort(Comparator.comparing((Object[] c) -> (String) c[0]).thenComparingLong(c -> (long) c[2]));
        StringBuilder sb = page("قیمت خودرو").append("<table>");
        for (Object[] c : cars)
            sb.append("<tr><td>").append(c[0]).append("</td><td>").append(c[1]).append("</td><td>")
                    .append(String.format("%,d", (long) c[2])).append(" تومان</td></tr>");
        return sb.append("</table></body></html>").toString();
    }

    private static StringBuilder page(String title) {
        return new StringBuilder("<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
