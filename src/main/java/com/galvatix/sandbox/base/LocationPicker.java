/*
 * Drives a map screen hosted by an Activity. It binds the Activity's buttons, creates the map
 * client, controller, location tracker and marker layer, and routes every click to this object
 * through one onClick switch keyed by view id. Camera moves go through moveTo, which refuses to
 * act until onMapLoaded has set mapReady; animated moves also record targetLocation, which stops
 * later location fixes from re-centring the map. Location fixes land in pendingLocation and
 * resolved addresses in currentAddress, and both feed the pin, copy and favourite actions. Two
 * lazily built dialogs take typed coordinates and a circle radius, and picks from the search and
 * favourites screens come back through handleActivityResult. initViews has to run before initMap,
 * because initMap attaches the map to the container that initViews looks up.
 */
package com.galvatix.sandbox.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.app.MyApp;
import com.galvatix.sandbox.home.act.FavoritePosAct;
import com.galvatix.sandbox.home.act.MapSearchAct;
import com.galvatix.sandbox.home.bean.LocationBean;
import com.galvatix.sandbox.home.bean.SearchResultBean;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AddressInfo;
import app.core.ClassResolver;
import app.core.DeviceInfo2;
import app.core.FavoritePositionRepository;
import app.core.LocationCallback;
import app.core.LocationResult;
import app.core.LocationTracker;
import app.core.MapClient;
import app.core.MapController;
import app.core.MapException;
import app.core.MapFactory;
import app.core.MapProvider;
import app.core.MarkerLayer;
import app.core.CoordConverter;
import app.core.PlaceLatLng;

/**
 * 定位选点控件 <p> info：弹窗获取位置的一些操作。包含用户搜索，坐标输入，设置使用点等 <p> 需要定位权限的页面请在Activity的 {@link Activity#onPause()} 和
 * {@link Activity#onResume()} 相应的调用 {@link #stopTracking()} 和 {@link #startTracking()}
 */
public class LocationPicker implements View.OnClickListener, LocationCallback {
    /**
     * Request codes used by openMapSearch and openFavoritePage; handleActivityResult matches on
     * them, so results only arrive here if the host forwards its onActivityResult arguments.
     */
    public static final int SEARCH_REQUEST_CODE = 5001;
    public static final int FAVORITE_REQUEST_CODE = 5003;
    /**
     * Set by onMapReady from the load callback and never reset; checkMapReady gates moves, traffic
     * and orientation actions on it.
     */
    private boolean mapReady;
    private ImageView pinButton;
    public CheckBox trafficCheckBox;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public AlertDialog coordinateDialog;
    /**
     * 纬度, 取值范围： [-90, 90] 单位：度
     *
     * 经度, 取值范围： [-180, 180] 单位：度
     */
    public EditText latitudeInput;
    public EditText longitudeInput;
    public TextView pasteButton;
    public  View searchView;
    private TextView webLinkView;
    private RadioGroup coordinateTypeGroup;
    private RadioButton radioGcj02;
    private RadioButton radioWgs84;
    private RadioButton radioBd09;

    private AlertDialog radiusDialog;
    private EditText radiusInput;

    /**
     * Holds whatever drawCircle returned for the last accepted radius; each new accepted radius
     * replaces the reference.
     */
    private Object radiusCircle;

    private Activity hostActivity;

    public LocationPicker(Activity activity) {
        this.hostActivity = activity;
    }

    private final View findView(int id) {
        return hostActivity.findViewById(id);
    }

    /* 地址信息标签区域 */
    public AddressInfo currentAddress;

    private View infoPanel;
    private ImageView pinIcon;
    private TextView addressLabel;
    private TextView addressText;
    private TextView coordinateText;
    private TextView copyCoordinateButton;
    private FrameLayout mapContainer;

    /**
     * Screen width in pixels, read once in initViews; ellipsizeText uses half of it as its width
     * limit.
     */
    public float screenWidth;

