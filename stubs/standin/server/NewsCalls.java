/*
 * Stand-in for the app's server, which can't be had here: the calls of NewsLogic.
 */
package standin.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.velsalio.tcpapps.logic.json.impl.EmergencyNewsListDto;

/**
 * What's new, with a date mark: the first row holds the server's date, which the app keeps and
 * sends back next time; the rows after it are the news opened since that date and still open.
 */
final class NewsCalls {
    /** The date mark; the app compares it as text with close dates whose '/' became '-'. */
    static final String DATE_MARK = "yyyy-MM-dd HH:mm";

    private final Store store;

    NewsCalls(Store store) {
        this.store = store;
    }

    /**
     * Rows after the first: title, body (lines joined by {@code <BR>}), (unused), newsId, open date,
     * (unused), link title, link, close date.
     */
    public List<List<String>> getNewsList(String systemKbn, String pervDate) {
        Date now = store.now();
        Date since = since(pervDate);
        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of(Store.format(DATE_MARK, now)));
        for (Store.News news : open(store.seed.news, now)) {
            if (since == null || Store.parse(news.openDate).after(since)) {
                rows.add(List.of(news.title, news.body, "", news.newsId, news.openDate, "",
                        text(news.urlTitle), text(news.urlText), news.closeDate));
            }
        }
        return rows;
    }

    public EmergencyNewsListDto getEmergencyNewsList() {
        List<String> titles = new ArrayList<>();
        for (Store.News news : open(store.seed.emergencyNews, store.now())) {
            titles.add(news.title);
        }
        EmergencyNewsListDto out = new EmergencyNewsListDto();
        out.setEmergencyNewsList(titles);
        return out;
    }

    /** The news open at a time: opened by then and not yet closed. */
    static List<Store.News> open(List<Store.News> all, Date now) {
        List<Store.News> open = new ArrayList<>();
        for (Store.News news : all) {
            if (!Store.parse(news.openDate).after(now) && Store.parse(news.closeDate).after(now)) {
                open.add(news);
            }
        }
        return open;
    }

    /** The date mark the app sent back, or null the first time ("") or when it isn't one. */
    private static Date since(String pervDate) {
        try {
            return pervDate == null || pervDate.isEmpty() ? null
                    : new SimpleDateFormat(DATE_MARK, Locale.JAPAN).parse(pervDate);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
