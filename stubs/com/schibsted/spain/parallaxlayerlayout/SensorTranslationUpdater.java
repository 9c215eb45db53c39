// Stand-in for SensorTranslationUpdater (com.schibsted.spain.parallaxlayerlayout), not served by any
// registry: moves a ParallaxLayerLayout's layers by the accelerometer's reading.
package com.schibsted.spain.parallaxlayerlayout;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorTranslationUpdater implements SensorEventListener {

    private final SensorManager sensorManager;
    private ParallaxLayerLayout layout;

    public SensorTranslationUpdater(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    void subscribe(ParallaxLayerLayout layout) {
        this.layout = layout;
    }

    /** Does nothing on a device without an accelerometer. */
    public void registerSensorManager() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregisterSensorManager() {
        sensorManager.unregisterListener(this);
    }

    /** Left-right tilt (x axis) and forward-back tilt (z axis) as parts of gravity. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (layout != null) {
            layout.updateTranslations(clamp(-event.values[0] / SensorManager.GRAVITY_EARTH),
                    clamp(event.values[2] / SensorManager.GRAVITY_EARTH));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float value) {
        return Math.max(-1, Math.min(1, value));
    }
}
