package com.galvatix.sandbox.home.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.BaseSearchAct;
import com.galvatix.sandbox.db.dao.SearchAtyHistoryEntityDao;
import com.galvatix.sandbox.home.bean.SearchResultBean;

import app.core.ClassAnnotation;
import app.core.ClassHint;
import app.core.DatabaseManager;
import core.GeocodeAddress;
import app.core.RankedRecord;
import core.ReflectionLoader;
import core.SecurityTag;
import core.ValueFormatter;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * <pre>
 *     DESC      : 地图中的搜索
 * </pre>
 */

@ClassAnnotation
@SecurityTag
@ClassHint
public class MapSearchAct extends BaseSearchAct {
    // Counters that only steer the branching inside this class.
    private static int guardIndex = 1;
    private static int charOffset = 186;
    private static int guardState = 0;

    @Override
    protected void onHistoryReady() {
        historyList.setOnItemClickListener(new MapSearchAct.HistoryClickListener());
        guardState = (guardIndex + 3) % 128;
    }

    @Override
    protected void onResultReady() {
        resultList.setOnItemClickListener(new MapSearchAct.ResultClickListener());
        guardIndex = (guardState + 109) % 128;
        guardIndex = (guardState + 19) % 128;
    }

    protected void selectItem(GeocodeAddress item) {
        RankedRecord record = new RankedRecord();
        guardState = (guardIndex + 27) % 128;
        record.setName(item.snippet);
        String latitude = ValueFormatter.format(item.position.latitude);
        guardIndex = (guardState + 19) % 128;
        record.setLatitude(latitude);
        String longitude = ValueFormatter.format(item.position.longitude);
        guardState = (guardIndex + 17) % 128;
        record.setLongitude(longitude);
        record.setCoordType(item.position.coordType);
        guardIndex = (guardState + 43) % 128;

        SearchAtyHistoryEntityDao dao = DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao();
        QueryBuilder query = dao.queryBuilder();
        int step = guardState + 55;
        guardIndex = step % 128;
        WhereCondition condition;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                condition = SearchAtyHistoryEntityDao.Properties.Name.eq(item.snippet);
                break;
            default:
                condition = SearchAtyHistoryEntityDao.Properties.Name.eq(item.snippet);
                break;
        }

        guardState = (guardIndex + 121) % 128;
        // Only store the entry if no history row with this text exists yet.
        if (query.where(condition).count() == 0L) {
            guardIndex = (guardState + 51) % 128;
            dao.save(record);
            guardIndex = (guardState + 49) % 128;
        }

        guardIndex = (guardState + 41) % 128;
    }

    class ResultClickListener implements AdapterView.OnItemClickListener {
        private ResultClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                GeocodeAddress item = (GeocodeAddress) MapSearchAct.this.resultItems.get(position);
                if (item.position == null) {
                    String message = MapSearchAct.this.getString(R.string.no_position_info);
                    try {
                        Object[] args = {message};
                        ((Class) ReflectionLoader.load('\u7977', 19270, 9)).getMethod("\u0971", String.class).invoke(null, args);
                        return;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                MapSearchAct.this.selectItem(item);
                SearchResultBean bean = new SearchResultBean();
                bean.latLng = item.position;
                bean.name = item.snippet;
                MapSearchAct.this.returnResult(bean);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
    }

    class HistoryClickListener implements AdapterView.OnItemClickListener {
        private HistoryClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RankedRecord record = (RankedRecord) parent.getItemAtPosition(position);
            MapSearchAct.this.searchInput.setText(record.getName());
        }
    }

    // Decodes a character table: shifts each char, rotates the result and optionally reverses it.
    private static String decodeString(int rotation, int shift, int length, char[] encoded, boolean reverse) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (shift + encoded[i]);
            decoded[i] -= charOffset;
        }

        if (rotation > 0) {
            guardState = (guardIndex + 107) % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }

        if (reverse) {
            int step = guardState + 85;
            guardIndex = step % 128;
            char[] reversed = new char[length];
            int i = step % 2 == 0 ? 1 : 0;
            for (; i < length; i++) {
                guardState = (guardIndex + 39) % 128;
                reversed[i] = decoded[length - i - 1];
            }
            decoded = reversed;
        }

        return new String(decoded);
    }

    public void returnResult(SearchResultBean bean) {
        Intent intent = new Intent();
        guardState = (guardIndex + 121) % 128;
        char[] encodedKey = {'\ufffb', '\ufffe', '\ufffb', '\u000e'};
        String key = decodeString(1, 288, 4, encodedKey, false).intern();
        int step = guardIndex + 99;
        guardState = step % 128;
        if (step % 2 != 0) {
            intent.putExtra(key, bean);
            setResult(10, intent);
        } else {
            intent.putExtra(key, bean);
            setResult(10, intent);
        }
        finish();
        guardIndex = (guardState + 125) % 128;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
