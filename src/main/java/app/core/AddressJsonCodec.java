/*
 * Converts between a JSON object holding one named array of address records and a List of
 * AddressEntry objects. parseAddressList reads each element's "address" and "note" strings into a
 * new AddressEntry. toJson asks each entry for its own JSON text and wraps the pieces under the
 * given key.
 */
package app.core;

import com.galvatix.sandbox.home.bean.AddressEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressJsonCodec {
    public static List parseAddressList(String key, String yourJsonStr) {
        if (yourJsonStr != null) {
            List addressList = new ArrayList();
            try {
                // Entries are added in array order. A missing key, a non-object element or a
                // missing field throws JSONException, which is caught below, so the caller gets
                // the entries read before the failure.
                JSONArray jsonArrayData = new JSONObject(yourJsonStr).getJSONArray(key);
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    JSONObject temp = jsonArrayData.getJSONObject(i);
                    String address = temp.getString("address");
                    String note = temp.getString("note");
                    addressList.add(new AddressEntry()
                            .setAddress(address)
                            .setNote(note));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return addressList;
        } else {
            return null;
        }
    }

    public static String toJson(String key, List addressList) {
        // With no entries, the replace below would overwrite the '[' instead of a trailing comma.
        if (addressList == null || addressList.size() <= 0) {
            return null;
        }
        StringBuffer tempBuf = new StringBuffer();
        tempBuf.append("{\"" + key + "\":[");
        Iterator iterator = addressList.iterator();
        while (iterator.hasNext()) {
            AddressEntry entity = (AddressEntry) iterator.next();
            tempBuf.append(entity.toJson() + ",");
        }
        // Each entry was followed by a comma, so the last comma becomes the closing brackets;
        // entries A and B give {"key":[A,B]}.
        tempBuf.replace(tempBuf.length() - 1, tempBuf.length(), "]}");
        return tempBuf.toString();
    }
}
