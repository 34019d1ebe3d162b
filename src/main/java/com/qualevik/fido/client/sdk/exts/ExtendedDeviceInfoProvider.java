/*
 * Builds a JSON snapshot of the device's mobile carriers, non-loopback IP addresses, Wi-Fi
 * connection and performance data, and returns it as a Bundle extension when a store setting
 * enables it. getBundle is the entry point. It reads the setting from the store obtained from
 * ExtensionDispatcher, then buildDeviceInfoJson calls the three collectors and serializes the
 * result with Gson. Each collector checks runtime permissions through hasPermission and falls back
 * to an empty array or null rather than failing, so a missing permission or service only leaves
 * that part out of the JSON. Carrier details come from buildCarrier, once per active subscription
 * on newer platforms.
 */
package com.qualevik.fido.client.sdk.exts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Carrier;
import com.qualevik.fido.client.sdk.model.ExtendedDeviceInfo;
import com.qualevik.fido.client.sdk.model.PerformanceInfo;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects carrier, IP address, Wi-Fi and performance details into a JSON extension when the store
 * setting "com.qualevik.sdk.deviceInfo.ext" is true.
 */
public class ExtendedDeviceInfoProvider implements ExtensionProvider {
    /**
     * Obtained once when the provider is constructed; getBundle reads its enable flag from it on
     * every call.
     */
    ExtensionStore store = ExtensionDispatcher.getHandler();

    /**
     * Returns one Carrier per active subscription, or an empty array (never null) when there is no
     * telephony service, READ_PHONE_STATE is not granted, or no subscriber id is available.
     */
    private Carrier[] getCarriers() {
        List<Carrier> carriers = new ArrayList<>();

        try {
            TelephonyManager telephonyManager = (TelephonyManager) SdkContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    String subscriberId = telephonyManager.getSubscriberId();
                    if (subscriberId != null && !subscriberId.isEmpty()) {
                        // Location permission is read once here and passed down; buildCarrier
                        // queries cell details only when it is granted.
                        boolean hasLocation = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                        // From API 24 each active subscription gets its own TelephonyManager
                        // through createForSubscriptionId, so two active subscriptions yield two
                        // carriers and a null subscription list yields none. Older versions report
                        // only the default subscription.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            SubscriptionManager subscriptionManager = SubscriptionManager.from(SdkContext.getInstance().getContext());
                            if (subscriptionManager != null) {
                                List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
                                if (subscriptionInfos != null) {
                                    for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                                        carriers.add(buildCarrier(telephonyManager.createForSubscriptionId(subscriptionInfo.getSubscriptionId()), hasLocation));
                                    }
                                }
                            }
                        } else {
                            carriers.add(buildCarrier(telephonyManager, hasLocation));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside buildCarrier, ends collection but keeps
            // the carriers already added, so the returned array may be partial.
            SdkLogger.warn("Extended Device Info: Failed to get carrier information");
            // Ignore it
        }

        return carriers.toArray(new Carrier[carriers.size()]);
    }

