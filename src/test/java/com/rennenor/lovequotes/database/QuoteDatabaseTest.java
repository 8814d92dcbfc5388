/*
 * Exercises QuoteDatabase's static import, browse, search, favourite and user-quote methods
 * against the app database under Robolectric. Each test imports quotes from JSON objects built by
 * quote(), then reads them back and compares only the sorted texts, so query order never matters.
 * The expected lists assume each test starts with empty tables. Flags travel as the strings "true"
 * and "false", and the update methods return the number of rows changed.
 */
package com.rennenor.lovequotes.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuoteDatabaseTest {

    /**
     * Builds one complete quote object; the category name is derived from the id, so "1" gives
     * "cat1", and version and visible are always "1" and "true".
     */
    private static JSONObject quote(String categoryId, String messageId, String content, String rating)
            throws JSONException {
        return new JSONObject().put("category_id", categoryId).put("category_name", "cat" + categoryId)
                .put("message_id", messageId).put("content", content).put("rating", rating)
                .put("version", "1").put("visible", "true");
    }

    private static List<String> contents(List<SmsTableRowStructure> rows) {
        List<String> contents = new ArrayList<String>();
        for (SmsTableRowStructure row : rows) {
            contents.add(row.getContent());
        }
        // Sorting by natural order lets the assertions ignore the order in which the query returns
        // rows.
        contents.sort(null);
        return contents;
    }

    @Test
    public void importAddsTheWholeBatchOrNone() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "first", "3")).put(quote("1", "m2", "second", "3")));
        // Without version this object is incomplete, and the later check shows m3 is not stored
        // either, so one bad object drops its whole batch.
        JSONObject noVersion = quote("1", "m4", "fourth", "3");
        noVersion.remove("version");
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m3", "third", "3")).put(noVersion));

        List<SmsTableRowStructure> rows = QuoteDatabase.getAllsmsOfCategoryId("1");
        assertEquals(List.of("first", "second"), contents(rows));
        // Both stored rows share these values, so whichever row comes first, this checks the
        // unfavourited default and the name and version taken from the JSON.
        assertEquals("false", rows.get(0).getisFavorite());
        assertEquals("cat1", rows.get(0).getCategoryName());
        assertEquals("1", rows.get(0).getVersion());
    }

    @Test
    public void browseGivesEachTextOnceWithoutUserQuotes() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "shared", "3")).put(quote("2", "m2", "shared", "3"))
                .put(quote("1", "m3", "own", "3")));
        // A user quote is stored in the same table; the next lines show it never appears in the
        // browse lists.
        QuoteDatabase.updateMyQuotes("me", "mine");

        // "shared" was imported under both categories yet appears once here, so this list gives
        // each text only once.
        assertEquals(List.of("own", "shared"), contents(QuoteDatabase.getFirst500sms()));
        assertEquals(List.of("own", "shared"), contents(QuoteDatabase.getAllsmsOfCategoryId("1")));
        assertEquals(List.of("shared"), contents(QuoteDatabase.getAllsmsOfCategoryId("2")));
    }

    @Test
    public void filteredCategoryLeavesBrowseSearchAndTopLists() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "love one", "5")).put(quote("1", "m2", "love two", "6"))
                .put(quote("2", "m3", "love three", "5")));

        // Category 1 holds two quotes, so two rows change; an unknown category changes none.
        assertEquals(2, QuoteDatabase.updateFiltertoCategory("1", "true"));
        assertEquals(0, QuoteDatabase.updateFiltertoCategory("9", "true"));

        // With category 1 filtered, only the category 2 quote is left in browsing, search and the
        // top list.
        assertEquals(List.of("love three"), contents(QuoteDatabase.getFirst500sms()));
        assertEquals(List.of("love three"), contents(QuoteDatabase.getAllMatchingSms("love")));
        assertEquals(List.of("love three"), contents(QuoteDatabase.getAllTopsms()));
        // The only rating 6 quote sits in filtered category 1, so this list is empty.
        assertEquals(List.of(), contents(QuoteDatabase.getOnlyStaffingTopsms()));
        // Listing by category id still returns filtered rows.
        assertEquals(List.of("love one", "love two"), contents(QuoteDatabase.getAllsmsOfCategoryId("1")));
    }

    @Test
    public void topListsSplitByRating() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "five", "5")).put(quote("2", "m2", "five", "5"))
                .put(quote("1", "m3", "six", "6")).put(quote("1", "m4", "three", "3")));

        // Ratings 5 and 6 count as top and rating 3 does not; "five" from two categories appears
        // once.
        assertEquals(List.of("five", "six"), contents(QuoteDatabase.getAllTopsms()));
        // The two narrower lists split the top quotes, rating 5 here and rating 6 below.
        assertEquals(List.of("five"), contents(QuoteDatabase.getOnlyTopsms()));
        assertEquals(List.of("six"), contents(QuoteDatabase.getOnlyStaffingTopsms()));
    }

    @Test
    public void searchFindsSubstrings() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "my heart sings", "3")).put(quote("1", "m2", "sweetheart", "3"))
                .put(quote("1", "m3", "moon", "3")));

        // "heart" matches at the start of a word and inside "sweetheart", so the search matches
        // substrings anywhere in the text.
        assertEquals(List.of("my heart sings", "sweetheart"), contents(QuoteDatabase.getAllMatchingSms("heart")));
        assertEquals(List.of(), contents(QuoteDatabase.getAllMatchingSms("sun")));
    }

    @Test
    public void favouritesListOnlyMarkedRows() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "first", "3")).put(quote("1", "m2", "second", "3")));
        // getdbIndex gives the row id that updateFavoritesms and getsmsbyColumnId take.
        int id = QuoteDatabase.getsmsbyMessageId("m2").getdbIndex();

        assertEquals(1, QuoteDatabase.updateFavoritesms(id, "true"));
        // An id with no row changes nothing and returns 0.
        assertEquals(0, QuoteDatabase.updateFavoritesms(999, "true"));

        List<SmsTableRowStructure> favourites = QuoteDatabase.getFavouritesms();
        assertEquals(List.of("second"), contents(favourites));
        assertEquals("true", favourites.get(0).getisFavorite());
    }

    @Test
    public void myQuotesAreStoredOncePerTextAndDeleted() {
        QuoteDatabase.updateMyQuotes("me", "one");
        // Saving the same text a second time does not add a second row.
        QuoteDatabase.updateMyQuotes("me", "one");
        QuoteDatabase.updateMyQuotes("me", "two");
        // A null text deletes nothing: both saved quotes remain below.
        QuoteDatabase.deleteMyQuote(null);

        List<SmsTableRowStructure> mine = QuoteDatabase.getMyQuotes();
        assertEquals(List.of("one", "two"), contents(mine));
        // A user quote's category name is "myquotes__" followed by the first argument given to
        // updateMyQuotes.
        assertEquals("myquotes__me", mine.get(0).getCategoryName());

        QuoteDatabase.deleteMyQuote("one");
        assertEquals(List.of("two"), contents(QuoteDatabase.getMyQuotes()));
    }

    @Test
    public void lookUpByColumnIdAndMessageId() throws JSONException {
        QuoteDatabase.addNewMutiplesmsNewStyle(new JSONArray()
                .put(quote("1", "m1", "first", "3")).put(quote("1", "m2", "second", "3")));

        SmsTableRowStructure byMessage = QuoteDatabase.getsmsbyMessageId("m2");
        assertEquals("second", byMessage.getContent());
        // Row ids start above zero, so a positive index shows a stored row was found.
        assertTrue(byMessage.getdbIndex() > 0);
        SmsTableRowStructure byColumn = QuoteDatabase.getsmsbyColumnId(byMessage.getdbIndex());
        assertEquals("m2", byColumn.getMessageId());
        assertEquals("second", byColumn.getContent());

        // Lookups by an unknown id or message id return null rather than an empty row.
        assertNull(QuoteDatabase.getsmsbyColumnId(999));
        assertNull(QuoteDatabase.getsmsbyMessageId("m9"));
    }
}