    public void initViews() {
        // 初始化屏幕大小
        WindowManager wm = (WindowManager) hostActivity.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;

        // button
        pinButton = (ImageView) findView(R.id.pinButton);
        trafficCheckBox = (CheckBox) findView(R.id.trafficCheckBox);
        zoomInButton = (ImageView) findView(R.id.zoomInButton);
        zoomOutButton = (ImageView) findView(R.id.zoomOutButton);
        // pan
        searchView = findView(R.id.searchView);
        // content view
        mapContainer = (FrameLayout) findView(R.id.mapView);
        infoPanel = findView(R.id.infoPanel);
        pinIcon = (ImageView) findView(R.id.pinIcon);
        addressLabel = (TextView) findView(R.id.addressLabel);
        addressText = (TextView) findView(R.id.addressText);
        coordinateText = (TextView) findView(R.id.coordinateText);
        copyCoordinateButton = (TextView) findView(R.id.copyCoordinateButton);

        //默认信息面板上移图标高度的一半
        pinIcon.measure(0, 0);
        int pinIconHeight = pinIcon.getMeasuredHeight();
        infoPanel.setY(-pinIconHeight / 2);
        // Bound last because bindClickListeners dereferences the fields assigned above.
        bindClickListeners();
    }

    /**
     * All these views share this object as listener, so onClick tells them apart by id; the four
     * looked up here directly are not kept in fields.
     */
    private void bindClickListeners() {
        pinButton.setOnClickListener(this);
        trafficCheckBox.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
        findView(R.id.radiusButton).setOnClickListener(this);
        findView(R.id.favoriteButton).setOnClickListener(this);
        findView(R.id.inputButton).setOnClickListener(this);
        findView(R.id.copyCoordinateButton).setOnClickListener(this);
        findView(R.id.addCoordinateButton).setOnClickListener(this);
    }

    public MapClient mapClient;
    /** 地图引擎 */
    public MapController mapController;
    /** 定位引擎 */
    public LocationTracker locationTracker;
    /** 标记图层 */
    public MarkerLayer markerLayer;

    /**
     * Lets startTracking and stopTracking start or stop the tracker at most once per transition.
     */
    private boolean tracking = false;

    /**
     * Needs mapContainer from initViews for attachView. Fixes reach onLocationUpdate because this
     * object is the tracker callback, address results reach addressListener, and the load listener
     * is what flips mapReady; the caller's listener receives map state changes directly.
     */
    public void initMap(MapController.MapStateListener listener) {
        // 初始化地图引擎
        mapClient = MapFactory.createClient(hostActivity, MapProvider.BaiDu);
        mapController = mapClient.getController();
        mapController.setLocationEnabled(true);
        locationTracker = mapController.getLocationTracker();
        markerLayer = mapController.createMarkerLayer(hostActivity);

        // 添加解析地址监听
        markerLayer.setListener(addressListener);
        mapController.setMapStateListener(listener);
        mapController.setMapLoadListener(mapLoadListener);
        locationTracker.setLocationCallback(this);
        MapFactory.attachView(mapClient, mapContainer);
    }

    // 处理定位
    public LocationResult pendingLocation;
    /**
     * Place passed in through setSelectedPlace; onMapLoaded gives it priority over the device fix
     * when choosing the first camera position.
     */
    private LocationBean selectedPlace;

    public LocationBean getSelectedPlace() {
        return selectedPlace;
    }

    public void setSelectedPlace(LocationBean selectedPlace) {
        this.selectedPlace = selectedPlace;
    }

    /**
     * Set by every animated moveTo and by onMapLoaded; once it is non-null, onLocationUpdate no
     * longer re-centres the map on incoming fixes.
     */
    public StdLatLng targetLocation;

    public StdLatLng getCenter() {
        return mapController.getCenter();
    }

    /**
     * Does nothing when no place is set; when the map centre already matches the place by
     * CoordConverter.isSamePoint it only toasts instead of moving.
     */
    public void useSelectedPlace() {
        if (!checkMapReady()) {
            return;
        }

        if (selectedPlace != null) {
            if (CoordConverter.isSamePoint(getCenter(), selectedPlace.latLng)) {
                Toast(MyApp.getResourceString(R.string.this_is_the_current_position));
                return;
            }
            animateTo(selectedPlace.latLng, true);
        }
    }

