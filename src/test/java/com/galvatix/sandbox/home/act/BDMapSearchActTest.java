/*
 * Tests BDMapSearchAct end to end. Typing fills a suggestion list, the search button fills the
 * result list, and clicking a result returns it as the activity result and stores it in history. A
 * second instance shows that history, and its footer clears it. A second test expects the search
 * button with an empty keyword to throw ClassNotFoundException, and then checks that typing still
 * brings suggestions.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.home.bean.SearchResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class BDMapSearchActTest {

    @Test
    public void typedKeywordShowsSuggestionsAndAPickedResultIsReturnedAndKept() throws Exception {
        // History is cleared first, so the second activity's history list holds only this test's
        // pick.
        DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao().deleteAll();
        BDMapSearchAct act = Robolectric.buildActivity(BDMapSearchAct.class).setup().get();
        EditText input = act.findViewById(R.id.map_search_key_word);
        input.setText("人民");
        ListView suggestions = act.findViewById(R.id.map_search_suggestion_list);
        // Typing alone starts the suggestion request, and rows arrive asynchronously, so the test
        // waits until the adapter holds three.
        MainActTest.waitFor(() -> suggestions.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, suggestions.getVisibility());

        input.setText("西湖");
        // The result list only becomes visible once the search's results arrive, so the test waits
        // for it.
        act.findViewById(R.id.map_search_button).performClick();
        ListView results = act.findViewById(R.id.map_search_result_list);
        MainActTest.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(1, results.getAdapter().getCount());
        shadowOf(results).performItemClick(0);
        ShadowActivity shadow = shadowOf(act);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The pick comes back under the key data as a parcelable SearchResultBean that carries its
        // name and point.
        SearchResultBean bean = shadow.getResultIntent().getParcelableExtra("data");
        assertEquals("西湖", bean.name);
        assertEquals(30.242865, bean.latLng.latitude, 1e-9);

        BDMapSearchAct again = Robolectric.buildActivity(BDMapSearchAct.class).setup().get();
        ListView history = again.findViewById(R.id.map_search_history_container);
        // The new instance loads history on start, so the earlier pick shows without any typing.
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("西湖", ((common.SearchAtyHistoryEntity) history.getAdapter().getItem(0)).getName());
        // Position 1 is a footer after the single history row, and being disabled keeps it from
        // acting as a history row.
        assertFalse("the footer row is no history item", history.getAdapter().isEnabled(1));
        // getView builds the footer directly, and clicking its clear button empties the history
        // and hides the whole list as GONE, not INVISIBLE.
        history.getAdapter().getView(1, null, history).findViewById(R.id.map_search_history_footer_clear).performClick();
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void emptyKeywordIsRefusedThroughItsHiddenMessageClassAndTypingSuggestsAgain() throws Exception {
        BDMapSearchAct act = Robolectric.buildActivity(BDMapSearchAct.class).setup().get();
        try {
            // The click handler's exception propagates out of performClick to the test.
            act.findViewById(R.id.map_search_button).performClick();
            fail("the message class is hidden");
        } catch (Exception e) {
            assertTrue(e instanceof ClassNotFoundException);
        }
        ((EditText) act.findViewById(R.id.map_search_key_word)).setText("人民");
        ListView suggestions = act.findViewById(R.id.map_search_suggestion_list);
        MainActTest.waitFor(() -> suggestions.getAdapter().getCount() == 3);
    }
}
