/*
 * Exercises SmsCategoryTable's static import, list and flag-update methods against the app
 * database under Robolectric. Each test imports categories from JSON objects built by category(),
 * then reads them back and compares names and flag strings. Unlike the quote tests, the lists are
 * not sorted, so these expectations rely on rows coming back in import order. Flags are the
 * strings "true" and "false", and the update methods return the number of rows changed.
 */
package com.rennenor.lovequotes.database;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsCategoryTableTest {

    /**
     * Builds a complete category object with no visible key; the icon and json values are derived
     * from the id, so "1" gives "icon1" and "json1".
     */
    private static JSONObject category(String id, String name) throws JSONException {
        return new JSONObject().put("category_id", id).put("category_name", name)
                .put("category_icon", "icon" + id).put("category_json", "json" + id).put("country", "IN");
    }

    private static List<String> names(List<SmsCategoryTableRowStructure> rows) {
        List<String> names = new ArrayList<String>();
        for (SmsCategoryTableRowStructure row : rows) {
            names.add(row.getCategoryName());
        }
        return names;
    }

    @Test
    public void importAddsARowPerCompleteObjectAndDefaultsVisible() throws JSONException {
        // Dropping the name makes this object incomplete; only it is skipped, and the two complete
        // objects in the same batch are still stored.
        JSONObject noName = category("3", "Lost");
        noName.remove("category_name");
        SmsCategoryTable.addNewCategories(new JSONArray()
                .put(category("1", "Love").put("visible", "false"))
                .put(category("2", "Friends"))
                .put(noName));

        List<SmsCategoryTableRowStructure> rows = SmsCategoryTable.getAllCategories();
        assertEquals(List.of("Love", "Friends"), names(rows));
        assertEquals("1", rows.get(0).getCategoryId());
        assertEquals("icon1", rows.get(0).getCategoryIcon());
        assertEquals("json1", rows.get(0).getCategoryJson());
        // An explicit visible value from the JSON is kept as given.
        assertEquals("false", rows.get(0).getVisible());
        // Without a visible key the row defaults to "true", while the filtered and new flags
        // default to "false".
        assertEquals("true", rows.get(1).getVisible());
        assertEquals("false", rows.get(1).getisCategoryFiltered());
        assertEquals("false", rows.get(1).getIsNewCategory());
    }

    @Test
    public void filteredCategoryLeavesOnlyTheNonFilteredList() throws JSONException {
        SmsCategoryTable.addNewCategories(new JSONArray()
                .put(category("1", "Love")).put(category("2", "Friends")).put(category("3", "Hidden").put("visible", "false")));

        // Only one category has id 1, so one row changes; the unknown id 9 changes none.
        assertEquals(1, SmsCategoryTable.updateFiltertoCategory("1", "true"));
        assertEquals(0, SmsCategoryTable.updateFiltertoCategory("9", "true"));

        // The full list ignores both visibility and filtering.
        assertEquals(List.of("Love", "Friends", "Hidden"), names(SmsCategoryTable.getAllCategories()));
        // The visible list drops only "Hidden", whose visible value is "false".
        assertEquals(List.of("Love", "Friends"), names(SmsCategoryTable.getAllVisibleCategories()));
        // The non-filtered list also drops filtered "Love", leaving only "Friends".
        assertEquals(List.of("Friends"), names(SmsCategoryTable.getAllNonFilteredVisibleCategories()));
    }

    @Test
    public void newFlagChangesOnlyNewCategoryTag() throws JSONException {
        SmsCategoryTable.addNewCategories(new JSONArray().put(category("1", "Love")).put(category("2", "Friends")));

        // Setting the new flag on category 2 changes exactly one row.
        assertEquals(1, SmsCategoryTable.updateNewFlagtoCategory("2", "true"));

        List<SmsCategoryTableRowStructure> rows = SmsCategoryTable.getAllCategories();
        // Category 1 keeps its default, and the remaining checks show the other fields of category
        // 2 are left untouched.
        assertEquals("false", rows.get(0).getIsNewCategory());
        assertEquals("true", rows.get(1).getIsNewCategory());
        assertEquals("false", rows.get(1).getisCategoryFiltered());
        assertEquals("true", rows.get(1).getVisible());
        assertEquals("Friends", rows.get(1).getCategoryName());
    }
}
