/*
 * Obtains the system sensor manager from the given context and keeps it, then looks up the default
 * gyroscope only when a manager is returned.
 */
package com.qualevik.sdk.face;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;

public class Motion {

    private SensorManager sensorManager;

    public Motion(Context context) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
    }

}