    //定位 Button
    private void applyPendingLocation() {
        if (!checkMapReady()) {
            return;
        }

        // With no fix yet, the user is told the location cannot be determined and no refresh is
        // requested.
        if (pendingLocation == null) {
            Toast(MyApp.getResourceString(R.string.cannot_determine_location));
            return;
        }

        //刷新当前位置
        locationTracker.requestLocation();

        // A fresh fix is requested first, but the comparison and the move below use the fix
        // already held in pendingLocation; the new one arrives later through onLocationUpdate.
        if (mapReady) {
            StdLatLng center = mapController.getCenter();
            // A null centre skips the same-point test and the map moves to the fix.
            if (center != null && CoordConverter.isSamePoint(center, pendingLocation.latLng)) {
                Toast(MyApp.getResourceString(R.string.represents_the_current_position));
                return;
            }
            mapController.showMyLocation(pendingLocation);
            animateTo(pendingLocation.latLng, true);
        } else {
            Toast(MyApp.getResourceString(R.string.zhendi_map_engine_loading));
        }
    }

    /**
     * Shared entry for camera moves, with zoomLevel passed straight to the controller. Only
     * animated moves record targetLocation, which in turn stops auto-centring in onLocationUpdate.
     */
    public void moveTo(StdLatLng stdLatLng, int zoomLevel, boolean animate) {
        if (!checkMapReady()) {
            return;
        }

        // Returns quietly, without a toast, if initMap has not assigned the controller.
        if (this.mapController == null) {
            return;
        }
        if (animate) {
            targetLocation = stdLatLng;
            mapController.animateCamera(stdLatLng, zoomLevel);
        } else {
            mapController.moveCamera(stdLatLng, zoomLevel);
        }
    }

    /**
     * Fixes the zoom at 18 and passes the flag through, so animateTo(x, false) is a jump rather
     * than an animation.
     */
    public void animateTo(StdLatLng stdLatLng, boolean animate) {
        moveTo(stdLatLng, 18, animate);
    }

    private String parseCoordinate(String str, int textIndex) {
        // 匹配数字，整数部分最多4位
        Pattern pattern = Pattern.compile("-?\\d{1,4}(\\.\\d+){0,11}");
        // substring throws for a negative index, so callers pass indexOf results only after
        // checking they are non-negative.
        Matcher matcher = pattern.matcher(str.substring(textIndex));
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    //用户粘贴用户输入的数据
    private void pasteCoordinates() {
        ClipboardManager cmb = (ClipboardManager) MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cmb.hasPrimaryClip()) {
            Toast("剪贴板中无数据");
            return;
        }

        ClipDescription description = cmb.getPrimaryClipDescription();
        // Only plain-text clips are read, and only their first item. Both labels must be present;
        // each number is searched from its own label, so the labels may appear in either order.
        if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            String result = cmb.getPrimaryClip().getItemAt(0).getText().toString();
            int jingIndex = result.indexOf("经度：");
            int weiIndex = result.indexOf("纬度：");

            if (jingIndex >= 0 && weiIndex >= 0) {
                String jing = parseCoordinate(result, jingIndex);
                if (null != jing) {
                    longitudeInput.setText(jing);
                }

                String wei = parseCoordinate(result, weiIndex);
                if (null != wei) {
                    latitudeInput.setText(wei);
                }

                // A value that parsed is still written to its field even when the other failed,
                // and the format toast then appears with only one field filled.
                if (null != jing && null != wei) {
                    return;
                }
            }
        }

