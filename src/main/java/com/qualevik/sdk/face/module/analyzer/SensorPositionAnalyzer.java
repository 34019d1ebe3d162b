/*
 * Reports device tilt from motion sensors as an analyzer result. A background task looks up the
 * accelerometer and magnetometer, or a vendor orientation sensor if either is missing. The
 * per-frame analyze registers listeners once that task has finished. Each sensor event updates a
 * shared Bundle under the lock and wakes threads blocked in waitForResult, which the Bitmap
 * variant of analyze uses to wait for a first reading. Callers get copies of that Bundle, and stop
 * cancels init, wakes waiters and unregisters the listener.
 */
package com.qualevik.sdk.face.module.analyzer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.face.CameraTools;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.module.Analyzer;
import com.qualevik.sdk.face.util.TaskExecutor;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class SensorPositionAnalyzer extends Analyzer implements SensorEventListener {

    
    /**
     * Latest readings under result.sensor.* keys, written by sensor events and copied out by both
     * analyze variants while holding lock.
     */
    private Bundle result = new Bundle();

    /**
     * Guards result and is the monitor that sensor events notify and waitForResult waits on.
     */
    private final Object lock = new Object();
    private Future<Boolean> initTask;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private Sensor samsungOrientationSensor;
    /**
     * Sensor type of the fallback orientation sensor, set only when one is found; onSensorChanged
     * matches incoming event types against it.
     */
    private int samsungOrientationType;
    private float[] accelerometerValues;
    private float[] magnetometerValues;
    private float[] orientationValues;
    /**
     * Static, so it is shared by all instances; only the init task writes it, and
     * isSensorAvailable reads it.
     */
    private static boolean sensorAvailable = true;

    private final Context context;
    private final boolean portrait;


    public SensorPositionAnalyzer(Context context, int displayRotation) {
        this.context = context;
        int deviceOrientation = CameraTools.getDeviceOrientation(displayRotation);
        // Portrait when the device orientation is 0 or 180 degrees; for example 90 gives
        // landscape. The flag decides whether pitch and roll are swapped.
        portrait = deviceOrientation == 0 || deviceOrientation == 180;
    }

    @Override
    public String getName() {
        return "position";
    }

    @Override
    public void analyze(YUV image, Bundle previousResults, AnalyzerCallback callback) {
        // Called on every frame. Registration waits for the background init, and the callback gets
        // a copy of the current readings, which later sensor events do not change.
        registerListeners();
        if(callback != null) {
            Bundle snapshot;
            synchronized (lock) {
                snapshot = new Bundle(result);
            }
            callback.onAnalysisComplete(getName(), snapshot, image);
        }
    }

    @Override
    public Bundle analyze(YUV image, Bundle previousResults) {
        // Returns null; frame readings are delivered only through the callback variant.
        return null;
    }

    @Override
    public Bundle analyze(Bitmap image) {
        try {
            // Waits in total at most about 3 s (1 s wait, 1 s sleep, 1 s wait). Exceptions are
            // swallowed and a copy of the current readings is returned; it may be empty if no
            // reading arrived.
            if(!waitForResult(1000L)) {
                Thread.sleep(1000L);
                waitForResult(1000L);
            }
        } catch(Exception e) {}
        synchronized (lock) {
            return new Bundle(result);
        }
    }

    @Override
    public void onConfigurationChanged(Bundle results) {}

    @Override
    public void onImageSizeChanged(int width, int height) {}

    @Override
    public void onSensorChanged(SensorEvent event) {

        // ok stays true only for events from the tracked sensors; any other type returns before
        // result is touched.
        boolean ok = true;
        float[] data = event.values;
        int type = event.sensor.getType();
        if(type == Sensor.TYPE_ACCELEROMETER) {
            // Values are cloned so that later events cannot change the stored readings.
            accelerometerValues = data.clone();
        } else if(type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = data.clone();
        } else if(type == samsungOrientationType) {
                orientationValues = data.clone();
        } else {
            ok = false;
        }

        if(!ok)
            return;

        synchronized (lock) {

        // The accelerometer and magnetometer pair takes precedence; the orientation branch runs
        // only while either of those readings is still missing.
        if(accelerometerValues != null && magnetometerValues != null) {
            float R[] = new float[9];
            float I[] = new float[9];

            // getRotationMatrix returns false when no matrix can be derived, for example in free
            // fall, and then every stored reading is cleared.
            ok = SensorManager.getRotationMatrix(R, I, accelerometerValues, magnetometerValues);
            if (ok) {

                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);
                // radians to degrees
                float azimuth = (float) (orientation[0] * 57.29577951308232);
                // Pitch and roll are stored as magnitudes, so -0.5 rad becomes about 28.65
                // degrees; azimuth keeps its sign.
                float pitch = Math.abs((float) (orientation[1] * 57.29577951308232));
                float roll = Math.abs((float) (orientation[2] * 57.29577951308232));
                result.putFloat("result.sensor.azimuth", azimuth);

                // In portrait the angles reported as pitch and roll are swapped relative to
                // landscape.
                if(portrait) {
                    result.putFloat("result.sensor.pitch", roll);
                    result.putFloat("result.sensor.roll", pitch);
                } else {
                    result.putFloat("result.sensor.pitch", pitch);
                    result.putFloat("result.sensor.roll", roll);
                }

                // Raw accelerometer axes are added only when at least three values arrived.
                if(accelerometerValues.length > 2) {
                    result.putFloat("result.sensor.acc.x", accelerometerValues[0]);
                    result.putFloat("result.sensor.acc.y", accelerometerValues[1]);
                    result.putFloat("result.sensor.acc.z", accelerometerValues[2]);
                }
                // Waiters are woken only after a complete set of angles has been stored.
                synchronized (lock) {
                    lock.notifyAll();
                }
            } else {
                result.clear();
            }
        } else if(orientationValues != null) {
            float azimuth = 0;
            // The fallback sensor yields only a pitch: 75 when its first value is exactly 0,
            // otherwise 0. Azimuth and roll are always 0.
            float pitch = orientationValues[0] == 0 ? 75 : 0;
            float roll = 0;
            result.putFloat("result.sensor.azimuth", azimuth);
            result.putFloat("result.sensor.pitch", pitch);
            result.putFloat("result.sensor.roll", roll);
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void stop() {
        super.stop();
        // Wakes any thread blocked in waitForResult, so it does not sit out its full timeout.
        synchronized (lock) {
            lock.notifyAll();
        }
        if(initTask != null)
            initTask.cancel(true);
        // Clearing initTask lets a later analyze call start a fresh sensor lookup.
        initTask = null;
        if(sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    /**
     * Starts the lookup on the first call and never blocks. It returns true only once the task has
     * finished and false while it runs or if it failed or was cancelled, so callers retry on later
     * frames.
     */
    private Boolean initSensors() {

            if (initTask == null) {
                initTask = TaskExecutor.submit(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                        if (sensorManager != null) {
                            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                            if (accelerometer == null || magnetometer == null) {
                                Log.i("DAON", "Device position sensor not supported.");

                                List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
                                // The labelled loop stops at the first matching sensor for which
                                // getDefaultSensor returns a sensor of that type.
                                search:
                                for (Sensor sensor : sensors) {

                                    // look for orientation sensor from Samsung
                                    String vendor = sensor.getVendor();
                                    if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                                        String name = sensor.getName();
                                        if (name != null && name.toLowerCase().contains("orientation")) {
                                            samsungOrientationType = sensor.getType();
                                            samsungOrientationSensor = sensorManager.getDefaultSensor(samsungOrientationType);
                                            if (samsungOrientationSensor != null) {
                                                Log.i("DAON", "Samsung orientation sensor: " + samsungOrientationType);
                                                break search;
                                            }
                                        }
                                    }
                                }
                                // Reached only when the accelerometer or magnetometer is missing;
                                // with both present, sensorAvailable keeps its current value.
                                sensorAvailable = samsungOrientationSensor != null;
                            }
                        } else {
                            Log.i("DAON", "Sensor service not supported.");
                            sensorAvailable = false;
                        }
                        return Boolean.TRUE;
                    }
                });
            }
        try {
            if (initTask != null && initTask.isDone()) {
                return initTask.get();
            }
        } catch(Exception e) {}

        return false;
    }

    public static boolean isSensorAvailable() {
        return sensorAvailable;
    }

    /**
     * Called on every frame and every wait, and it registers again each time once init is
     * complete. It returns false until init finishes, then whether a usable sensor was found.
     */
    private boolean registerListeners() {
        if(initSensors()) {
            if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
            if (magnetometer != null) {
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
            if(samsungOrientationSensor != null) {
                sensorManager.registerListener(this, samsungOrientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            return sensorAvailable;
        }
        return false;
    }

    /**
     * Returns false without waiting when sensors are not ready or unavailable, which makes
     * analyze(Bitmap) sleep and try once more. Otherwise it waits up to wait ms unless a pitch is
     * already stored, and returns true even if the wait timed out.
     */
    private boolean waitForResult(long wait) throws InterruptedException {
        if(registerListeners()) {
            if(!result.containsKey("result.sensor.pitch")) {
                synchronized (lock) {
                    lock.wait(wait);
                }
            }
            return true;
        }
        return false;
    }

}