    /**
     * Lists every non-loopback address on every network interface. If enumeration throws, it
     * returns what was collected before the failure, as an array that is never null.
     */
    private com.qualevik.fido.client.sdk.model.IPAddress[] getIPAddresses() {
        List<com.qualevik.fido.client.sdk.model.IPAddress> ipAddresses = new ArrayList<>();

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> inetAddresses = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress inetAddress : inetAddresses) {
                    if (!inetAddress.isLoopbackAddress()) {
                        String inetAddressString = inetAddress.getHostAddress();
                        // A colon marks an IPv6 literal. For example, "fe80::1a2b%wlan0" is cut at
                        // the percent sign and upper-cased to "FE80::1A2B", while an IPv4 literal
                        // passes through unchanged.
                        boolean isIPv4 = inetAddressString.indexOf(':') < 0;
                        if (!isIPv4) {
                            int percentIdx = inetAddressString.indexOf('%');
                            if (percentIdx >= 0) {
                                inetAddressString = inetAddressString.substring(0, percentIdx);
                            }
                            inetAddressString = inetAddressString.toUpperCase();
                        }

                        com.qualevik.fido.client.sdk.model.IPAddress ipAddress = new com.qualevik.fido.client.sdk.model.IPAddress();
                        // Ids join the interface name with a family suffix, such as "wlan0_ip4" or
                        // "wlan0_ipv6". An interface with several addresses of one family produces
                        // repeated ids.
                        ipAddress.setId(networkInterface.getName() + (isIPv4 ? "_ip4" : "_ipv6"));
                        ipAddress.setAddress(inetAddressString);
                        ipAddresses.add(ipAddress);
                    }
                }
            }
        } catch (Exception e) {
            // Ignore it
        }

        return ipAddresses.toArray(new com.qualevik.fido.client.sdk.model.IPAddress[ipAddresses.size()]);
    }

    /**
     * Returns null when ACCESS_WIFI_STATE is not granted or the Wi-Fi service is unavailable; by
     * default Gson then leaves the field out of the JSON.
     */
    private com.qualevik.fido.client.sdk.model.WifiInfo getWifiInfo() {
        com.qualevik.fido.client.sdk.model.WifiInfo wi = null;

        if (hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) SdkContext.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wi = new com.qualevik.fido.client.sdk.model.WifiInfo();

                android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                wi.setMacAddress(wifiInfo.getMacAddress());
                wi.setRSSI(wifiInfo.getRssi());
                wi.setSSID(wifiInfo.getSSID());
            }
        }

        return wi;
    }

    /**
     * Returns null unless the store setting parses as true (case-insensitive; a missing value
     * defaults to "false"). Otherwise it returns a Bundle holding the whole device snapshot as one
     * JSON string under a single key. Data is collected afresh on each call and the AuthRequest is
     * not consulted.
     */
    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        Bundle bundle = null;

        // Include if document setting is true
        if (Boolean.parseBoolean(store.getStringOrDefault("com.qualevik.sdk.deviceInfo.ext", "false"))) {
            bundle = new Bundle();
            bundle.putString("com.qualevik.sdk.response.deviceInfo.ext", buildDeviceInfoJson());
        }

        return bundle;
    }

    /**
     * Runs the collectors in order and serializes with a new Gson instance. Performance data is
     * attached only when the SDK context already holds it; otherwise that field stays unset.
     */
    private String buildDeviceInfoJson() {
        ExtendedDeviceInfo deviceInfo = new ExtendedDeviceInfo();

        deviceInfo.setCarriers(getCarriers());
        deviceInfo.setIPAddresses(getIPAddresses());
        deviceInfo.setWifiInfo(getWifiInfo());
        PerformanceInfo performanceInfo = SdkContext.getInstance().getPerformanceInfo();
        if (performanceInfo != null) {
            deviceInfo.setPerformance(performanceInfo);
        }
        Gson gson = new Gson();
        String json = gson.toJson(deviceInfo);

        return json;
    }

    /**
     * Fills one Carrier from the given TelephonyManager. Nothing is caught here, so any exception
     * reaches the handler in getCarriers and stops collection of further carriers.
     */
    private Carrier buildCarrier(TelephonyManager telephonyManager, boolean hasLocation) {
        Carrier carrier = new Carrier();

        carrier.setName(telephonyManager.getNetworkOperatorName());
        // From API 26 the IMEI is preferred and the MEID is the fallback; if both are null or
        // empty, the device id stays unset. Older versions use the single legacy device id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String imei = telephonyManager.getImei();
            String meid = telephonyManager.getMeid();
            if (imei != null && !imei.isEmpty()) {
                carrier.setDeviceId(imei);
            } else if (meid != null && !meid.isEmpty()) {
                carrier.setDeviceId(meid);
            }
        } else {
            carrier.setDeviceId(telephonyManager.getDeviceId());
        }
        // The number is stored only when non-empty, so an unknown line number leaves the field
        // unset.
        String phoneNumber = telephonyManager.getLine1Number();
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            carrier.setPhoneNumber(telephonyManager.getLine1Number());
        }
        carrier.setCC(telephonyManager.getNetworkCountryIso());
        // The operator string is the MCC followed by the MNC. For example, "12345" splits into MCC
        // "123" and MNC "45", and a six-digit string gives a three-digit MNC.
        String str = telephonyManager.getNetworkOperator();
        if (str != null && !str.isEmpty()) {
            carrier.setMCC(str.substring(0, 3));
            carrier.setMNC(str.substring(3));
        }
        // Cell details are read only with location permission. The list is created on the first
        // cell, so when no cells are reported cellInfos stays unset rather than becoming an empty
        // array.
        if (hasLocation) {
            List<com.qualevik.fido.client.sdk.model.CellInfo> cellInfoArrayList = null;
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            for (CellInfo cellInfo : cellInfos) {
                if (cellInfoArrayList == null) {
                    cellInfoArrayList = new ArrayList<>();
                }
                com.qualevik.fido.client.sdk.model.CellInfo ci = null;
                // The type checks are exclusive, so at most one branch builds a model for each
                // cell. Each branch sets the type label and signal strength in dBm before the
                // type-specific identity fields.
                if (cellInfo instanceof CellInfoGsm) {
                    ci = new com.qualevik.fido.client.sdk.model.CellInfoGsm();
                    ci.setType("GSM");
                    CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                    ci.setdBm(cellInfoGsm.getCellSignalStrength().getDbm());
                    com.qualevik.fido.client.sdk.model.CellInfoGsm cigsm = (com.qualevik.fido.client.sdk.model.CellInfoGsm) ci;
                    // The ARFCN, BSIC, EARFCN and UARFCN getters exist only from API 24, so on
                    // older versions those fields keep their defaults.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cigsm.setARFCN(cellInfoGsm.getCellIdentity().getArfcn());
                        cigsm.setBSIC(cellInfoGsm.getCellIdentity().getBsic());
                    }
                    cigsm.setCID(cellInfoGsm.getCellIdentity().getCid());
                    cigsm.setLAC(cellInfoGsm.getCellIdentity().getLac());
                }
                if (cellInfo instanceof CellInfoLte) {
                    ci = new com.qualevik.fido.client.sdk.model.CellInfoLte();
                    ci.setType("LTE");
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    ci.setdBm(cellInfoLte.getCellSignalStrength().getDbm());
                    com.qualevik.fido.client.sdk.model.CellInfoLte cilte = (com.qualevik.fido.client.sdk.model.CellInfoLte) ci;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cilte.setEARFCN(cellInfoLte.getCellIdentity().getEarfcn());
                    }
                    cilte.setCI(cellInfoLte.getCellIdentity().getCi());
                    cilte.setPCI(cellInfoLte.getCellIdentity().getPci());
                    cilte.setTAC(cellInfoLte.getCellIdentity().getTac());
                }
                if (cellInfo instanceof CellInfoWcdma) {
                    ci = new com.qualevik.fido.client.sdk.model.CellInfoWcdma();
                    ci.setType("WCDMA");
                    CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                    ci.setdBm(cellInfoWcdma.getCellSignalStrength().getDbm());
                    com.qualevik.fido.client.sdk.model.CellInfoWcdma ciwcdma = (com.qualevik.fido.client.sdk.model.CellInfoWcdma) ci;
                    ciwcdma.setCID(cellInfoWcdma.getCellIdentity().getCid());
                    ciwcdma.setLAC(cellInfoWcdma.getCellIdentity().getLac());
                    ciwcdma.setPSC(cellInfoWcdma.getCellIdentity().getPsc());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ciwcdma.setUARFCN(cellInfoWcdma.getCellIdentity().getUarfcn());
                    }
                }
                if (cellInfo instanceof CellInfoCdma) {
                    ci = new com.qualevik.fido.client.sdk.model.CellInfoCdma();
                    ci.setType("CDMA");
                    CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                    ci.setdBm(cellInfoCdma.getCellSignalStrength().getDbm());
                    com.qualevik.fido.client.sdk.model.CellInfoCdma cicdma = (com.qualevik.fido.client.sdk.model.CellInfoCdma) ci;
                    // CDMA cells record the base station id, coordinates, network id and system
                    // id; no channel number is taken for them.
                    cicdma.setBasestationId(cellInfoCdma.getCellIdentity().getBasestationId());
                    cicdma.setLatitude(cellInfoCdma.getCellIdentity().getLatitude());
                    cicdma.setLongitude(cellInfoCdma.getCellIdentity().getLongitude());
                    cicdma.setNetworkId(cellInfoCdma.getCellIdentity().getNetworkId());
                    cicdma.setSystemId(cellInfoCdma.getCellIdentity().getSystemId());
                }
                // Only GSM, LTE, WCDMA and CDMA cells are mapped here; other cell types are skipped.
                if (ci == null) {
                    continue;
                }
                // Set after the type branches, so the registered flag applies to every mapped cell
                // whatever its type.
                ci.setRegistered(cellInfo.isRegistered());
                cellInfoArrayList.add(ci);
            }
            if (cellInfoArrayList != null) {
                carrier.setCellInfos(cellInfoArrayList.toArray(new com.qualevik.fido.client.sdk.model.CellInfo[cellInfoArrayList.size()]));
            }
        }

        return carrier;
    }

    /**
     * Below API 23 permissions are granted at install time, so the method returns true without
     * checking. From API 23 it asks the SDK context for the runtime grant.
     */
    private boolean hasPermission(String permission) {
        boolean result = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SdkContext.getInstance().getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }

        return result;
    }
}