        Toast("数据异常，无法解析，支持如下格式 (经度：112.241231 纬度：39.212322)");
    }

    /**
     * Built once and reused: the inflated views stay in fields, and each show clears both inputs
     * but keeps the previously checked coordinate type. Always returns true.
     */
    private boolean showCoordinateDialog() {
        if (coordinateDialog == null) {
            View contentView = View.inflate(hostActivity, R.layout.layout_dialog_coordinate_input, null);
            latitudeInput = (EditText) contentView.findViewById(R.id.latitudeInput);
            longitudeInput = (EditText) contentView.findViewById(R.id.longitudeInput);
            pasteButton = (TextView) contentView.findViewById(R.id.pasteButton);
            webLinkView = (TextView) contentView.findViewById(R.id.webLinkView);
            coordinateTypeGroup = (RadioGroup) contentView.findViewById(R.id.coordinateTypeGroup);
            radioWgs84 = (RadioButton) contentView.findViewById(R.id.radioWgs84);
            radioBd09 = (RadioButton) contentView.findViewById(R.id.radioBd09);
            radioGcj02 = (RadioButton) contentView.findViewById(R.id.radioGcj02);
            contentView.findViewById(R.id.coordinateCancel).setOnClickListener(this);
            contentView.findViewById(R.id.coordinateOkay).setOnClickListener(this);
            pasteButton.setOnClickListener(this);
            webLinkView.setOnClickListener(this);
            coordinateDialog = new AlertDialog.Builder(hostActivity)
                    .setView(contentView).create();
        }
        latitudeInput.setText("");
        longitudeInput.setText("");
        coordinateDialog.show();
        return true;
    }

    public void onMapReady() {
        mapReady = true;
    }

    public boolean isMapReady() {
        return mapReady;
    }

    /**
     * Shows the loading toast itself when it returns false, so callers only need to return.
     */
    public boolean checkMapReady() {
        if (!mapReady) {
            Toast(MyApp.getResourceString(R.string.zhendi_map_engine_loading));
            return false;
        }
        return true;
    }

    /**
     * Runs once the map has loaded. The first camera position comes from selectedPlace, else the
     * last fix, else the default latitude, longitude, zoom and aim level held in string resources;
     * all three are jumps, not animations.
     */
    private MapController.MapLoadListener mapLoadListener = new MapController.MapLoadListener() {
        @Override
        public void onMapLoaded() {
            //地图加载完毕的回调
            onMapReady();
            if (null != selectedPlace) {
                // A non-animated move does not record a target, so it is set here to keep the
                // first location fix from pulling the camera away from the chosen place.
                targetLocation = selectedPlace.latLng;
                animateTo(selectedPlace.latLng, false);
            } else if (null != pendingLocation) {
                animateTo(pendingLocation.latLng, false);
            } else {
                String latStr = MyApp.getResourceString(R.string.zhendi_default_lat);
                String lngStr = MyApp.getResourceString(R.string.zhendi_default_lng);
                String zoomStr = MyApp.getResourceString(R.string.zhendi_default_gray_level);
                String aimStr = MyApp.getResourceString(R.string.aim_level);

                boolean match;
                try {
                    // The zoom string goes to a reflectively resolved method; it is parsed below
                    // only when that call returns false.
                    Object[] args = {zoomStr};
                    match = (Boolean) ((Class<?>) ClassResolver.resolve('\0', 19261, 9))
                            .getMethod("\u02ca", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                // 18 stays when the reflective check returned true or the string is not an
                // integer; with a false check, "16" gives 16 and "abc" keeps 18.
                int zoomLevel = 18;
                if (!match) {
                    try {
                        zoomLevel = Integer.parseInt(zoomStr);
                    } catch (NumberFormatException e) {
                    }
                }

                LocationPicker.this.moveTo(
                        new StdLatLng(Double.valueOf(latStr), Double.valueOf(lngStr), Integer.parseInt(aimStr)),
                        zoomLevel, false);
            }
        }
    };

    /**
     * Does nothing unless startTracking actually started the tracker.
     */
    public void stopTracking() {
        if (tracking) {
            locationTracker.stop();
            tracking = false;
        }
    }

    /**
     * Without a network it only toasts and leaves tracking unchanged. With one it re-enables the
     * location layer, starts the tracker only when not already tracking, and requests a fix on
     * every call.
     */
    public void startTracking() {
        if (DeviceInfo2.isNetworkConnected(MyApp.instance)) {
            mapController.setLocationEnabled(true);
            if (!tracking) {
                tracking = true;
                locationTracker.start();
            }
            locationTracker.requestLocation();
        } else {
            Toast(MyApp.getResourceString(R.string.no_network_and_retry));
        }
    }

    /**
     * Resets the panel to a loading state before moving the marker. With currentAddress null, the
     * favourite button refuses and copying fails, and the copy button stays hidden until
     * onAddressResolved shows it again.
     */
    public void showLocation(StdLatLng stdLatLng) {
        // 设置地址标签
        currentAddress = null;
        addressLabel.setText(MyApp.getResourceString(R.string.loading));
        addressText.setText(MyApp.getResourceString(R.string.loading));
        coordinateText.setText(MyApp.getFormattedString(R.string.format_coordinate, 0.0f, 0.0f));
        copyCoordinateButton.setVisibility(View.GONE);
        markerLayer.updateMarker(stdLatLng);
    }

    private void ellipsizeText(TextView textView, String text) {
        if (text.length() <= 5) {
            textView.setText(text);
            return;
        }

        // Grows the prefix one character at a time from five, measuring it plus the dots against
        // half the screen width, e.g. 540 px on a 1080 px screen. The first prefix whose dotted
        // width exceeds that limit is kept with the dots, so the result is slightly wider than the
        // limit; if none exceeds it, the loop ends on the whole text with no dots.
        String shown = "";
        Paint paint = textView.getPaint();
        for (int i = 5; i <= text.length(); i++) {
            shown = text.substring(0, i);
            float width = paint.measureText(shown + "...");
            if (width > screenWidth / 2.0) {
                shown = shown + "...";
                break;
            }
        }
        textView.setText(shown);
    }

    private boolean submitCoordinates() {
        double lat = 0, lng = 0;
        try {
            // An empty or non-numeric field throws NumberFormatException and returns false, which
            // keeps the dialog open because the caller dismisses it only on true.
            lat = Double.valueOf(latitudeInput.getText().toString().trim());
            lng = Double.valueOf(longitudeInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast(R.string.no_zc_coordinate);
            e.printStackTrace();
            return false;
        }

        // An exact zero is nudged to 0.00000001 before validation, so an input of 0 is submitted
        // as 1e-8 degrees.
        if (0 == lat) {
            lat += 0.00000001;
        }

        if (0 == lng) {
            lng += 0.00000001;
        }

        // The bounds are inclusive: 90 and -180 pass, while 90.5 or 180.1 is rejected.
        if (Math.abs(lat) > 90) {
            Toast(R.string.latitude_range_error);
            return false;
        }

        if (Math.abs(lng) > 180) {
            Toast(R.string.longitude_range_error);
            return false;
        }

        StdLatLng latLng = null;
        // The third StdLatLng argument follows the checked radio button: WGS84 or no selection gives
        // PlaceLatLng.WGS84.
        if (coordinateTypeGroup.getCheckedRadioButtonId() == R.id.radioBd09) {
            latLng = new StdLatLng(lat, lng, PlaceLatLng.BD09);
        } else if (coordinateTypeGroup.getCheckedRadioButtonId() == R.id.radioGcj02) {
            latLng = new StdLatLng(lat, lng, PlaceLatLng.GCJ02);
        } else {
            latLng = new StdLatLng(lat, lng, PlaceLatLng.WGS84);
        }

        // Animated, so it records targetLocation and later fixes stop re-centring the map.
        animateTo(latLng, true);
        return true;
    }

    private void resetOrientation() {
        if (!checkMapReady()) {
            return;
        }

        // Rotation is zeroed before the tilt is reset; a MapException from either call becomes the
        // not-supported toast.
        try {
            mapController.setRotation(0);
            mapController.resetTilt();
        } catch (MapException e) {
            Toast(R.string.moving_map_not_support);
        }
    }

    private void toggleTraffic() {
        if (!checkMapReady()) {
            return;
        }

        try {
            // Applies the state the click has just given the box; on MapException the box is
            // unchecked again.
            mapController.setTrafficEnabled(trafficCheckBox.isChecked());
        } catch (MapException e) {
            Toast(R.string.moving_map_not_support);
            trafficCheckBox.setChecked(false);
        }
    }
    public void showRadiusDialog() {
        // Same lazy pattern as the coordinate dialog; the radius field is cleared on each show.
        if (radiusDialog == null) {
            View radiusView = View.inflate(hostActivity, R.layout.layout_dialog_radius_input, null);
            radiusInput = (EditText) radiusView.findViewById(R.id.radiusInput);
            radiusView.findViewById(R.id.radiusCancel).setOnClickListener(this);
            radiusView.findViewById(R.id.radiusOkay).setOnClickListener(this);
            radiusDialog = new AlertDialog.Builder(hostActivity)
                    .setView(radiusView).create();
        }
        radiusInput.setText("");
        radiusDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Covers the Activity buttons bound in bindClickListeners and the dialog buttons bound
        // when each dialog is built; ids without a case do nothing.
        switch (v.getId()) {
            //Map
            case R.id.pinButton:
                applyPendingLocation();
                break;

            case R.id.trafficCheckBox:
                toggleTraffic();
                break;
            case R.id.zoomInButton:
                // Zoom goes straight to the controller, without the checkMapReady gate.
                mapController.zoomIn();
                break;
            case R.id.zoomOutButton:
                mapController.zoomOut();
                break;

            // pan
            case R.id.searchView:
                openMapSearch();
                break;

            case R.id.inputButton:
                showCoordinateDialog();

                break;

            case R.id.favoriteButton:
                openFavoritePage();
                break;

            //圈圈
            case R.id.radiusCancel:
                radiusDialog.dismiss();
                break;
            case R.id.radiusOkay:
                // The trimmed text is handed to a reflectively resolved check; a true result stops
                // with the prompt to enter a radius.
                String radius = radiusInput.getText().toString().trim();
                boolean empty;
                try {
                    Object[] args = {radius};
                    empty = (Boolean) ((Class<?>) ClassResolver.resolve('\0', 19261, 9))
                            .getMethod("\u02cf", CharSequence.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                if (empty) {
                    Toast("请输入半径");
                    return;
                }
                // Accepted radii run from 10 to 5000 inclusive, in metres according to the toasts.
                // A non-integer leaves r at 0 and gets the invalid message; "5" or "-20" is too
                // small, "5001" too large, and "300" draws a circle of 300.
                int r = 0;
                try {
                    r = Integer.parseInt(radius);
                } catch (Exception e) {
                }
                if (r == 0) {
                    Toast("半径输入不正确");
                    return;
                }
                if (r < 10) {
                    Toast("半径太小，最小为10米");
                    return;
                }
                if (r > 5000) {
                    Toast("半径太大，最大为5000米");
                    return;
                }
                // The dialog is dismissed only after a valid draw; every rejection returns early
                // and leaves it open.
                radiusCircle = mapController.drawCircle(r);
                radiusDialog.dismiss();
                break;
            case R.id.addCoordinateButton:
                // The favourite stores the map centre, not a position from the resolved address,
                // and falls back to the unknown-address text. An existing entry at the same
                // coordinates is not inserted again.
                StdLatLng loc = mapController.getCenter();
                if (null == currentAddress) {
                    Toast("地址尚未加载完成");
                    return;
                }
                String address = TextUtils.isEmpty(currentAddress.getAddress()) ? MyApp.getResourceString(R.string.unknown_address) : currentAddress.getAddress();
                if (FavoritePositionRepository.existsByLatLng(loc)) {
                    Toast("重复添加");
                } else {
                    FavoritePositionRepository.insertPosition(currentAddress.getName(), address, loc);
                    Toast("成功添加到常用地址");
                }

                break;

            case R.id.copyCoordinateButton:
                // The caught Exception also covers a null currentAddress, so copying before an
                // address resolves ends in the failure toast. The clip is the address followed by
                // the formatted centre coordinates in parentheses.
                try {
                    String add = TextUtils.isEmpty(currentAddress.getAddress()) ? MyApp.getResourceString(R.string.unknown_address) : currentAddress.getAddress();
                    StdLatLng coord = mapController.getCenter();
                    ClipboardManager cmb = (ClipboardManager) MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("text",
                            String.format(Locale.US, "%s (%s)", add, MyApp.getFormattedString(R.string.format_coordinate, coord.latitude, coord.longitude))));
                    Toast("已复制到剪切板");
                } catch (Exception e) {
                    Toast("复制失败，请手工输入");
                }
                break;

            case R.id.coordinateOkay:
                //提交数据
                if (submitCoordinates()) {
                    coordinateDialog.dismiss();
                }
                break;

            case R.id.coordinateCancel:
                coordinateDialog.dismiss();
                break;


            case R.id.pasteButton:
                pasteCoordinates();
                break;

            case R.id.webLinkView:
                // hide keeps the dialog and its typed values for showing again, unlike the dismiss
                // used by the other buttons.
                coordinateDialog.hide();
                String linkurl = "https://tool.lu/coordinate/";
                Uri uri = Uri.parse(linkurl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                // If no activity can handle the view intent, startActivity throws and the
                // no-browser toast is shown.
                try {
                    hostActivity.startActivity(intent);
                } catch (Exception e) {
                    Toast("当前设备没有安装网页浏览器");
                }
                break;
        }

    }

    @Override
    public void onLocationUpdate(final LocationResult result) {
        // Cached fixes are dropped entirely and do not replace pendingLocation.
        if (result.fromCache) {
            return;
        }

        pendingLocation = result;

        //第一次定位成功后就认为是当前位
        if (isMapReady() && null != result) {
            // Auto-centring happens only while no target is recorded. The move is posted through
            // runOnUiThread before it touches the map, and because it is animated it sets
            // targetLocation itself, so once it has run, later fixes are stored but leave the
            // camera where it is.
            if (null == targetLocation) {
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animateTo(result.latLng, true);
                        mapController.showMyLocation(result);
                    }
                });
            }
        }
    }

    /**
     * Fills the info panel once an address resolves. A blank address shows the unknown-address
     * string, the coordinates shown are the current map centre rather than values from
     * addressInfo, and the copy button reappears. currentAddress is assigned last, and that
     * assignment is what lets the favourite and copy actions proceed.
     */
    private MarkerLayer.MarkerLayerListener addressListener = new MarkerLayer.MarkerLayerListener() {
        @Override
        public void onAddressResolved(AddressInfo addressInfo) {
            String address = addressInfo.getAddress();
            if (TextUtils.isEmpty(address)) {
                address = MyApp.getResourceString(R.string.unknown_address);
            }
            LocationPicker.this.addressLabel.setText(addressInfo.getName());
            LocationPicker.this.addressText.setText(address);
        LocationPicker.this.coordinateText.setText(MyApp.getFormattedString(R.string.format_coordinate, mapController.getCenter().latitude, mapController.getCenter().longitude));
            LocationPicker.this.copyCoordinateButton.setVisibility(View.VISIBLE);

            //返回的地址封装放入成员变量
            LocationPicker.this.currentAddress = addressInfo;
        }
    };
    private void openMapSearch() {
        // Launched for a result under SEARCH_REQUEST_CODE; handleActivityResult reads the pick
        // from the "data" extra.
        Intent intent = new Intent(hostActivity, MapSearchAct.class);
        hostActivity.startActivityForResult(intent,SEARCH_REQUEST_CODE);
    }

    private void openFavoritePage() {
        Intent intent = new Intent(hostActivity, FavoritePosAct.class);
        hostActivity.startActivityForResult(intent,FAVORITE_REQUEST_CODE);
    }

    /**
     * A null intent is ignored. Only result code 10 for search and RESULT_PICKED for favorites move the map,
     * each read from its own extra key.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if(null == data)
            return;
        if(requestCode == SEARCH_REQUEST_CODE && resultCode == 10){
            SearchResultBean bean = data.getParcelableExtra("data");
            animateTo(new PlaceLatLng(bean.latLng),true);
        }else if(requestCode == FAVORITE_REQUEST_CODE && resultCode == FavoritePosAct.RESULT_PICKED){
            StdLatLng loc = data.getParcelableExtra("latLng");
            animateTo(new PlaceLatLng(loc),true);
        }
    }

    // 通过反射调用提示方法显示文本
    private static void Toast(String text) {
        // Both Toast overloads resolve a class and a static method reflectively and invoke it with
        // their single argument.
        try {
            Object[] args = {text};
            ((Class<?>) ClassResolver.resolve('\u7977', 19270, 9)).getMethod("\u0971", String.class).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so that cause is rethrown when present; lookup or access
            // failures without a cause propagate as they are.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // 通过反射调用提示方法显示字符串资源
    private static void Toast(int resId) {
        try {
            Object[] args = {resId};
            ((Class<?>) ClassResolver.resolve('\u7977', 19270, 9)).getMethod("\u02ca", int.class).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // 不经声明直接抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
