package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's suggestion search, whose server is not to be had. It answers from the small
 * place list below: the places whose name holds the keyword, in the city asked for ("全国" or an
 * empty city means anywhere). The answer reaches the listener on the main thread, as Baidu's does.
 */
public class SuggestionSearch {

    /** Name, city, district, latitude and longitude (BD09) of each place it knows. */
    private static final String[][] PLACES = {
            {"天安门", "北京市", "东城区", "39.915119", "116.403963"},
            {"北京站", "北京市", "东城区", "39.902842", "116.427049"},
            {"人民公园", "上海市", "黄浦区", "31.233466", "121.471183"},
            {"人民广场", "上海市", "黄浦区", "31.232781", "121.475524"},
            {"上海站", "上海市", "静安区", "31.249571", "121.455708"},
            {"人民公园", "成都市", "青羊区", "30.663016", "104.060467"},
            {"西湖", "杭州市", "西湖区", "30.242865", "120.149925"},
            {"杭州东站", "杭州市", "上城区", "30.290851", "120.212613"},
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword == null || option.keyword.isEmpty()) {
            return false;
        }
        boolean anywhere = option.city == null || option.city.isEmpty() || "全国".equals(option.city);
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (place[0].contains(option.keyword) && (anywhere || place[1].startsWith(option.city))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place[0];
                info.city = place[1];
                info.district = place[2];
                info.pt = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
                found.add(info);
            }
        }
        SuggestionResult result = new SuggestionResult(found);
        main.post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
