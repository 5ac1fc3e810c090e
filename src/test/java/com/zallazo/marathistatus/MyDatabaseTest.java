/*
 * Checks that MyDatabase.getStatuses returns a category's rows in their stored order, with markup
 * left in the text, and returns an empty list for a category id that has no rows.
 */
package com.zallazo.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    @Test
    public void getStatusesReturnsTheCategoryRowsInOrderAndNoneForAnEmptyCategory() {
        MyDatabase database = new MyDatabase(RuntimeEnvironment.getApplication());

        ArrayList<MenuClass> rows = database.getStatuses(2);
        assertEquals(3, rows.size());
        assertEquals("<b>खरा मित्र</b> संकटात ओळखला जातो.", rows.get(0).getName());
        assertEquals("मित्रांसोबतचे क्षण आयुष्यभर आठवतात.", rows.get(2).getName());

        // isEmpty would throw on null, so an unknown catid must give an empty list rather than
        // null.
        assertTrue(database.getStatuses(99).isEmpty());
    }
}
